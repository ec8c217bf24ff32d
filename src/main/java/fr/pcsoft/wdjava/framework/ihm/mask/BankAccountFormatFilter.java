/*
 * Replaces one constant string with another in the text through StringUtils.replace. Both strings
 * are decoded when the class loads, and the owning formatter is only stored.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.ihm.TextInput;
import fr.pcsoft.wdjava.framework.conversion.StringUtils;

/**
 * Filtre à utiliser pour effectuer le remplacement des sous-chaînes avant la saisie
 * d'un caractère
 */
class BankAccountFormatFilter implements TextFilter {

  /**
   * Decoded once at class initialisation; element 0 is passed to replace before element 1.
   */
  private final static String[] replacements = {decodeChars(stringToXorChars("")),decodeChars(stringToXorChars(""))};

  final MaskFormatter formatter;

  BankAccountFormatFilter(MaskFormatter formatter) {
    this.formatter = formatter;
  }

  /**
   * XORs each char in place with 'P', '^', 16, 16 or 52, chosen by index modulo 5, so index 5 uses
   * 'P' again. It returns the interned string.
   */
  private static String decodeChars(char[] chaineChiffree) {
    final int nbChar = chaineChiffree.length;
    for (int i = 0; nbChar>i; i++) {
      final char c = chaineChiffree[i];
      final int cle;
      switch (i%5) {
        case 0:cle='P';break;
        case 1:cle='^';break;
        case 2:cle=16;break;
        case 3:cle=16;break;
        default:cle=(char)52;
      }
      chaineChiffree[i] = (char)(cle ^ c);
    }
    return new String(chaineChiffree).intern();
  }

	/**
	 * An input of exactly one char gets an extra XOR with 52 before decoding; longer or empty
	 * inputs are returned unchanged.
	 */
	private static char[] stringToXorChars(String chaineOriginale) {
	char[] result = chaineOriginale.toCharArray();
	if (result.length==1) {
	    result[0] ^= (char)52;
	}
	return result;
    }

  @Override
  public String filter(String texte, int position, TextInput ichampSaisie) {
    return StringUtils.replace(texte,replacements[0],replacements[1]);
  }
}
