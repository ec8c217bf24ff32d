/*
 * Base activity backed by a WDFenetre window. Each lifecycle, key, menu and result callback is
 * forwarded to ActiviteDispatcher with this activity as the listener, and the dispatcher calls
 * back the handle methods, which run the superclass behaviour. Subclasses supply the window
 * through getFenetre; it is fetched on first use and cached until releaseFenetre. The restaure
 * field carries the restart flag from onRestart to onStart.
 */
package fr.pcsoft.wdjava.framework.ihm.activite;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import fr.pcsoft.wdjava.framework.ihm.WDFenetre;

public abstract class WDActivite extends Activity implements ActiviteListener
{
  /**
   * Cached result of getFenetre; null until getFenetreWD first needs it, and null again after
   * releaseFenetre.
   */
  private WDFenetre fenetre  = null;
  private boolean   restaure = false;

  @Override
  public void releaseFenetre()
  {
    // The window is released only if it is no longer open, but the reference is dropped either
    // way, so a later getFenetreWD calls getFenetre again.
    if (fenetre != null)
    {
      if (!fenetre.estOuverte())
      {
        fenetre.release();
      }
      fenetre = null;
    }
  }

  @Override
  public void handleActivityResult(int requestCode,
                                   int resultCode,
                                   Intent data)
  {
    // The handle methods call the superclass because the on overrides below only forward to the
    // dispatcher, and the platform expects the superclass lifecycle callbacks to run.
    super.onActivityResult(requestCode,
                           resultCode,
                           data);
  }

  @Override
  public void handleConfigurationChanged(Configuration newConfig)
  {
    super.onConfigurationChanged(newConfig);
  }

  @Override
  public void handleCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void setRestarting(boolean restarting)
  {
    this.restaure = restarting;
  }

  @Override
  public boolean handleKeyDown(int keyCode,
                               KeyEvent event)
  {
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public boolean handlePrepareOptionsMenu(Menu menu)
  {
    return super.onPrepareOptionsMenu(menu);
  }

  @Override
  public boolean handleOptionsItemSelected(MenuItem item)
  {
    return super.onOptionsItemSelected(item);
  }

  @Override
  public final Activity getActivite()
  {
    return this;
  }

  @Override
  public boolean isRestarting()
  {
    return restaure;
  }

  @Override
  public WDFenetre getFenetreWD()
  {
    if (fenetre == null)
      fenetre = getFenetre();
    return fenetre;
  }

  @Override
  public void handleStart()
  {
    super.onStart();
  }
  
  @Override
  public void handleRestart()
  {
    super.onRestart();
  }
  
  @Override
  public void handleResume()
  {
    super.onResume();
  }
  
  protected abstract WDFenetre getFenetre();

  @Override
  public void handlePause()
  {
    super.onPause();
  }
  
  @Override
  public void handleStop()
  {
    super.onStop();
  }

  protected boolean isRouteDisplayed()
  {
    return false;
  }

  @Override
  public void handleDestroy()
  {
    super.onDestroy();
  }
  
  /**
   * Each override below delegates to the matching ActiviteDispatcher method, which calls back into
   * the handle method for the superclass behaviour.
   */
  @Override
  protected void onActivityResult(int requestCode,
                                  int resultCode,
                                  Intent data)
  {
    ActiviteDispatcher.onActivityResult(this, requestCode, resultCode, data);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig)
  {
    ActiviteDispatcher.onConfigurationChanged(this, newConfig);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    ActiviteDispatcher.onCreate(this, savedInstanceState);
  }

  @Override
  protected void onDestroy()
  {
    ActiviteDispatcher.onDestroy(this);
  }

  @Override
  public boolean onKeyDown(int keyCode,
                           KeyEvent event)
  {
    // Key and menu results are the dispatcher's decision, which may differ from what the
    // superclass returned.
    return ActiviteDispatcher.onKeyDown(this, keyCode, event);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    return ActiviteDispatcher.onOptionsItemSelected(this, item);
  }

  @Override
  protected void onPause()
  {
    ActiviteDispatcher.onPause(this);
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu)
  {
    return ActiviteDispatcher.onPrepareOptionsMenu(this, menu);
  }

  @Override
  protected void onRestart()
  {
    ActiviteDispatcher.onRestart(this);
  }

  @Override
  protected void onResume()
  {
    ActiviteDispatcher.onResume(this);
  }

  @Override
  protected void onStart()
  {
    ActiviteDispatcher.onStart(this);
  }
  
  @Override
  protected void onStop()
  {
    ActiviteDispatcher.onStop(this);
  }

}
