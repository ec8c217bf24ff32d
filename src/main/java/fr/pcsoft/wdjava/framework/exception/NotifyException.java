/*
 * Concrete DetailedException that takes only a message and adds nothing.
 */
package fr.pcsoft.wdjava.framework.exception;

public class NotifyException extends DetailedException {

	public NotifyException(String p_message) {
		super(p_message);
	}
}
