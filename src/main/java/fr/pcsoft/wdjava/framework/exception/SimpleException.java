/*
 * Concrete DetailedException that takes only a message and adds no behavior.
 */
package fr.pcsoft.wdjava.framework.exception;

public class SimpleException extends DetailedException {

	public SimpleException(String p_message) {
		super(p_message);
	}
}
