/*
 * Builds a message bundle whose key and value strings are rebuilt from scrambled literals while
 * the class is being initialised. Each literal in the static table first goes through
 * toScrambledChars, which copies it into a fresh char array and flips a lone character with 96. It
 * then goes through decode, which XORs every position with a five-value repeating key and interns
 * the result. Both helpers are static and depend only on their argument, so the whole table is
 * complete before any caller can reach getContents, which hands it to ListResourceBundle. Because
 * of the _fr suffix, ResourceBundle.getBundle considers this class for the French locale of the
 * WDResProp base name.
 */
package fr.pcsoft.wdjava.framework.ressource.message;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means getString and getObject are answered from the array that
 * getContents returns. Each row is a two-element array with the key first and the value second.
 * The superclass builds its own key map from those rows, and a null key or value in them makes
 * that loading throw NullPointerException. Two rows keep a plain literal as their value, with no
 * scrambling, so that value is stored exactly as written. If two rows decode to the same key, the
 * lookup map keeps only one of their values.
 */
public class WDResProp_fr extends ListResourceBundle {
	/*
	 *
	 *
	 * liste des messages contenus dans la resource
	 *
	 *
	 */
	static final Object[][] messages = {
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },

			// 10
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },

			// 20
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },

			// 30
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },

			// 40
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },

			// 50
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },

			// 60
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },

			// 70
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },

			// 80
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")),
					decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },

			// 90
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },

			// 100
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },

			// 110
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },

			// 120
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")),
					decode(toScrambledChars("")) },

			// 130
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },

			// 140
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },

			// 150
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },

			// 160
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },

			// 170
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },

			// 180
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },

			// 190
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },

			// 200
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), "" },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), "" },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },

			// 210
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
			{ decode(toScrambledChars("")), decode(toScrambledChars("")) },
	};

	/**
	 * Décode le tableau de caractères par un XOR avec une clé cyclique de cinq valeurs.
	 *
	 * @param encodedChars
	 *            le tableau de caractère à décoder
	 * @return la chaîne décodée.
	 */
	private static String decode(char[] encodedChars) {
		// Works in place: the array passed in is overwritten and then wrapped in a String, so the
		// caller must hand over an array it owns. toScrambledChars provides a fresh copy from
		// String.toCharArray, so the source literals are never altered.
		int len = encodedChars.length;
		// The condition len > i is the usual upper bound written backwards. Each position is
		// rewritten exactly once, from left to right, and the length is read once before the loop.
		for (int i = 0; len > i; i++) {
			char c = encodedChars[i];
			// Declared without an initial value; the switch assigns it on every path, including
			// default, so Java's definite-assignment rule is met before the XOR below.
			int saltChar;
			// The key depends only on the position modulo 5, never on earlier characters, so each
			// character is processed independently of its neighbours. For example, index 7 gives 7
			// % 5 = 2 and takes 91, and index 10 wraps to case 0 and takes 52 again.
			switch (i % 5) {
			// Positions 0, 5, 10 and so on.
			case 0:
				saltChar = 52;
				break;
			// Positions 1, 6, 11 and so on.
			case 1:
				saltChar = 58;
				break;
			// Positions 2, 7, 12 and so on.
			case 2:
				saltChar = 91;
				break;
			// Positions 3, 8, 13 and so on.
			case 3:
				saltChar = 36;
				break;
			// Covers remainder 4, the only value left, since i starts at 0 and never becomes
			// negative; this is positions 4, 9, 14 and so on.
			default:
				saltChar = 96;
			}
			// XOR is its own inverse, so applying the same key value at the same position twice
			// restores the original character. The key is below 128 and c fits in 16 bits, so the
			// XOR result also fits in 16 bits and the cast back to char loses nothing.
			encodedChars[i] = (char) (saltChar ^ c);
		}

		// intern returns the JVM's pooled instance for this content, so equal decoded strings
		// share one String object, including any equal string literal elsewhere in the program.
		// The array itself is not kept after this String is built.
		return new String(encodedChars).intern();
	}

	/**
	 * Convertit la chaîne en tableau de caractères ; pour une chaîne d'un seul caractère, ce
	 * caractère est XORé avec 96.
	 *
	 * @param str
	 *            la chaîne à convertir
	 * @return le tableau de caractères.
	 */
	private static char[] toScrambledChars(String str) {
		// toCharArray returns a new array, which is what lets decode scramble it in place without
		// touching the string constant. A null argument would fail here with NullPointerException
		// before any row is built, aborting class initialisation.
		char[] encodedChars = str.toCharArray();
		// Only a string of length exactly one gets this extra step; longer strings pass through
		// unchanged. Combined with decode, a lone character is XORed with 96 here and then with 52
		// at position 0, which equals one XOR with 84 (96 ^ 52 = 0b1100000 ^ 0b0110100 = 0b1010100
		// = 84).
		if (encodedChars.length == 1) {
			// The compound ^= on a char narrows the int result back to char implicitly, so no
			// explicit cast is needed. Because 96 is below 128, the narrowing drops no bits.
			encodedChars[0] ^= 96;
		}
		// The same array is returned, not a copy, and decode then takes ownership of it and
		// overwrites it.
		return encodedChars;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	public Object[][] getContents() {
		// Hands back the static table itself rather than a copy, so every call sees the same row
		// arrays and the same interned strings built during class initialisation. The superclass
		// calls this to fill its lookup map, so any change to the rows must be made in the static
		// table above, not in this method.
		return messages;
	}

}
