/*
 * Handle on a thread, giving its parent handle, flag tests, execution context and a settable
 * database connection.
 */
package fr.pcsoft.wdjava.framework.thread;

import fr.pcsoft.wdjava.framework.execution.ExecutionContext;
import fr.pcsoft.wdjava.framework.hf.DatabaseConnection;

public interface ThreadHandle {
	ThreadHandle getParent();

	boolean isFlagSet(int flag);

	ExecutionContext getContext();

   DatabaseConnection getHandler();

	void setHandler(DatabaseConnection databaseConnection);
}
