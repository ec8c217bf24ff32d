/*
 * Registry where thread handles are recorded and removed, and threads stopped.
 */
package fr.pcsoft.wdjava.framework.thread;

public interface ThreadRegistry {
   void supprimerThread(ThreadHandle threadHandle);

   void enregistrerThread(ThreadHandle threadHandle);

   void stopperThread();
}
