package fr.pcsoft.wdjava.framework.exception;

/**
 * Erreur levée lors de la dé-sérialisation d'un objet.
 */
public class DeserialisationException extends DetailedException {

	/**
	 * Carries only a message; no cause exception is kept.
	 */
	public DeserialisationException(String p_message) {
		super(p_message);
	}
}
