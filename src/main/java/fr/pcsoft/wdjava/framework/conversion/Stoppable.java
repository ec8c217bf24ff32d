/*
 * Contract for work that can be asked to stop and queried for whether it has stopped.
 */
package fr.pcsoft.wdjava.framework.conversion;

public interface Stoppable
{
   public void stop( );
   public boolean isStopped( );
}
