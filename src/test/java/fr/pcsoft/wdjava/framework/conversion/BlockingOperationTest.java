/*
 * Checks that BlockingOperation.execute waits until a task is finished from another thread, then
 * returns its result or error, and that it honours its timeout. executer builds an Operation
 * inside a FutureTask and returns either the result or the exception thrown. Operation decides in
 * prepare() when complete() is reached: at once, after a delay on a helper thread, or never.
 */
package fr.pcsoft.wdjava.framework.conversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.framework.exception.GeneralException;
import fr.pcsoft.wdjava.framework.execution.ExecutionContext;
import fr.pcsoft.wdjava.framework.hf.DatabaseConnection;
import fr.pcsoft.wdjava.framework.thread.ThreadHandle;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BlockingOperationTest {

	/** Thread du runtime (ThreadHandle) : l'appelant attend sur le verrou. */
	public static class ThreadWD extends Thread implements ThreadHandle {
		/**
		 * Each ThreadHandle method answers null, false or nothing. WDErreurManagerTest reuses this
		 * class for its own runtime thread.
		 */
		public ThreadWD(Runnable r) { super(r); }
		public ThreadHandle getParent() { return null; }
		public boolean isFlagSet(int i) { return false; }
		public ExecutionContext getContext() { return null; }
		public DatabaseConnection getHandler() { return null; }
		public void setHandler(DatabaseConnection c) { }
	}

	/** Tâche terminée par un autre thread après delai ms, dans prepare() si delai < 0, jamais si 0. */
	static class Operation extends BlockingOperation {
		final int delai;
		final Exception erreur;
		Operation(int delai, Exception erreur) { this.delai = delai; this.erreur = erreur; }
		protected void prepare() {
			// The result and the error are set before complete(), so both are in place when the
			// waiting caller is released.
			Runnable fin = () -> { setResult("ok"); setError(erreur); complete(); };
			if (delai < 0) fin.run();
			else if (delai > 0) new Thread(() -> { try { Thread.sleep(delai); } catch (InterruptedException e) { } fin.run(); }).start();
		}
	}

	/** Exécute l'opération dans un thread du runtime (ThreadHandle) ; renvoie son résultat ou l'exception levée. */
	static Object executer(int delai, Exception erreur, int options, int timeout) throws Exception {
		FutureTask<Object> tache = new FutureTask<>(() -> {
			Operation op = new Operation(delai, erreur);
			try { op.execute(options, "", timeout); } catch (Exception e) { return e; }
			return op.getResult();
		});
		new ThreadWD(tache).start();
		// The ten-second cap turns a wait that never ends into a TimeoutException instead of a
		// stalled test run.
		return tache.get(10, TimeUnit.SECONDS);
	}

	@Test
	public void bloqueJusquaLaFin() throws Exception {
		assertEquals("ok", executer(100, null, 0, 5000));
	}

	@Test
	public void finAvantAttenteErreurEtDelai() throws Exception {
		// terminée avant l'attente : pas d'attente sans fin (délai 0 = infini)
		assertEquals("ok", executer(-1, null, 0, 0));
		Exception erreur = new Exception();
		assertSame(erreur, executer(-1, erreur, 0, 0));
		// A delay of 0 never completes. After the 50 ms timeout, without the option, the result is
		// null and nothing is thrown.
		assertNull(executer(0, null, 0, 50));
		assertTrue(executer(0, null, BlockingOperation.OPTION_EXCEPTION_TIMEOUT, 50) instanceof GeneralException);
	}
}
