/*
 * Holds a width and height pair in public, mutable fields that are also readable through getters.
 * toString joins the two numbers with a separator string that is built once, when the class loads,
 * through stringToXorChars and then decodeChars, which are private copies of the same scheme with
 * their own keys.
 */
package fr.pcsoft.wdjava.framework.ihm.view;

/**
 * Classe qui représente une dimension (largeur, hauteur).
 * 
 */
public class Dimension {
	/**
	 * Callers may change these fields directly; the getters simply return their current values.
	 */
	public int m_nLargeur = 0;
	public int m_nHauteur = 0;
	    
	// CHIFFRAGE
	private static String separator = decodeChars(stringToXorChars(""));
    
	public Dimension(int _nLargeur,int _nHauteur) {
		m_nLargeur = _nLargeur;
		m_nHauteur = _nHauteur;
	}

    // CHIFFRAGE
    private static String decodeChars(char[] chaineChiffree) {
	// Applies XOR in place with a key that cycles every five characters, then interns the result.
	final int nbChar = chaineChiffree.length;
	for (int i = 0; nbChar>i; i++) {
	    final char c = chaineChiffree[i];
	    final int cle;
	    switch (i%5) {
	    case 0:cle='%';break;
	    case 1:cle='~';break;
	    case 2:cle='b';break;
	    case 3:cle=15;break;
	    default:cle='\'';
	    }
	    chaineChiffree[i] = (char)(cle ^ c);
	}
	return new String(chaineChiffree).intern();
    }

    // CHIFFRAGE
    private static char[] stringToXorChars(String chaineOriginale) {
	char[] result = chaineOriginale.toCharArray();
	// Only a single-character input is pre-XOR-ed, using the fifth key.
	if (result.length==1) {
	    result[0] ^= '\'';
	}
	return result;
    }

    /**
     * @return Gets the largeur
     */
    public int getLargeur()  {
	    return m_nLargeur;
    }

    /**
    * @return Gets the hauteur
    */
    public int getHauteur()  {
	    return m_nHauteur;
    }
    @Override
    public String toString() {
	// The leading "" forces string concatenation, so a width of 320 and a height of 240 give
	// "320", then the separator, then "240", instead of an integer sum.
	return "" +m_nLargeur + separator +m_nHauteur;
    }
}
