/*
 * Android click listener for a menu option: while the option's state is 0, it queues the option's
 * processing on a Handler for the current thread.
 */
package fr.pcsoft.wdjava.framework.ihm.menu;

import android.os.Handler;
import android.view.MenuItem;

class OptionMenuClickListener implements MenuItem.OnMenuItemClickListener {
    final WDOptionMenu optionMenu;

    OptionMenuClickListener(WDOptionMenu wdOptionMenu) {
        this.optionMenu = wdOptionMenu;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (WDOptionMenu.getState(this.optionMenu) == 0) {
            new Handler().post(new PostingClickRunnable(this));
            return true;
        }
        // Returning false leaves the click unconsumed for Android.
        return false;
    }
}
