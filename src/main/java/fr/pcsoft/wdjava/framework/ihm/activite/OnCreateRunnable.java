/*
 * Posted by ActiviteDispatcher.onCreate so the window's activity_onCreate runs on a later
 * message-loop turn, after the window features have been requested.
 */
package fr.pcsoft.wdjava.framework.ihm.activite;

import fr.pcsoft.wdjava.framework.ihm.WDFenetre;

final class OnCreateRunnable implements Runnable
{
  final WDFenetre          fenetre;
  final ActiviteListener activiteListener;

  OnCreateRunnable(WDFenetre fenetre, ActiviteListener activiteListener)
  {
    this.fenetre         = fenetre;
    this.activiteListener = activiteListener;
  }

  @Override
  public void run()
  {
    this.fenetre.activity_onCreate(this.activiteListener.getActivite());
  }
}
