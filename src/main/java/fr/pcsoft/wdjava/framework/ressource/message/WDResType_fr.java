/*
 * Supplies a fixed table of key/value string pairs to Java's resource-bundle lookup, with every
 * key and value stored masked and unmasked when the class initialises. Each literal goes through
 * prepareChars, which yields a fresh char array, and then through decodeString, which XORs each
 * char with a mask chosen by its position and interns the result. getContents hands the finished
 * table to ListResourceBundle, which builds its lookup from it. Nothing changes after class
 * initialisation.
 */
package fr.pcsoft.wdjava.framework.ressource.message;

import java.util.ListResourceBundle;

/**
 * Because it extends ListResourceBundle and ends in _fr, ResourceBundle.getBundle selects it for
 * French locales of the base name WDResType in this package.
 */
public class WDResType_fr extends ListResourceBundle {

	/**
	 * Each row is {key, value}. ListResourceBundle requires String keys and non-null keys and
	 * values, and if two rows unmask to the same key, the later row wins in its map. The rows are
	 * built during class initialisation, so an exception in the helpers surfaces as
	 * ExceptionInInitializerError.
	 */
	final static Object[][] resTypeEntries =
    {
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) },
        { decodeString(prepareChars("")),decodeString(prepareChars("")) }
    };
    /**
     * Unmasks the given array in place and wraps it in a String. XOR is its own inverse, so
     * running the same loop on the output would give back the masked input.
     */
    private static String decodeString(char[] tChar) { 
		int nSize=tChar.length;
		for( int nIndex=0;nSize>nIndex;nIndex++) {
			int nMask;
			// The mask repeats every five positions, so indices 0, 5 and 10 share mask 13, and
			// index 7 uses 7 % 5 = 2, which is mask 122.
			switch(nIndex%5) {
				case 0:
					nMask=13;
					break;
				case 1:
					nMask=79;
					break;
				case 2:
					nMask=122;
					break;
				case 3:
					nMask=2;
					break;
				default:
					nMask=112;
					break;
			}
			// Every mask is below 128, so only the low seven bits of each UTF-16 unit flip and its
			// high byte stays the same.
			tChar[nIndex]=(char)(tChar[nIndex]^nMask);
		}
		// Interning makes this text share one String instance with every other interned copy of
		// the same characters.
		return new String(tChar).intern();
	}
	/**
	 * toCharArray returns a new array, so decodeString can overwrite it without touching the
	 * literal.
	 */
	private static char[] prepareChars( String sText ) {
		char[] tChar=sText.toCharArray();
		// A one-char input gets an extra XOR with 112 here, and decodeString then applies 13 at
		// index 0, so its net mask is 13 ^ 112 = 125. Longer inputs get only the cyclic masks.
		if(tChar.length==1) {
			tChar[0]=(char)(tChar[0]^112);
		}
		return tChar;
	}

   /**
    * Returns the same static table on every call, not a copy. ListResourceBundle calls this to
    * fill its lookup map.
    */
   @Override
   public Object[][] getContents() {
      return resTypeEntries;
   }
}
