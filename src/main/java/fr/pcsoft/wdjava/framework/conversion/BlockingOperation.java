package fr.pcsoft.wdjava.framework.conversion;

import android.os.Message;

import fr.pcsoft.wdandroid.util.MessageLoop;
import fr.pcsoft.wdjava.framework.exception.GeneralException;
import fr.pcsoft.wdjava.framework.ihm.activite.FenetreActiviteHelper;
import fr.pcsoft.wdjava.framework.ihm.view.ThreadUtils;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Opération bloquante : l'appelant attend la fin de la tâche lancée par
 * {@link #prepare()}, signalée par {@link #complete()}, ou l'expiration du
 * délai d'attente.
 */
public abstract class BlockingOperation {

	private static String errorText = decode(toCharBuffer(""));

	/**
	 * Le processus est conditionné à l'affichage d'un sablier.
	 */
	public static final int OPTION_AFFICHE_SABLIER = 1;

	/**
	 * On déclenche une exception si l'on arrive au délai d'attente maximum
	 * sans que la tâche soit terminée.
	 */
	public static final int OPTION_EXCEPTION_TIMEOUT = 2;

	/**
	 * Indique si l'attente passe par la boucle de messages.
	 */
	private final boolean mainThread = ThreadUtils.isNotWdThread();
	private final Object lock = (mainThread == true) ? null : new Object();
	/**
	 * ID du message utilisé par le message loop.
	 */
	private int messageId = -1;
	private volatile boolean finished = false;
	private Exception error = null;
	/**
	 * Cet objet représente le résultat de l'exécution de la tâche. Il peut être
	 * nul si le résultat n'a pas encore été déposé ou bien s'il n'a pas été
	 * précisé.
	 */
	private Object result = null;

	public final void execute(int pOptions, String pTitreSablier,
			int pTimeoutMillisecond) throws Exception {
		if (pTimeoutMillisecond < 0) {
			pTimeoutMillisecond = 0;
		}

		if (mainThread == true) {
			// L'ID est pris avant prepare() : la tâche peut s'y terminer.
			messageId = MessageLoop.nextMessageId();
		}
		prepare();

		if (mainThread == false) {
			// On bloque l'appelant jusqu'à obtenir un complete() ou
			// l'expiration du délai
			try {
				synchronized (lock) {
					if (finished == false) lock.wait(pTimeoutMillisecond);
				}
			} catch (InterruptedException e) {
				// nothing to do
			}
		} else {
			// La mise en place du sablier dépend des options d'exécution.
			final boolean afficheSablier = ((pOptions & OPTION_AFFICHE_SABLIER) == OPTION_AFFICHE_SABLIER);
			if (afficheSablier) {
				// si le titre est vide, on essaie de récupérer le titre de la
				// prochaine fenêtre
				String titre = pTitreSablier;
				if (pTitreSablier.equals("")) {
					titre = WDProjet.getInstance().getTitreSuivant();
					if (titre == null) {
						titre = "";
					}
				}
				FenetreActiviteHelper.getInstance().showHourglass(titre, false);
			}

			// On maintient le thread en attente dans la boucle de messages
			// jusqu'à réception du message de fin ou expiration du délai.
			MessageLoop.loopUntilMessage(pTimeoutMillisecond, messageId, true,
					null);
			if (afficheSablier) {
				FenetreActiviteHelper.getInstance().hideHourglass();
			}
		}

		// On relance l'exception éventuellement enregistrée via setError().
		if (error != null) {
			throw error;
		}

		// On vérifie si l'utilisateur a demandé à ce que ce processus bloquant
		// déclenche une exception dans le cas où la
		// tâche ne s'est pas finie.
		if ((finished == false) && ((pOptions & OPTION_EXCEPTION_TIMEOUT) == OPTION_EXCEPTION_TIMEOUT)) {
			throw new GeneralException(
					WDMSG.getMessageNoArgs(errorText));
		}
	}

	/**
	 * Enregistre une exception qui sera relancée par
	 * {@link #execute(int, String, int)} à la fin de l'attente.
	 * 
	 * @param pException
	 *            L'exception à relancer, ou nul si aucune.
	 */
	protected void setError(Exception pException) {
		error = pException;
	}

	/**
	 * Définit le "résultat" de l'exécution de la tâche.
	 * 
	 * @param pResult
	 *            Le résultat final qui pourra être récupéré en fin du processus
	 *            d'exécution.
	 */
	public final void setResult(Object pResult) {
		result = pResult;
	}

	/**
	 * Point d'entrée appelé par {@link #execute(int, String, int)} avant
	 * l'attente. En cas d'erreur, il est possible de la conserver via
	 * {@link #setError(Exception)}.
	 */
	protected abstract void prepare();

	public boolean isFinished() {
		return finished;
	}

	/**
	 * Signale la fin de la tâche et libère l'appelant en attente.
	 */
	protected void complete() {
		if (isFinished() == false) {
			// La fin est notée avant de réveiller l'appelant, qui la lit au réveil.
			finished = true;
			if (mainThread == false) {
				// On réveille le thread en attente sur le verrou.
				synchronized (lock) {
					lock.notifyAll();
				}
			} else {
				Message.obtain(MessageLoop.getHandler(), messageId).sendToTarget();
			}
		}
	}

	/**
	 * Cette méthode doit être appelée après avoir lancé l'exécution du
	 * processus afin d'obtenir l'éventuel résultat associé à la tâche.
	 * 
	 * @return Le résultat défini via {@link #setResult(Object)}, ou nul si
	 *         aucun résultat n'a été défini.
	 */
	public final Object getResult() {
		return result;
	}

	private static String decode(char[] data) {
		for (int i = 0, l = data.length; l > i; i++) {
			char c = data[i];
			switch (i % 5) {
			case 0:
				c ^= 42;
				break;
			case 1:
				c ^= 5;
				break;
			case 2:
				c ^= 78;
				break;
			case 3:
				c ^= 49;
				break;
			default:
				c ^= 28;
			}

			data[i] = c;
		}
		return new String(data).intern();
	}

	private static char[] toCharBuffer(String text) {
		char[] c = text.toCharArray();
		// Chaîne d'un seul caractère : le masque est appliqué ici.
		if (c.length == 1) {
			c[0] ^= 28;
		}
		return c;
	}
}
