/*
 * Runnable that calls onStart on the window supplied at construction, not the listener's window,
 * and passes it the listener's activity.
 */
package fr.pcsoft.wdjava.framework.ihm.activite;

import fr.pcsoft.wdjava.framework.ihm.WDFenetre;

final class ActivityStartRunner
		implements Runnable
{
	final ActiviteListener controller;
	final WDFenetre        fenetre;

	ActivityStartRunner(final WDFenetre f,final ActiviteListener a)
	{
		fenetre=f;
		controller=a;
	}

	@Override
	public void run()
	{
		fenetre.activity_onStart(controller.getActivite());
	}
}
