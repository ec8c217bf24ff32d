package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.execution.ExecutionManager;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.util.WDNavigationHelper;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

/**
 * Fonctions sur les fenêtres (Android).<br>
 */
public class WDAPIFenetre extends WDAPIFenetre_Commun {

    /**
     * Obtenir l'orientation de la fenêtre en cours.<br>
     *
     * @return Entier Orientation de la fenêtre en cours (ou -1 si aucune fenêtre ouverte).
     */
    public static final WDEntier fenOrientation() {
        WDContexte contexte = ExecutionManager.debutExecFoncWL(strings[0]);
        try {
            WDFenetre fenetreEnCours = (WDFenetre) WDAppelContexte.getContexte().getFenetreEnCours();
            return new WDEntier(fenetreEnCours != null ? WDNavigationHelper.getOrientation(fenetreEnCours.getActivite()) : -1);
        } finally {
            contexte.finExecFoncWL();
        }
    }

    /**
     * Spécifier l'orientation de la fenêtre en cours.<br>
     *
     * @param nOrientation L'orientation à spécifier.
     * @return Entier Résultat de la spécification (ou -1 si aucune fenêtre ouverte).
     */
    public static final WDEntier fenOrientation(int nOrientation) {
        WDContexte contexte = ExecutionManager.debutExecFoncWL(strings[0]);
        try {
            WDFenetre fenetreEnCours = (WDFenetre) WDAppelContexte.getContexte().getFenetreEnCours();
            return new WDEntier(fenetreEnCours != null ? WDNavigationHelper.setOrientation(fenetreEnCours.getActivite(), nOrientation) : -1);
        } finally {
            contexte.finExecFoncWL();
        }
    }

    private static String[] strings = new String[]{decode(toChars("")
    )};

    private static String decode(char[] chars) {
        for (int i = 0, length = chars.length; i < length; i++) {
            chars[i] ^= "B\"SN\u001c".charAt(i
                    % 5);
        }
        return new String(chars).intern();
    }

    private static char[] toChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] = (char) (chars[0] ^ 0x1c);
        }
        return chars;
    }
}
