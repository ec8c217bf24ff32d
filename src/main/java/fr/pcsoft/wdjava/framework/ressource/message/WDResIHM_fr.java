/*
 * Supplies a fixed table of key and value message pairs to Java's ResourceBundle lookup. The class
 * name ends in the fr suffix, so ResourceBundle.getBundle can choose it for that locale. Each key
 * and each value in the table is written as a masked literal. While the class is initialized,
 * toChars and then decode turn those literals back into text, so the table already holds plain
 * strings before getContents first hands it out.
 */
package fr.pcsoft.wdjava.framework.ressource.message;

import java.util.ListResourceBundle;

/**
 * Because the class extends ListResourceBundle, it only has to supply getContents. The base class
 * builds its key lookup from that array on first use and falls back to parent bundles for any key
 * not found here.
 */
public class WDResIHM_fr extends ListResourceBundle
{

	/**
	 * Each row is a {key, value} pair, the layout ListResourceBundle expects from getContents, and
	 * it rejects a null key or value with a NullPointerException when it loads the table. Every
	 * decode and toChars call here runs once, during static initialization, so the unmasking cost
	 * is paid when the class is first used rather than on each lookup. Neither helper reads a
	 * static field, which is why calling them here, above their declarations, works. If one of
	 * them were changed to read a static field declared further down, that field would still hold
	 * its default value at this point.
	 */
	final static Object messageTable[][] =
	{
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },
			{ decode(toChars("")), decode(toChars("")) },

	};

	/**
	 * Undoes the character-wise XOR masking (five-byte repeating key).
	 */
	private static String decode(char[] chars)
	{
		// The loop covers every position of the array, and each character's result depends only on
		// its own value and its index. A shorter or longer input just uses the key positions more
		// or fewer times.
		int nLength = chars.length;
		for (int i = 0; i < nLength; i++)
		{
			char c = chars[i];
			// The key position is the index modulo 5. For example, index 7 gives remainder 2 and
			// is XORed with 46, and index 10 wraps back to remainder 0 and is XORed with 97.
			switch (i % 5)
			{
				case 0:
					// Worked example: a char with code 100 at position 0 becomes 100 ^ 97 = 5, and
					// XORing 5 with 97 again gives 100. Because XOR with a fixed value is its own
					// inverse, the same switch both masks and unmasks text.
					c = (char) (c ^ 97);
					break;
				case 1:
					c = (char) (c ^ 9);
					break;
				case 2:
					c = (char) (c ^ 46);
					break;
				case 3:
					c = (char) (c ^ 93);
					break;
				// The default branch handles remainder 4. It is the only value left, since i
				// counts up from zero and i % 5 therefore stays between 0 and 4.
				default:
					c = (char) (c ^ 14);
					break;
			}
			// The result is written back into the caller's array, so decode changes its argument
			// in place. The table code never reuses such an array, because toChars builds a new
			// one for each literal.
			chars[i] = c;
		}
		// intern returns the pooled instance of the text. Equal decoded strings from different
		// rows therefore share one object, and a decoded key is the same object as any string
		// literal with identical text.
		return new String(chars).intern();
	}

	private static char[] toChars(String chars)
	{
		// toCharArray allocates a fresh array on every call, which is what lets decode overwrite
		// it without touching the literal or any other row.
		char[] cData = chars.toCharArray();
		// Only a literal of exactly one character gets this extra XOR with 14. Because decode then
		// XORs position 0 with 97, the net effect for such a literal is XOR with 14 ^ 97 = 111
		// rather than 97 alone. Literals of any other length reach decode unchanged.
		if (cData.length == 1)
		{
			cData[0] = (char) (cData[0] ^ 14);
		}
		return cData;
	}

	/**
	 * Returns the contents of this ResourceBundle.
	 *
	 * @return the contents of this ResourceBundle.
	 */
	@Override
	public Object[][] getContents()
	{
		// Each call returns the same static array instance, not a copy. ListResourceBundle reads
		// it when it builds its key map, and by then every entry has already been turned into
		// plain text during class initialization.
		return messageTable;
	}

}
