/*
 * Central point for raising, showing and recording runtime errors. Fatal errors are thrown as
 * WDException, built from a message, a detail, a function name, a code or a stack. Non-fatal ones
 * become WDErreurNonFatale objects stored on the WDContexte and passed to its non-fatal handling.
 * handleThrowable sorts any caught Throwable, and showOrThrow lets an error climb while the call
 * stack holds more than one frame, displaying it only at the outermost level. buildErrorText turns
 * the context's last non-fatal error into text for a view code.
 */
package fr.pcsoft.wdjava.framework.exception;

import fr.pcsoft.wdjava.framework.conversion.ChaineUtils;
import fr.pcsoft.wdjava.framework.debug.Trace;
import fr.pcsoft.wdjava.framework.dialogue.WDMessageBoxManager;
import fr.pcsoft.wdjava.framework.hf.DatabaseConnection;
import fr.pcsoft.wdjava.framework.ihm.Fenetre;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.InvocationTargetException;

public class WDErreurManager {
    private static String[] encodedStrings = {
            decode(prepareBytes("")),
            decode(prepareBytes("")),
            decode(prepareBytes("")), decode(prepareBytes("")),
            decode(prepareBytes("")), decode(prepareBytes("")), decode(prepareBytes("")), decode(prepareBytes("")),
            decode(prepareBytes("")), decode(prepareBytes("")), decode(prepareBytes("")),
            decode(prepareBytes("")), decode(prepareBytes("")), decode(prepareBytes("")),
            decode(prepareBytes("")), decode(prepareBytes("")),
            decode(prepareBytes("")),
            decode(prepareBytes(""))
    };

    /**
     * Builds the text of the context's last non-fatal error for the view code given: 19 gives a
     * labelled multi-line report, 2 the message, 17 the detail, 4 the text looked up from the
     * origin, 0 the code, and 1 the message followed by the detail when one exists; any other code
     * returns an empty string.
     */
    public static final String buildErrorText(WDContexte _contexte, int _nTypeVue) {
        WDErreurNonFatale erreur = _contexte.getDerniereErreurNonFatale();
        // With no recorded error, a blank error with empty message and origin is used, so every
        // view yields empty fields rather than failing on null.
        if (erreur == null) {
            erreur = new WDErreurNonFatale("", "");
        }

        StringBuffer label = new StringBuffer("");

        if ((_nTypeVue == 19)) {
            // For an error raised by the database layer, the whole report is replaced by a string
            // obtained from the DatabaseConnection registered in the call context.
            if (erreur.isFromHF()) {
                return ((DatabaseConnection) WDAppelContexte.getContexte(DatabaseConnection.class)).getColumnName(1089);
            }

            label.append(encodedStrings[4]).append(WDMSG.getAltMessageNoArgs(encodedStrings[12])).append(encodedStrings[7]).append(erreur.getMessageText()).append(encodedStrings[13]);

            label.append(encodedStrings[4]).append(WDMSG.getAltMessageNoArgs(encodedStrings[10])).append("\n");
            // getDetail never returns null, so comparing with the empty string is enough to tell
            // whether a detail was supplied.
            if (!erreur.getDetail().equals("")) {
                label.append(encodedStrings[4]).append(WDMSG.getAltMessageNoArgs(encodedStrings[5])).append(encodedStrings[9]).append(erreur.getDetail()).append("\n");
            } else {
                label.append(encodedStrings[4]).append(WDMSG.getAltMessageNoArgs(encodedStrings[14])).append("\n");
            }

            label.append(encodedStrings[4]).append(WDMSG.getAltMessageNoArgs(encodedStrings[15])).append(encodedStrings[8]).append(erreur.getMessage()).append("\n");
        } else {
            if (_nTypeVue == 2) {
                label.append(erreur.getMessage());
            } else if (_nTypeVue == 17) {
                label.append(erreur.getDetail());
            } else if (_nTypeVue == 4) {
                label.append(erreur.getMessageText());
            } else if (_nTypeVue == 0) {
                label.append(erreur.getCode());
            } else {
                if (_nTypeVue == 1) {
                    label.append(erreur.getMessage());
                    if (!erreur.getDetail().equals("")) {
                        label.append("\n").append(WDMSG.getAltMessageNoArgs(encodedStrings[11])).append(encodedStrings[6]);
                        label.append(erreur.getDetail());
                    }
                }
            }
        }

        return label.toString();
    }

    /**
     * Trace.verifier checks that at least one string was passed; the strings are joined into one
     * message and thrown with the given code.
     */
    public static final void throwError(int _nCode, String[] _chaines) {
        Trace.verifier(_chaines.length > 0, encodedStrings[1]);

        throw new WDException(ChaineUtils.concatener(_chaines), _nCode);
    }

    public static void showException(WDException _erreur) {
        // Never returns normally: the prefixed text, a line break and the original message are
        // thrown as a new WDException.
        throwError(WDMSG.getMessageNoArgs(encodedStrings[2]) + "\n" + _erreur.getMessage());
    }

    public static final void rethrow(DetailedException _de) {
        throw new WDException(_de.getMessage(), _de.getDetail(), true);
    }

    /**
     * Records the error on the context first, then runs the context's non-fatal error handling for
     * it; the three overloads below keep the same order and differ only in carrying a code, a
     * detail or a database flag.
     */
    public static void notifyNonFatal(WDContexte _contexte, String _message) {
        WDErreurNonFatale we = new WDErreurNonFatale(_message, _contexte.getIdFonctionWLEnCours());
        _contexte.notifErreurNonFatale(we);
        _contexte.executerTraitementErreurNonFatale(we, 0);
    }

    public static void notifyNonFatal(WDContexte _contexte, String _message, int _code) {
        WDErreurNonFatale we = new WDErreurNonFatale(_message, _contexte.getIdFonctionWLEnCours(), _code);
        _contexte.notifErreurNonFatale(we);
        _contexte.executerTraitementErreurNonFatale(we, 0);
    }

    public static void notifyNonFatal(WDContexte _contexte, String _message, String _erreurDetail) {
        WDErreurNonFatale we = new WDErreurNonFatale(_message, _contexte.getIdFonctionWLEnCours(), _erreurDetail);
        _contexte.notifErreurNonFatale(we);
        _contexte.executerTraitementErreurNonFatale(we, 0);
    }

    /**
     * An error from the database layer is kept only while a database function is running; outside
     * one it is dropped without being recorded or handled.
     */
    public static void notifyNonFatal(WDContexte _contexte, String _message, boolean _bFromHF) {
        if ((!_bFromHF) || (_contexte.isFonctionHFEnCours())) {
            WDErreurNonFatale we = new WDErreurNonFatale(_message, _contexte.getIdFonctionWLEnCours(), null, _bFromHF);
            _contexte.notifErreurNonFatale(we);
            _contexte.executerTraitementErreurNonFatale(we, 0);
        }
    }

    public static void showException(Exception _erreur) {
        throwError(WDMSG.getMessageNoArgs(encodedStrings[0]) + "\n" + _erreur.getMessage());
    }

    public static void throwError(String _message) {
        throw new WDException(_message);
    }

    /**
     * Same as throwError(String), so it always throws.
     */
    public static void raiseError(String _message) {
        throwError(_message);
    }

    public static void throwError(String _message, String _erreurDetail) throws WDException {
        throw new WDException(_message, _erreurDetail, true);
    }

    public static void throwError(String _message, String _erreurDetail, int _code) throws WDException {
        throw new WDException(_message, _erreurDetail, _code, true);
    }

    public static void throwError(String _message, String _erreurDetail, String _nomFonctionWL) throws WDException {
        throw new WDException(_message, _erreurDetail, _nomFonctionWL, true);
    }

    public static void throwError(String _message, String _erreurDetail, String _nomFonctionWL, int _code) throws WDException {
        throw new WDException(_message, _erreurDetail, _nomFonctionWL, _code, true);
    }

    public static void throwError(String _message, StackTraceElement[] _pile) {
        throw new WDException(_message, _pile);
    }

    public static final void throwError(String _erreurDetail, String[] _chaines) {
        Trace.verifier(_chaines.length > 0, encodedStrings[1]);

        throw new WDException(ChaineUtils.concatener(_chaines), _erreurDetail, true);
    }

    /**
     * Sorts a caught Throwable by kind. WDException goes through showOrThrow; SilentFatalError is
     * rethrown in a nested call and otherwise discarded; FocusError moves focus and clears itself;
     * InvocationTargetException is unwrapped and handled again; anything else is reported, unless
     * its direct cause is a WDException.
     */
    public static final void handleThrowable(Throwable e) {
        WDException wdException;
        if ((e instanceof WDException)) {
            wdException = (WDException) e;
            showOrThrow(wdException);
        } else if ((e instanceof SilentFatalError)) {
            SilentFatalError err = (SilentFatalError) e;
            if (WDAppelContexte.getContexte().getTaillePileAppel() > 1) {
                throw err;
            }
        } else {
            if ((e instanceof FocusError)) {
                FocusError fe = (FocusError) e;
                fe.requestFocus();
                fe.clear();
            } else {
                if ((e instanceof InvocationTargetException)) {
                    InvocationTargetException ite = (InvocationTargetException) e;
                    // Recursion on the target exception, so an error from a reflective call is
                    // handled as if it had been thrown directly.
                    handleThrowable(ite.getTargetException());
                } else {
                    // Only the immediate cause is checked; a WDException wrapped two levels deep
                    // falls through to the generic report.
                    if ((e.getCause() != null) && ((e.getCause() instanceof WDException))) {
                        wdException = (WDException) e.getCause();
                        showOrThrow(wdException);
                        return;
                    }

                    // Generic report text: the exception's class name, followed by a separator and
                    // its message when it has one, shown with its original stack.
                    String message = e.getClass().getName();
                    if (e.getMessage() != null)
                        message += encodedStrings[6] + e.getMessage();


                    showError(message, e.getStackTrace());
                }
            }
        }
    }


    public static final void throwError(String[] _chaines) {
        throwError(0, _chaines);
    }

    /**
     * While more than one call is on the context's stack, the exception is rethrown so outer calls
     * see it; only at the outermost level is it displayed.
     */
    private static final void showOrThrow(WDException we) {
        if (WDAppelContexte.getContexte().getTaillePileAppel() > 1) {
            throw we;
        }
        we.afficher();
    }

    /**
     * Prefixes the message, writes it with the stack to the trace, then displays it as a
     * WDException without throwing it.
     */
    public static void showError(String _message, StackTraceElement[] _pile) throws WDException {
        String message = WDMSG.getMessageNoArgs(encodedStrings[3]) + "\n" + _message;

        Trace.tracer(message, _pile);

        WDException we = new WDException(message, _pile);

        we.afficher();
    }

    /**
     * When the project names an error file, the message id is written to it in the platform's
     * default charset and the application ends; any failure while writing or ending is swallowed.
     * Without that file, a dialog is shown unless the current window has one particular name, and
     * the application ends only when the dialog returns 0.
     */
    public static void erreurGeneration(String _idMsgErreurPB_LIB) {
        File errWL = null;
        WDContexte contexte = WDAppelContexte.getContexte();
        if ((errWL = WDProjet.getInstance().getFichierErrWL()) != null) {
            try {
                FileOutputStream fos = new FileOutputStream(errWL);
                fos.write(_idMsgErreurPB_LIB.getBytes());
                fos.close();

                WDProjet.getInstance().terminerApplication();
            } catch (Exception ignore) {
            }
        } else {
            Fenetre fenetre = contexte.getFenetreEnCours();
            if ((fenetre == null) || (!fenetre.getNomFenetre().equals(encodedStrings[16]))) {
                if (WDMessageBoxManager.getInstance().afficherDialogue(2, WDMSG.getAltMessage1Arg(encodedStrings[17], _idMsgErreurPB_LIB), new String[0], 1) == 0)
                    WDProjet.getInstance().terminerApplication();
            }
        }
    }

    // Restitue une chaîne masquée par un XOR sur une clé de 5 valeurs
    private static String decode(char[] chars) {
        final int len = chars.length;
        for (int i = 0; len > i; i++) {
            char c = chars[i];
            int flag;
            switch (i % 5) {
                case 0:
                    flag = 61;
                    break;
                case 1:
                    flag = 7;
                    break;
                case 2:
                    flag = 97;
                    break;
                case 3:
                    flag = 67;
                    break;
                default:
                    flag = 8;
            }
            chars[i] = (char) (flag ^ c);
        }
        return new String(chars).intern();
    }

    private static char[] prepareBytes(String input) {
        char[] chars = input.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 8;
        }
        return chars;
    }
}
