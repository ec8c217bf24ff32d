/*
 * Shapes entry of a nine-digit code with a weighted mod 11 key, one keystroke at a time. A single
 * typed digit or '-' is checked against the '-'-separated groups already shown. It is dropped when
 * its group is full, or followed by an automatic '-'. The digit that completes nine digits also
 * gets the computed key appended. Caret moves are written into the static
 * MaskFormatter.getSelectionBounds() array, with both bounds set equal.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.ihm.TextInput;
import fr.pcsoft.wdjava.framework.conversion.StringUtils;

// Contrôle modulo 11 avec chiffre de contrôle en fin de saisie (groupes séparés par '-', dernier caractère : chiffre ou X)
class Isbn10Filter implements TextFilter {

	  final MaskFormatter formatter;

	  Isbn10Filter(MaskFormatter formatter) {
	    this.formatter = formatter;
	  }

	  @Override
	  public String filter(String texte, int position, TextInput ichampSaisie) {

	      // Only single-character input is shaped; pasted or multi-character text is returned
	      // unchanged.
	      if(texte.length() == 1) {
	        char ka = texte.charAt(0);

	        if (Character.isDigit(ka) || ka == '-') {

		        String txtAffiche = ichampSaisie.getTexteAffiche();
		        // Limit -1 keeps trailing empty groups, so "12345-" splits into two groups and
		        // counts as one separator.
		        String[] tabGroupe = txtAffiche.split("-",-1);
		        int _nNombreDeSeparateur = tabGroupe.length-1;
	
		        switch (_nNombreDeSeparateur) {
	
		        case 0:
			        // The first group holds at most 5 digits. When it has 4, the typed digit is
			        // followed by '-', and the caret goes to old length + 2, past both.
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
	
		        case 1:
			        // Groups one and two together hold at most 8 digits; for example, a first
			        // group "12" lets the second grow to 6.
			        if ((tabGroupe[_nNombreDeSeparateur].length() == (8 - tabGroupe[0].length())) && (ka != '-')) {
				        texte = "";
			        }
			        else {
				        if ((Character.isDigit(ka)) && (tabGroupe[_nNombreDeSeparateur].length() == (7 - tabGroupe[0].length()))) {
					        texte = texte + "-";
					        MaskFormatter.getSelectionBounds()[0] = txtAffiche.length() + 2;
					        MaskFormatter.getSelectionBounds()[1] = txtAffiche.length() + 2;
				        }
			        }
			        break;
	
		        case 2:
			        // Three groups hold 9 digits in all, and the digit that completes them
			        // triggers the key.
			        if ((tabGroupe[_nNombreDeSeparateur].length() == (9 - (tabGroupe[0].length() + tabGroupe[1].length()))) && (ka != '-')) {
				        texte = "";
			        }
			        else {
				        if ((Character.isDigit(ka)) && (tabGroupe[_nNombreDeSeparateur].length() == (8 - (tabGroupe[0].length() + tabGroupe[1].length())))) {
					        texte = texte + "-";
					        // calcul du mod11
					        String txt = txtAffiche.substring(0,position) + texte + txtAffiche.substring(position,txtAffiche.length());
					        txt = StringUtils.replaceAll(txt,"-","");
					        int val = 0;
					        int p;
					        for(p = 0; p < txt.length(); p++) {
						        // Weights run from 10 down to 2: digits 030640615 sum to 130, 130
						        // % 11 = 9, so the key is 11 - 9 = 2.
						        val += Character.digit(txt.charAt(p),10) * (10-p);
					        }
					        val = ((11 - (val % 11)));
					        // A sum divisible by 11 gives 11, which is shown as key 0; a result of
					        // 10 appends no key.
					        if(val == 11) {
						        val = 0;
					        }
					        if(val != 10) {
						        texte += val;
					        }
					        else {
						        texte += "";
					        }
					        MaskFormatter.getSelectionBounds()[0] = txtAffiche.length()+texte.length();
					        MaskFormatter.getSelectionBounds()[1] = txtAffiche.length()+texte.length();
				        }
			        }
			        break;

		        case 3:
			        // After the third dash only the key remains, so a typed '-' is dropped here.
			        if (!Character.isDigit(ka) && ka != 'X') {
				        texte = "";
			        }
			        break;
	
		        default:
		        }
	        }
	      }
	      return texte;
	  }
}
