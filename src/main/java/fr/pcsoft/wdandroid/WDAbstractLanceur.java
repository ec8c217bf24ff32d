package fr.pcsoft.wdandroid;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.LinearLayout;

import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;

/**
 * Activité abstraite permettant de lancer la méthode main d'un projet.<br>
 */
public abstract class WDAbstractLanceur
        extends Activity {

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(null);
        setContentView(new LinearLayout(this));
        ActivityHolder.setActivity(this);
        Handler handler = new Handler();
        // on poste une première action exécutée
        handler.post(new LaunchMainRunnable(this));
    }

    /**
     * Méthode de lancement de la main du projet.<br>
     */
    public abstract void main();
}
