/*
 * Contract through which ActiviteDispatcher works with an activity. The handle methods run the
 * platform's default behaviour for each callback, and getActivite and getFenetreWD give the
 * activity and its window. The restarting flag carries state from onRestart to onStart, and
 * releaseFenetre is called last, in onDestroy.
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

public interface ActiviteListener
{

  public void handleActivityResult(int requestCode,
                                   int resultCode,
                                   Intent data);

  public void handleConfigurationChanged(Configuration newConfig);

  public void handleCreate(Bundle savedInstanceState);

  /**
   * Set to true by onRestart, then read and reset to false by the next onStart.
   */
  public void setRestarting(boolean restarting);

  public boolean handleKeyDown(int keyCode,
                               KeyEvent event);

  public boolean handlePrepareOptionsMenu(Menu menu);

  public boolean handleOptionsItemSelected(MenuItem item);

  public Activity getActivite();

  public boolean isRestarting();

  public WDFenetre getFenetreWD();

  public void handleStart();
  
  public void handleResume();
  
  public void handleRestart();
  
  public void handlePause();
  
  public void handleStop();
  
  public void handleDestroy();
  
  /**
   * Called after handleDestroy and after the window-closing notification.
   */
  public void releaseFenetre();

}
