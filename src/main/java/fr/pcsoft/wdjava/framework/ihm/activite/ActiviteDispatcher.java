/*
 * Runs the shared lifecycle, key, menu and activity-result handling for activities that forward
 * their callbacks here as an ActiviteListener, as WDActivite does. Most entries first call the
 * listener's handle method, which runs the platform default, then drive the WDFenetre from
 * getFenetreWD. Create, start and resume also record the activity in ActivityHolder. Window work
 * for create, start, resume and stop is posted to a Handler, so it runs after the current callback
 * returns. The flag set by onRestart is read and cleared by the next onStart, which posts its
 * runner only when no restart preceded it.
 */
package fr.pcsoft.wdjava.framework.ihm.activite;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import fr.pcsoft.wdjava.framework.conversion.ValueConverter;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.NavigableField;
import fr.pcsoft.wdjava.framework.ihm.activite.FenetreActiviteHelper;
import fr.pcsoft.wdjava.framework.indirection.WDIndirection;

public class ActiviteDispatcher
{
  /**
   * Names used in onActivityResult broadcasts. Indices 0 to 2, 5 to 7 and 9 are actions; indices
   * 3, 4 and 8 are extra keys.
   */
  private static String[]    broadcastActions    = {decodeString(toCharArray("")),
                                                    decodeString(toCharArray("")),
                                                    decodeString(toCharArray("")),
                                                    decodeString(toCharArray("")),
                                                    decodeString(toCharArray("")),
                                                    decodeString(toCharArray("")),
                                                    decodeString(toCharArray("")),
                                                    decodeString(toCharArray("")),
                                                    decodeString(toCharArray("")),
                                                    decodeString(toCharArray("")) };

  static final void onStart(ActiviteListener activityListener)
  {
    activityListener.handleStart();
    Activity activity = activityListener.getActivite();
    ActivityHolder.setActivity(activity);
    WDFenetre fenetreEnCours = activityListener.getFenetreWD();
    // After onRestart the window's start work is skipped, and the flag is reset for the next
    // cycle.
    if (!activityListener.isRestarting())
    {
      Handler handler = new Handler();
      handler.post(new ActivityStartRunner(fenetreEnCours, activityListener));
    }
    else
    {
      activityListener.setRestarting(false);
    }
  }

  static final void onActivityResult(ActiviteListener activityListener,
                                     int requestCode,
                                     int resultCode,
                                     Intent data)
  {
    activityListener.handleActivityResult(requestCode,
                                          resultCode,
                                          data);
    // An empty action means the request code matched none of the cases below, and no broadcast is
    // sent.
    String action = "";
    switch (requestCode)
    {
      case ActivityHolder.NOTIF_CHANGEMENT_VISIBILITE_BLUETOOTH:
        action = broadcastActions[6];
        break;
      case ActivityHolder.NOTIF_FICHE_CONTACT:
        action = broadcastActions[0];
        break;
      case ActivityHolder.NOTIF_CAPTURE_IMAGE:
      case ActivityHolder.NOTIF_CAPTURE_VIDEO:
        // Both capture codes share this branch; only the chosen action differs.
        if (requestCode == ActivityHolder.NOTIF_CAPTURE_IMAGE)
        {
          action = broadcastActions[9];
        }
        else
        {
          action = broadcastActions[7];
        }
        Uri uri = null;
        if (data != null)
        {
          uri = data.getData();
        }
        // When a URI came back, the returned intent is replaced by a new one carrying only that
        // URI, so its other extras are not forwarded. Without a URI, the returned intent, possibly
        // null, is kept.
        if (uri != null)
        {
          data = new Intent();
          data.putExtra(broadcastActions[4], uri);
        }
        break;
      case ActivityHolder.NOTIF_SCAN_CODE_BARRE:
        action = broadcastActions[5];
        break;
      case ActivityHolder.NOTIF_SELECTION_CONTACT:
        action = broadcastActions[2];
        // With no returned intent, data stays null and a bare intent is created below. Otherwise,
        // the contact id is read from the URI's last path segment through
        // ValueConverter.parseLong.
        if (data != null)
        {
          uri = data.getData();
          data = new Intent(action);
          if (uri != null)
          {
            data.putExtra(broadcastActions[8], ValueConverter.parseLong(uri.getLastPathSegment()));
          }
        }
        break;
      case ActivityHolder.NOTIF_RECONNAISSANCE_VOCALE:
        action = broadcastActions[1];
        break;
    }
    // Every broadcast carries the result code under key index 3, whether the intent was reused,
    // rebuilt or created here.
    if (!action.equals(""))
    {
      if (data == null)
      {
        data = new Intent(action);
      }
      else
      {
        data.setAction(action);
      }
      data.putExtra(broadcastActions[3],
                    resultCode);
      activityListener.getActivite()
          .sendBroadcast(data);
    }
  }

  static final void onConfigurationChanged(ActiviteListener activityListener,
                                           Configuration newConfig)
  {
    activityListener.handleConfigurationChanged(newConfig);
    WDFenetre fenetre = activityListener.getFenetreWD();
    fenetre.activity_OnConfigurationChanged();
  }

  static final void onCreate(ActiviteListener activityListener,
                             Bundle savedInstanceState)
  {
    // super.onCreate runs first, through handleCreate, before the window is configured.
    activityListener.handleCreate(savedInstanceState);
    Activity activite = activityListener.getActivite();
    ActivityHolder.setActivity(activite);
    Window window = activite.getWindow();
    WDFenetre fenetre = activityListener.getFenetreWD();
    // requestFeature has to be called before any content is set on the window. A non-maximised
    // window never gets a title, and a maximised one keeps its title only when isAvecBarreDeTitre
    // is true.
    if (!fenetre.isMaximisee())
    {
      window.requestFeature(Window.FEATURE_NO_TITLE);
    }
    else
    {
      if (!fenetre.isAvecBarreDeTitre())
        window.requestFeature(Window.FEATURE_NO_TITLE);
    }
    // Non-maximised windows may lay out beyond the screen limits. Maximised windows go fullscreen
    // unless the extended system bar is kept, and they request either the action bar or, without
    // it, the progress feature.
    if (!fenetre.isMaximisee())
    {
      window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }
    else
    {
      if (!fenetre.isAvecBarreSystemeExt())
      {
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
      }
      if (fenetre.isAvecActionBar())
      {
        window.requestFeature(Window.FEATURE_ACTION_BAR);
      }
      else
      {
        window.requestFeature(Window.FEATURE_PROGRESS);
      }
    }
    // Applies to every window: the keyboard starts hidden, and the layout pans instead of resizing
    // when the keyboard appears.
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                            | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    // activity_onCreate is posted so it runs after this callback returns, once the features above
    // are in place.
    Handler handler = new Handler();
    handler.post(new OnCreateRunnable(fenetre, activityListener));
  }

  static final boolean onKeyDown(ActiviteListener activityListener,
                                 int keyCode,
                                 KeyEvent event)
  {
    // True means the key was consumed; false lets the platform apply its default handling.
    boolean handled = true;
    // For the back key, the window's traiterLettreAppel sees the event first. On the first press
    // (repeat count 0), a cancel button that is shown and whose _getEtat() is 0 gets its code 18
    // run; otherwise the window is closed. Held-down repeats are left unhandled.
    if (keyCode == KeyEvent.KEYCODE_BACK)
    {
      WDFenetre fenetre = activityListener.getFenetreWD();
      if (!fenetre.traiterLettreAppel(event))
      {
        if (event.getRepeatCount() == 0)
        {
          NavigableField bouton = fenetre.getBoutonAbandon();
          if (bouton != null && bouton.getCompPrincipal()
              .isShown()
              && bouton._getEtat() == 0)
          {
            bouton.appelPCode(18);
          }
          else
          {
            fenetre.ferme(true, true, null);
          }
        }
        else
        {
          handled = false;
        }
      }
    }
    else if (!activityListener.handleKeyDown(keyCode,
                                        event)
        && !activityListener.getFenetreWD()
            .traiterLettreAppel(event))
    {
      handled = false;
    }
    return handled;
  }

  static final boolean onPrepareOptionsMenu(ActiviteListener activityListener,
                                            Menu menu)
  {
    // The menu is cleared on every preparation so the window rebuilds it from scratch, and the
    // window fills it only when the default preparation returns true.
    menu.clear();
    boolean handled = activityListener.handlePrepareOptionsMenu(menu);
    if (handled)
    {
      WDFenetre fenetre = activityListener.getFenetreWD();
      fenetre.activity_onPrepareOptionsMenu(activityListener.getActivite(),
                                            menu);
    }
    return handled;
  }

  static final boolean onOptionsItemSelected(ActiviteListener activityListener,
                                             MenuItem item)
  {
    // The window sees the item only if the default handling did not consume it; its own handling
    // does not change the returned value.
    boolean handled = activityListener.handleOptionsItemSelected(item);
    if (!handled)
    {
      WDFenetre fenetre = activityListener.getFenetreWD();
      fenetre.activity_onOptionsItemSelected(activityListener.getActivite(),
                                             item);
    }
    return handled;
  }

  static final void onRestart(ActiviteListener activityListener)
  {
    // Set before handleRestart so that the following onStart skips posting the start runner.
    activityListener.setRestarting(true);
    activityListener.handleRestart();
  }

  static final void onResume(ActiviteListener activityListener)
  {
    activityListener.handleResume();
    Activity activite = activityListener.getActivite();
    ActivityHolder.setActivity(activite);
    Handler handler = new Handler();
    handler.post(new ActivityResumeRunner(activityListener));
  }

  static final void onPause(ActiviteListener activityListener)
  {
    activityListener.handlePause();
    WDFenetre fenetre = activityListener.getFenetreWD();
    fenetre.activity_onPause(activityListener.getActivite());
  }

  static final void onStop(ActiviteListener activityListener)
  {
    Activity activite = activityListener.getActivite();
    // prepareStop runs before the platform's onStop; the stop runner then runs after this callback
    // returns.
    FenetreActiviteHelper.prepareStop(activite);
    activityListener.handleStop();
    Handler handler = new Handler();
    handler.post(new ActivityStopRunner(activityListener));
  }

  static final void onDestroy(ActiviteListener activityListener)
  {
    activityListener.handleDestroy();
    // The window is announced as closing before releaseFenetre drops the listener's reference to
    // it.
    WDIndirection.notifFermetureFenetre(activityListener.getFenetreWD());
    activityListener.releaseFenetre();
  }

  /**
   * Transforms the array in place, XOR-ing each char with a key chosen by index modulo 5. Indices
   * 0 and 5 use 119, and index 7 uses 55. The resulting String is interned.
   */
  private static String decodeString(char[] s)
  {
    int nb = s.length;
    for (int i = 0; nb > i; i++)
    {
      char c = s[i];
      int cryptKey = 0;
      switch (i % 5)
      {
        case 0:
          cryptKey = 119;
          break;
        case 1:
          cryptKey = 106;
          break;
        case 2:
          cryptKey = 55;
          break;
        case 3:
          cryptKey = 104;
          break;
        default:
          cryptKey = 32;
          break;
      }
      s[i] = (char) (cryptKey ^ c);
    }
    return new String(s).intern();
  }

  /**
   * Only a one-char array is pre-XORed with a space before decodeString; arrays of any other
   * length pass through unchanged.
   */
  private static char[] toCharArray(String s)
  {
    char[] c = s.toCharArray();
    if (c.length == 1)
    {
      c[0] ^= ' ';
    }
    return c;
  }
}
