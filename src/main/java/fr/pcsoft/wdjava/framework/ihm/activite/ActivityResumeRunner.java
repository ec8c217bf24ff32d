/*
 * Runnable that passes the resume callback to the listener's own window, with the listener's
 * activity.
 */
package fr.pcsoft.wdjava.framework.ihm.activite;

final class ActivityResumeRunner
		implements Runnable
{
	final ActiviteListener controller;

	ActivityResumeRunner(final ActiviteListener a)
	{
		controller=a;
	}

	@Override
	public void run()
	{
		controller.getFenetreWD().activity_onResume(controller.getActivite());
	}
}
