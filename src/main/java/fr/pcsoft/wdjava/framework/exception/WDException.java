/*
 * Runtime exception of the framework that gathers context at construction and reports it later.
 * Each constructor clears the fields through reset, stores the message and, unless prendreTrace is
 * false, calls buildTrace. buildTrace prefixes the message with the current p-code and WL function
 * names and records the file, class, method and line of the first stack frame whose file name
 * starts with a table prefix. afficher and every printStackTrace overload send the built trace to
 * report, which either writes it to the project's error file and ends the application or shows the
 * message in a dialog. executerProcedureWL lets a named WL procedure decide whether to rethrow,
 * throw a focus error or terminate.
 */
package fr.pcsoft.wdjava.framework.exception;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.log.Logger;
import fr.pcsoft.wdjava.framework.dialogue.WDMessageBoxManager;
import fr.pcsoft.wdjava.framework.ihm.Window2;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;

public class WDException extends RuntimeException {

	private int code;
	private String classe;
	private String fichier;
	private String nomFonctionWL;
	private String methode;
	private String message;
	private String messageDetail;
	private int ligne;
	/**
	 * This field is static, so every construction overwrites it through reset with the context's
	 * current window, and all instances share it.
	 */
	public static Window2 m_fenetreEnCours;
	private static final String[] chaines;
	/**
	 * Holds the report text from buildTrace; it stays empty when a constructor skips the trace.
	 */
	private String stackTrace = "";
	/**
	 * Holds the frames from the first matching frame to the end of the stack, one per line.
	 */
	private String traceDetail = "";

	static {
		chaines = new String[] { decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")), decodeString(toXorChars("")),
				decodeString(toXorChars("")), decodeString(toXorChars("")),
				decodeString(toXorChars("")), decodeString(toXorChars("")), };
	}

	{
		code = 0;
	}

	{
		nomFonctionWL = null;
	}

	public WDException(String p_message) {
		super(p_message);
		// reset must run before the fields are assigned, because it zeros code and nomFonctionWL;
		// calling it afterwards would erase the values the constructor stores.
		reset();
		message = p_message;
		stackTrace = buildTrace(getStackTrace());
	}

	public WDException(String p_message, int codeErreur) {
		super(p_message);
		reset();
		message = p_message;
		// The code is set before buildTrace because buildTrace uses it to decide whether to add
		// the context prefix.
		code = codeErreur;
		stackTrace = buildTrace(getStackTrace());
	}

	public WDException(String p_message, String nomWL) {
		super(p_message);
		reset();
		message = p_message;
		// The name is set before buildTrace so that an explicit WL name takes precedence over the
		// one read from the call context.
		nomFonctionWL = nomWL;
		stackTrace = buildTrace(getStackTrace());
	}

	public WDException(String p_message, String detail, int codeErreur,
			boolean prendreTrace) {
		super(p_message);
		reset();
		message = p_message;
		messageDetail = detail;
		code = codeErreur;
		if (prendreTrace) {
			stackTrace = buildTrace(getStackTrace());
		}
	}

	public WDException(String p_message, String detail, String nomWL,
			int codeErreur, boolean prendreTrace) {
		super(p_message);
		reset();
		message = p_message;
		messageDetail = detail;
		nomFonctionWL = nomWL;
		code = codeErreur;
		if (prendreTrace) {
			stackTrace = buildTrace(getStackTrace());
		}
	}

	public WDException(String p_message, String detail, String nomWL,
			boolean prendreTrace) {
		super(p_message);
		reset();
		message = p_message;
		messageDetail = detail;
		nomFonctionWL = nomWL;
		if (prendreTrace) {
			stackTrace = buildTrace(getStackTrace());
		}
	}

	public WDException(String p_message, String detail, boolean prendreTrace) {
		super(p_message);
		reset();
		message = p_message;
		messageDetail = detail;
		if (prendreTrace) {
			stackTrace = buildTrace(getStackTrace());
		}
	}

	public WDException(String p_message, boolean prendreTrace) {
		super(p_message);
		reset();
		message = p_message;
		if (prendreTrace) {
			stackTrace = buildTrace(getStackTrace());
		}
	}

	/**
	 * Builds the trace from a stack supplied by the caller instead of this exception's own; if
	 * that array is null, no location fields or traceDetail are filled.
	 */
	public WDException(String p_message, StackTraceElement[] stack) {
		super(p_message);
		reset();
		message = p_message;
		stackTrace = buildTrace(stack);
	}

	/**
	 * Builds the report text and, as side effects, updates message, the location fields,
	 * nomFonctionWL and traceDetail.
	 */
	private String buildTrace(StackTraceElement[] stack) {
		String s = "";
		// Only codes of zero or less, or above 1000, get the context prefix. For example, code 500
		// skips it, while codes 0 and 73001 get it.
		if ((code <= 0) || (code > 1000)) {
			String nomPCode = WDAppelContexte.getContexte().getNomLastPCode();
			if (!nomPCode.equals("")) {
				s = WDMSG.getAltMessage1Arg(chaines[2], nomPCode) + "\n";
			}

			// Falls back to the function name from the call context when none was given, and
			// stores it in the field so that getNomFonctionWL returns it afterwards.
			if (nomFonctionWL == null || nomFonctionWL.equals("")) {
				nomFonctionWL = WDAppelContexte.getContexte()
						.getNomFonctionWLEnCours();
			}
			if (!nomFonctionWL.equals("")) {
				s += WDMSG.getMessage1Arg(chaines[4], nomFonctionWL) + "\n";
			}
			// Code 73001 adds one extra line after the function name.
			switch (code) {
			case 73001:
				s += WDMSG.getMessageNoArgs(chaines[9]) + chaines[5];
				break;
			}

			// The prefix becomes part of message itself, so getMessageException and the dialogs in
			// report show it too.
			message = s + message;
		}
		s = message + chaines[10];
		StringBuffer sb = new StringBuffer();
		if (stack != null) {
			// trouve becomes true at the first frame whose file name starts with the table prefix.
			// That frame alone fills the location fields. It and every later frame go into
			// traceDetail, while earlier frames are skipped.
			boolean trouve = false;
			for (int i = 0; i < stack.length; i++) {
				if (!trouve) {
					// Frames without a file name, such as native frames, are never matched.
					if ((stack[i] != null) && (stack[i].getFileName() != null)) {
						if (stack[i].getFileName().startsWith(chaines[0])) {
							trouve = true;
							fichier = stack[i].getFileName();
							s += chaines[5]
									+ WDMSG.getAltMessageNoArgs(chaines[7])
									+ chaines[1] + fichier;
							classe = stack[i].getClassName();
							s += "\n" + WDMSG.getAltMessageNoArgs(chaines[6])
									+ chaines[1] + classe;
							methode = stack[i].getMethodName();
							s += "\n" + WDMSG.getAltMessageNoArgs(chaines[8])
									+ chaines[1] + methode;
							ligne = stack[i].getLineNumber();
							s += "\n" + WDMSG.getAltMessageNoArgs(chaines[3])
									+ chaines[1] + ligne;
						}
					}
				}
				if (trouve) {
					sb.append(stack[i]).append("\n");
				}
			}
			traceDetail = sb.toString();
		}
		return s;
	}

	/**
	 * Shows or records the error. The trace argument is only written to the error file; both
	 * dialogs show message alone.
	 */
	private void report(String trace) {
		switch (code) {
		// Each call with code 73001 prepends another line to message, so printing the same
		// exception twice adds the line twice.
		case 73001:
			message = WDMSG.getMessageNoArgs(chaines[13]) + chaines[5]
					+ message;
			break;
		}

		// Without a call context, the message goes straight to a dialog.
		if (WDAppelContexte.getContexte() == null) {
			WDMessageBoxManager.getInstance().showMessage(99, message, new String[0], 0);
		} else {
			File fichierErrWL = WDProjet.getInstance().getFichierErrWL();
			if (fichierErrWL != null) {
				try {
					// Writes the trace in the platform default charset, replacing any previous
					// file content, then terminates the application. Any exception in these steps
					// is caught and ignored, and the application keeps running.
					FileOutputStream fos = new FileOutputStream(fichierErrWL);
					fos.write(trace.getBytes());
					fos.close();
					WDProjet.getInstance().terminerApplication();
				} catch (Exception e) {
				}
			} else {
				String t = WDProjet.getInstance().getNom() + chaines[11]
						+ WDMSG.getAltMessageNoArgs(chaines[12]);

				WDMessageBoxManager.getInstance().showMessage(99, message, new String[0], 0);
			}
		}
	}

	public String getClasse() {
		return classe;
	}

	public int getCode() {
		return code;
	}

	public String getFichier() {
		return fichier;
	}

	public int getLigne() {
		return ligne;
	}

	public String getMessageException() {
		return message;
	}

	public String getMethode() {
		return methode;
	}

	/**
	 * Clears the per-error fields to empty values, sets nomFonctionWL to null and refreshes the
	 * shared current-window field.
	 */
	public void reset() {
		message = "";
		messageDetail = "";
		ligne = 0;
		code = 0;
		methode = "";
		fichier = "";
		classe = "";
		nomFonctionWL = null;
		// This line dereferences the call context, so constructing a WDException requires
		// WDAppelContexte.getContexte() to be non-null.
		m_fenetreEnCours = WDAppelContexte.getContexte().getFenetreEnCours();
	}

	// XOR-decodes an entry of the string table with a 5-byte key.
	private static String decodeString(char[] chars) {
		int i = 0;
		for (int l = chars.length; l > i; i++) {
			switch (i % 5) {
			case 0:
				chars[i] ^= 49;
				break;
			case 1:
				chars[i] ^= 55;
				break;
			case 2:
				chars[i] ^= 7;
				break;
			case 3:
				chars[i] ^= 58;
				break;
			default:
				chars[i] ^= 50;
				break;
			}
		}
		return new String(chars).intern();
	}

	private static char[] toXorChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1) {
			chars[0] = (char) (chars[0] ^ 0x32);
		}
		return chars;
	}

	public void afficher() {
		report(stackTrace);
	}

	/**
	 * Looks up a WL procedure by name, runs it with no arguments and acts on its result; when no
	 * procedure is found, it does nothing.
	 */
	public void executerProcedureWL(String nomCallback) {
		WDCallback cb = WDCallback.chercherProcedure(nomCallback, 0);
		if (cb != null) {
			Object result;
			try {
				result = cb.executerProcedureCallback(new WDObjet[0],
						false);
			} catch (IllegalArgumentException e) {
				// Reflection failures are logged and treated as a null result, which then ends the
				// application below.
				Logger.logError(chaines[14] + nomCallback, e);
				result = null;
			} catch (NoSuchMethodException e) {
				Logger.logError(chaines[14] + nomCallback, e);
				result = null;
			} catch (IllegalAccessException e) {
				Logger.logError(chaines[14] + nomCallback, e);
				result = null;
			} catch (InvocationTargetException ite) {
				Logger.logError(chaines[14] + nomCallback, ite);
				Throwable cause = ite.getTargetException();
				// A WDException raised inside the procedure is rethrown as it is instead of ending
				// the application.
				if ((cause instanceof WDException)) {
					throw ((WDException) cause);
				}

				result = null;
			}

			if ((result != null) && ((result instanceof WDObjet))
					&& (((WDObjet) result).isNumerique())) {
				// A result of -2147483647 rethrows this exception, and -2147483645 throws a
				// FocusError with no component, whose requestFocus does nothing. Any other number
				// terminates the application.
				switch (((WDObjet) result).getInt()) {
				case -2147483647:
					throw this;
				case -2147483645:
					throw new FocusError(null);
				}

				WDProjet.getInstance().terminerApplication();
			} else {
				// Null or non-numeric results also end the application.
				WDProjet.getInstance().terminerApplication();
			}
		}
	}

	@Override
	public Throwable getCause() {
		return super.getCause();
	}

	public String getMessageDetail() {
		return messageDetail;
	}

	/**
	 * Returns an empty string instead of null when neither buildTrace nor setNomFonctionWL has
	 * filled the name.
	 */
	public final String getNomFonctionWL() {
		return nomFonctionWL != null ? nomFonctionWL : "";
	}

	/**
	 * Every printStackTrace overload ignores its stream and goes through report, the same path as
	 * afficher.
	 */
	@Override
	public void printStackTrace() {
		report(stackTrace);
	}

	@Override
	public void printStackTrace(PrintStream s) {
		report(stackTrace);
	}

	@Override
	public void printStackTrace(PrintWriter s) {
		report(stackTrace);
	}

	/**
	 * Setting the name after construction does not change the trace or message that were already
	 * built.
	 */
	public final void setNomFonctionWL(String s) {
		nomFonctionWL = s;
	}
}
