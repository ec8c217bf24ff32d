/*
 * Callbacks that receive the activity when it is created, started, resumed or paused, and when an
 * options-menu item is selected, together with that item.
 */
package fr.pcsoft.wdjava.framework.ihm.activite;

import android.app.Activity;
import android.view.MenuItem;

/**
 * Listener for activity lifecycle events.
 */
public interface ActiviteLifecycleListener
{

  public void onCreate(Activity activity);

  public void onPause(Activity activity);

  public void onResume(Activity activity);

  public void onSelectOption(Activity activity,
                             MenuItem item);

  public void onStart(Activity activity);

}
