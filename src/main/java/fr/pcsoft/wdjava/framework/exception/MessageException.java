/*
 * Concrete DetailedException built from a message and an optional detail string, adding no
 * behavior.
 */
package fr.pcsoft.wdjava.framework.exception;

public class MessageException extends DetailedException {

	public MessageException(String p_message) {
		super(p_message);
	}

	public MessageException(String p_message, String p_detail) {
		super(p_message, p_detail);
	}
}
