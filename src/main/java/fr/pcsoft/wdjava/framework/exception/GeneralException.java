/*
 * Concrete DetailedException with constructors for no message (an empty string), a message, or a
 * message plus a detail.
 */
package fr.pcsoft.wdjava.framework.exception;

public class GeneralException extends DetailedException {

	public GeneralException() {
		super("");
	}

	public GeneralException(String p_message) {
		super(p_message);
	}

	public GeneralException(String p_message, String p_detail) {
		super(p_message, p_detail);
	}
}
