/*
 * Runnable that passes the stop callback to the listener's own window, with the listener's
 * activity.
 */
package fr.pcsoft.wdjava.framework.ihm.activite;

final class ActivityStopRunner
		implements Runnable
{
	final ActiviteListener controller;

	ActivityStopRunner(final ActiviteListener a)
	{
		controller=a;
	}

	@Override
	public void run()
	{
		controller.getFenetreWD().activity_onStop(controller.getActivite());
	}
}
