/*
 * Shapes entry of a twelve-digit code with a 1/3-weighted mod 10 key, one keystroke at a time. A
 * single typed digit or '-' is checked against the '-'-separated groups already shown: a 3-digit
 * first group, a group of up to 5, then two groups sharing 8 and three sharing 9 digits. A digit
 * that fills a group is followed by an automatic '-'. The digit that completes the twelfth digit
 * also gets the key appended. Caret moves are written into the static
 * MaskFormatter.getSelectionBounds() array, with both bounds set equal.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.ihm.TextInput;
import fr.pcsoft.wdjava.framework.conversion.StringUtils;

// Contrôle pondéré 1/3 modulo 10 avec chiffre de contrôle en fin de saisie (groupes séparés par '-')
class Isbn13Filter implements TextFilter {

    final MaskFormatter formatter;

    Isbn13Filter(MaskFormatter formatter) {
        this.formatter = formatter;
    }

    @Override
    public String filter(String texte, int position, TextInput ichampSaisie) {

        // Multi-character input, such as pasted text, passes through untouched, as does any single
        // character other than a digit or '-'.
        if (texte.length() == 1) {
            char ka = texte.charAt(0);
            if (Character.isDigit(ka) || ka == '-') {
                String txtAffiche = ichampSaisie.getTexteAffiche();
                // Limit -1 keeps a trailing empty group, so "978-" already counts one separator
                // and routes the next key to case 1.
                String[] tabGroupe = txtAffiche.split("-",-1);
                int _nNombreDeSeparateur = tabGroupe.length-1;

                switch (_nNombreDeSeparateur) {

                case 0:
                    // The first group is capped at 3 digits. At 2, the typed digit gets a '-'
                    // after it, and the caret lands at old length + 2, past both characters.
                    if ((tabGroupe[_nNombreDeSeparateur].length() == 3) && (ka != '-')) {
                        texte = "";
                    }
                    else {
                        if ((Character.isDigit(ka)) && (tabGroupe[_nNombreDeSeparateur].length() == 2)) {
                            texte = texte + "-";
                            MaskFormatter.getSelectionBounds()[0] = txtAffiche.length() + 2;
                            MaskFormatter.getSelectionBounds()[1] = txtAffiche.length() + 2;
                        }
                    }
                    break;

                case 1:
                    // The second group is capped at 5 digits, with the same automatic dash when
                    // the fifth is typed.
                    if ((tabGroupe[_nNombreDeSeparateur].length() == 5) && (ka != '-')) {
                        texte = "";
                    }
                    else {
                        if ((Character.isDigit(ka)) && (tabGroupe[_nNombreDeSeparateur].length() == 4)) {
                            texte = texte + "-";
                            MaskFormatter.getSelectionBounds()[0] = txtAffiche.length() + 2;
                            MaskFormatter.getSelectionBounds()[1] = txtAffiche.length() + 2;
                        }
                    }
                    break;

                case 2:
                    // Groups two and three share 8 digits; for example, a second group of 1 digit
                    // lets the third reach 7.
                    if ((tabGroupe[_nNombreDeSeparateur].length() == (8 - tabGroupe[1].length())) && (ka != '-')) {
                        texte = "";
                    }
                    else {
                        if ((Character.isDigit(ka)) && (tabGroupe[_nNombreDeSeparateur].length() == (7 - tabGroupe[1].length()))) {
                            texte = texte + "-";
                            MaskFormatter.getSelectionBounds()[0] = txtAffiche.length() + 2;
                            MaskFormatter.getSelectionBounds()[1] = txtAffiche.length() + 2;
                        }
                    }
                    break;

                case 3:
                    // Groups two to four share 9 digits, so together with the 3-digit prefix the
                    // digit completing them is the twelfth.
                    if ((tabGroupe[_nNombreDeSeparateur].length() == (9 - (tabGroupe[1].length() + tabGroupe[2].length()))) && (ka != '-')) {
                       texte = "";
                    }
                    else {
                        if ((Character.isDigit(ka)) && (tabGroupe[_nNombreDeSeparateur].length() == (8 - (tabGroupe[1].length() + tabGroupe[2].length())))) {
                            texte = texte + "-";
                            // calcul de la clé
                            String txt = txtAffiche.substring(0,position) + texte + txtAffiche.substring(position,txtAffiche.length());
                            txt = StringUtils.replaceAll(txt,"-","");
                            int val = 0;
                            int p;
                            for(p = 0; p < txt.length(); p++) {
                                char kp = txt.charAt(p);
                                // Even indexes weigh 1 and odd ones weigh 3: digits 978030640615
                                // sum to 93, 93 % 10 = 3, so the key is 10 - 3 = 7.
                                if (p % 2 == 0) { // pairs
                                    val += Character.digit(kp, 10);
                                }
                                else { // impairs
                                    val += Character.digit(kp, 10) * 3;
                                }
                            }
                            val = ((10 - (val % 10)));
                            // A sum that is a multiple of 10 yields 10, which becomes key 0, so
                            // the key is always one digit.
                            if(val == 10) {
                                val = 0;
                            }
                            if(val != 10) {
                                texte += val;
                            }
                            else	{
                                texte += "";
                            }
                            // The caret goes after everything inserted: old length plus digit,
                            // dash and key.
                            MaskFormatter.getSelectionBounds()[0] = txtAffiche.length()+texte.length();
                            MaskFormatter.getSelectionBounds()[1] = txtAffiche.length()+texte.length();
                        }
                    }
                    break;

                case 4:
                    // Only the key remains after the fourth dash, so a typed '-' is dropped.
                    if (!Character.isDigit(ka)) {
                        texte = "";
                    }
                    break;

                default:
                }
            }
        }
        // An empty string returned here discards the keystroke.
        return texte;
    }
}
