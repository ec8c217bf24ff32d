/*
 * Translates integer type codes between numbering schemes and turns a code plus subtype into a
 * display label. mapTypeCode and mapTypeCodeWithSubtype work in opposite directions: the first
 * sends several input codes to one output code, and the second tells them apart again through its
 * subtype argument. mapReverseTypeCode uses a third numbering with its own fallback of 5 instead
 * of 0. The static strings table is filled once at class initialisation, each entry passed through
 * toCharBuffer and then decodeToString, and only getTypeLabel reads it. Apart from that table, no
 * state is shared, so the methods can be called in any order.
 */
package fr.pcsoft.wdjava.framework.conversion;

import fr.pcsoft.wdjava.framework.IWDConstante;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Classe qui centralise les méthodes de conversion de code de type
 */
public class TypeMapping implements
		IWDConstante
{
	// Clés des libellés de types
	private static String[] strings = {
	
			/* 0 */decodeToString(toCharBuffer("")),
			/* 1 */decodeToString(toCharBuffer("")),
			/* 2 */decodeToString(toCharBuffer("")),
			/* 3 */decodeToString(toCharBuffer("")),
			/* 4 */decodeToString(toCharBuffer("")),
			/* 5 */decodeToString(toCharBuffer("")),
			/* 6 */decodeToString(toCharBuffer("")),
			/* 7 */decodeToString(toCharBuffer("")),
			/* 8 */decodeToString(toCharBuffer("")),
			/* 9 */decodeToString(toCharBuffer("")),
			/* 10 */decodeToString(toCharBuffer("")),
			/* 11 */decodeToString(toCharBuffer("")),
			/* 12 */decodeToString(toCharBuffer("")),
			/* 13 */decodeToString(toCharBuffer("")),
			/* 14 */decodeToString(toCharBuffer("")),
			/* 15 */decodeToString(toCharBuffer("")),
			/* 16 */decodeToString(toCharBuffer("")),
			/* 17 */decodeToString(toCharBuffer("")),
			/* 18 */decodeToString(toCharBuffer("")),
			/* 19 */decodeToString(toCharBuffer("")),
			/* 20 */decodeToString(toCharBuffer("")),
			/* 21 */decodeToString(toCharBuffer("")),
			/* 22 */decodeToString(toCharBuffer("")),
			/* 23 */decodeToString(toCharBuffer("")),
			/* 24 */decodeToString(toCharBuffer("")),
			/* 25 */decodeToString(toCharBuffer("")),
			/* 26 */decodeToString(toCharBuffer("")),
			/* 27 */decodeToString(toCharBuffer("")),
			/* 28 */decodeToString(toCharBuffer("")),
			/* 29 */decodeToString(toCharBuffer("")),
			/* 30 */decodeToString(toCharBuffer("")),
			/* 31 */decodeToString(toCharBuffer("")),
			/* 32 */decodeToString(toCharBuffer("")),
			/* 33 */decodeToString(toCharBuffer("")),
			/* 34 */decodeToString(toCharBuffer("")),
			/* 35 */decodeToString(toCharBuffer("")),
			/* 36 */decodeToString(toCharBuffer("")),
			/* 37 */decodeToString(toCharBuffer("")),
			/* 38 */decodeToString(toCharBuffer("")),
			/* 39 */decodeToString(toCharBuffer("")),
			/* 40 */decodeToString(toCharBuffer("")),
			/* 41 */decodeToString(toCharBuffer("")),
			/* 42 */decodeToString(toCharBuffer("")),
			/* 43 */decodeToString(toCharBuffer("")),
			/* 44 */decodeToString(toCharBuffer("")),
			/* 45 */decodeToString(toCharBuffer("")),
			/* 46 */decodeToString(toCharBuffer(""))	};

	/**
	 * Methode qui renvoie le code de type correspondant au code de type donné
	 * 
	 * @param nTypePHP
	 *            Code de type à convertir
	 * @return Code de type correspondant, 0 si inconnu
	 */
	public final static int mapTypeCode(int nTypePHP)
	{
		// Several inputs share one output, so the result alone cannot say which input it came
		// from. For example, 2, 3, 4 and 30 all give 9, and mapTypeCodeWithSubtype needs subtype
		// 1, any other value, 3 or 6 respectively to give each of them back.
		int nTypeNatif;
		switch (nTypePHP) {
			case 1:
				nTypeNatif = 7;
				break;
			case 2:
			case 3:
			case 4:
			// 30 is grouped with 2 to 4 because it also yields 9; the reverse mapping returns 30
			// only when the subtype is 6.
			case 30:
				nTypeNatif = 9;
				break;
			case 5:
				nTypeNatif = 12;
				break;
			case 6:
				nTypeNatif = 6;
				break;
			case 7:
				nTypeNatif = 10;
				break;
			case 8:
				nTypeNatif = 11;
				break;
			case 9:
				nTypeNatif = 12;
				break;
			case 10:
				nTypeNatif = 15;
				break;
			case 11:
				nTypeNatif = 16;
				break;
			case 12:
				nTypeNatif = 19;
				break;
			case 13:
				nTypeNatif = 20;
				break;
			case 14:
				nTypeNatif = 22;
				break;
			case 15:
				nTypeNatif = 22;
				break;
			case 16:
				nTypeNatif = 25;
				break;
			case 17:
				nTypeNatif = 29;
				break;
			case 18:
				nTypeNatif = 5;
				break;
			case 19:
				nTypeNatif = 1;
				break;
			// 20, 25 and 36 all produce 26. mapTypeCodeWithSubtype(26, s) gives 36 for s = 2 or 3
			// and 25 otherwise, so it never gives 20 back.
			case 20:
				nTypeNatif = 26;
				break;
			case 21:
				nTypeNatif = 2;
				break;
			case 22:
				nTypeNatif = 4;
				break;
			case 23:
				nTypeNatif = 4;
				break;
			case 24:
				nTypeNatif = 18;
				break;
			case 25:
				nTypeNatif = 26;
				break;
			case 26:
				nTypeNatif = 37;
				break;
			case 27:
				nTypeNatif = 8;
				break;
			case 28:
				nTypeNatif = 13;
				break;
			case 29:
				nTypeNatif = 14;
				break;
			case 31:
				nTypeNatif = 17;
				break;
			case 32:
				nTypeNatif = 38;
				break;
			case 33:
				nTypeNatif = 39;
				break;
			case 34:
				nTypeNatif = 21;
				break;
			case 35:
				nTypeNatif = 24;
				break;
			case 36:
				nTypeNatif = 26;
				break;
			case 37:
				nTypeNatif = 27;
				break;
			case 38:
				nTypeNatif = 36;
				break;
			case 39:
				nTypeNatif = 30;
				break;
			case 40:
				nTypeNatif = 31;
				break;
			case 41:
				nTypeNatif = 42;
				break;
			case 42:
				nTypeNatif = 54;
				break;
			case 43:
				nTypeNatif = 69;
				break;
			case 44:
				nTypeNatif = 35;
				break;
			case 45:
				nTypeNatif = 3;
				break;
			case 46:
				nTypeNatif = 33;
				break;
			case 47:
				nTypeNatif = 47;
				break;
			case 48:
				nTypeNatif = 70;
				break;
			case 49:
				nTypeNatif = 89;
				break;
			case 50:
				nTypeNatif = 57;
				break;
			// Anything not listed yields 0, including 0 itself, negative numbers and anything
			// above 50.
			default:
				nTypeNatif = 0;
				break;
		}
		return nTypeNatif;
	}

	/**
	 * Methode qui renvoie le code de type correspondant au code de type donné,
	 * en tenant compte du sous type complémentaire si nécessaire
	 * 
	 * @param nTypeNatif
	 *            Code de type à convertir
	 * @param nSousTypeNatif
	 *            Sous type complémentaire éventuel
	 * @return Code de type correspondant, 0 si inconnu
	 */
	public static int mapTypeCodeWithSubtype(int nTypeNatif, int nSousTypeNatif)
	{
		// The subtype is read only for the codes 4, 9, 12, 22 and 26, the ones that several
		// mapTypeCode inputs collapse onto; for every other code it is ignored. Codes with no
		// case, such as 23, 28 or 32, give 0.
		int nTypePHP;
		switch (nTypeNatif) {
			case 1:
				nTypePHP = 19;
				break;
			case 2:
				nTypePHP = 21;
				break;
			case 3:
				nTypePHP = 45;
				break;
			case 4:
				// Both 22 and 23 become 4 in mapTypeCode, so subtype 1 selects 22 and every other
				// subtype selects 23.
				switch (nSousTypeNatif) {
					case 1:
						nTypePHP = 22;
						break;
					default:
						nTypePHP = 23;
						break;
				}
				break;
			case 5:
				nTypePHP = 18;
				break;
			case 6:
				nTypePHP = 6;
				break;
			case 7:
				nTypePHP = 1;
				break;
			case 8:
				nTypePHP = 27;
				break;
			case 9:
				// Trace: mapTypeCode(4) is 9, and mapTypeCodeWithSubtype(9, 3) is 4. A subtype of
				// 0, or any value other than 1, 3 or 6, falls to the default and gives 3.
				switch (nSousTypeNatif) {
					case 1:
						nTypePHP = 2;
						break;
					case 3:
						nTypePHP = 4;
						break;
					case 6:
						nTypePHP = 30;
						break;
					default:
						nTypePHP = 3;
						break;
				}
				break;
			case 10:
				nTypePHP = 7;
				break;
			case 11:
				nTypePHP = 8;
				break;
			case 12:
				// mapTypeCode sends 5 and 9 to 12, so subtype 3 gives 9 and anything else gives 5.
				switch (nSousTypeNatif) {
					case 3:
						nTypePHP = 9;
						break;
					default:
						nTypePHP = 5;
						break;
				}
				break;
			case 13:
				nTypePHP = 28;
				break;
			case 14:
				nTypePHP = 29;
				break;
			case 15:
				nTypePHP = 10;
				break;
			case 16:
				nTypePHP = 11;
				break;
			case 17:
				nTypePHP = 31;
				break;
			case 18:
				nTypePHP = 24;
				break;
			case 19:
				nTypePHP = 12;
				break;
			case 20:
				nTypePHP = 13;
				break;
			case 21:
				nTypePHP = 34;
				break;
			case 22:
				switch (nSousTypeNatif) {
					case 1:
						nTypePHP = 15;
						break;
					default:
						nTypePHP = 14;
						break;
				}
				break;
			case 24:
				nTypePHP = 35;
				break;
			case 25:
				nTypePHP = 16;
				break;
			case 26:
				// Subtypes 2 and 3 both select 36. Every other subtype, including 0, selects 25.
				switch (nSousTypeNatif) {
					case 2:
					case 3:
						nTypePHP = 36;
						break;
					default:
						nTypePHP = 25;
						break;
				}
				break;
			case 27:
				nTypePHP = 37;
				break;
			case 29:
				nTypePHP = 17;
				break;
			case 30:
				nTypePHP = 39;
				break;
			case 31:
				nTypePHP = 40;
				break;
			case 33:
				nTypePHP = 46;
				break;
			case 35:
				nTypePHP = 44;
				break;
			case 36:
				nTypePHP = 38;
				break;
			case 37:
				nTypePHP = 26;
				break;
			case 38:
				nTypePHP = 32;
				break;
			case 39:
				nTypePHP = 33;
				break;
			case 42:
				nTypePHP = 41;
				break;
			case 47:
				nTypePHP = 47;
				break;
			case 54:
				nTypePHP = 42;
				break;
			case 57:
				nTypePHP = 50;
				break;
			case 69:
				nTypePHP = 43;
				break;
			case 70:
				nTypePHP = 48;
				break;
			case 89:
				nTypePHP = 49;
				break;
			default:
				nTypePHP = 0;
				break;
		}
		return nTypePHP;
	}

	/**
	 * Méthode qui renvoie le code de type correspondant à un autre code de type
	 * 
	 * @param nTypeNatif
	 *            Code de type à convertir
	 * @return Code de type correspondant, 5 si inconnu
	 */
	public static int mapReverseTypeCode(int nTypeNatif)
	{
		// This numbering differs from the other two methods. Codes 2 to 9 are reordered, 10 to 18
		// map to themselves, 19 to 30 are raised by 182, 31 to 61 are lowered by 12, and 65 gives
		// 50.
		int nTypePHP;
		switch (nTypeNatif) {
			case 2:
				nTypePHP = 3;
				break;
			case 3:
				nTypePHP = 1;
				break;
			case 4:
				nTypePHP = 2;
				break;
			case 5:
				nTypePHP = 4;
				break;
			case 6:
				nTypePHP = 9;
				break;
			case 7:
				nTypePHP = 6;
				break;
			case 8:
				nTypePHP = 7;
				break;
			case 9:
				nTypePHP = 8;
				break;
			case 10:
				nTypePHP = 10;
				break;
			case 11:
				nTypePHP = 11;
				break;
			case 12:
				nTypePHP = 12;
				break;
			case 13:
				nTypePHP = 13;
				break;
			case 14:
				nTypePHP = 14;
				break;
			case 15:
				nTypePHP = 15;
				break;
			case 16:
				nTypePHP = 16;
				break;
			case 17:
				nTypePHP = 17;
				break;
			case 18:
				nTypePHP = 18;
				break;
			// Worked offsets: 19 gives 201 and 25 gives 207 (25 + 182). Lower down, 40 gives 28
			// (40 - 12).
			case 19:
				nTypePHP = 201;
				break;
			case 20:
				nTypePHP = 202;
				break;
			case 21:
				nTypePHP = 203;
				break;
			case 22:
				nTypePHP = 204;
				break;
			case 23:
				nTypePHP = 205;
				break;
			case 24:
				nTypePHP = 206;
				break;
			case 25:
				nTypePHP = 207;
				break;
			case 26:
				nTypePHP = 208;
				break;
			case 27:
				nTypePHP = 209;
				break;
			case 28:
				nTypePHP = 210;
				break;
			case 29:
				nTypePHP = 211;
				break;
			case 30:
				nTypePHP = 212;
				break;
			case 31:
				nTypePHP = 19;
				break;
			case 32:
				nTypePHP = 20;
				break;
			case 33:
				nTypePHP = 21;
				break;
			case 34:
				nTypePHP = 22;
				break;
			case 35:
				nTypePHP = 23;
				break;
			case 36:
				nTypePHP = 24;
				break;
			case 37:
				nTypePHP = 25;
				break;
			case 38:
				nTypePHP = 26;
				break;
			case 39:
				nTypePHP = 27;
				break;
			case 40:
				nTypePHP = 28;
				break;
			case 41:
				nTypePHP = 29;
				break;
			case 42:
				nTypePHP = 30;
				break;
			case 43:
				nTypePHP = 31;
				break;
			case 44:
				nTypePHP = 32;
				break;
			case 45:
				nTypePHP = 33;
				break;
			case 46:
				nTypePHP = 34;
				break;
			case 47:
				nTypePHP = 35;
				break;
			case 48:
				nTypePHP = 36;
				break;
			case 49:
				nTypePHP = 37;
				break;
			case 50:
				nTypePHP = 38;
				break;
			case 51:
				nTypePHP = 39;
				break;
			case 52:
				nTypePHP = 40;
				break;
			case 53:
				nTypePHP = 41;
				break;
			case 54:
				nTypePHP = 42;
				break;
			case 55:
				nTypePHP = 43;
				break;
			case 56:
				nTypePHP = 44;
				break;
			case 57:
				nTypePHP = 45;
				break;
			case 58:
				nTypePHP = 46;
				break;
			case 59:
				nTypePHP = 47;
				break;
			case 60:
				nTypePHP = 48;
				break;
			case 61:
				nTypePHP = 49;
				break;
			case 65:
				nTypePHP = 50;
				break;
			// No listed case produces 5, so a result of 5 always means the input was not
			// recognised. This includes 0, 1, 62 to 64 and anything above 65.
			default:
				nTypePHP = 5;
				break;
		}
		return nTypePHP;
	}

	/**
	 * Méthode qui retourne le label d'un type +sous type
	 * 
	 * @param nCode
	 *            Code de type
	 * @param nSousType
	 *            Sous type éventuel
	 * @return Le libellé du type, chaîne vide si inconnu
	 */
	public static final String getTypeLabel(final int nCode, final int nSousType)
	{
		// Accepts the same codes as mapTypeCodeWithSubtype, with the same subtype branching for 4,
		// 9, 12, 22 and 26. The exceptions are 35 and 47, which are mapped there but fall to the
		// empty label here. The branches use each of the 47 strings entries exactly once, as a key
		// passed to WDMSG.getAltMessageNoArgs, and return whatever that call returns.
		final String strLabel;
		switch (nCode) {
			case 1:
				strLabel = WDMSG.getAltMessageNoArgs(strings[45]);
				break;
			case 2:
				strLabel = WDMSG.getAltMessageNoArgs(strings[43]);
				break;
			case 3:
				strLabel = WDMSG.getAltMessageNoArgs(strings[22]);
				break;
			case 4:
				// The hexadecimal subtype constants have the same values as the decimal ones in
				// mapTypeCodeWithSubtype, so 0x1 here matches case 1 there.
				switch (nSousType) {
					case 0x1:
						strLabel = WDMSG.getAltMessageNoArgs(strings[29]);
						break;
					default:
						strLabel = WDMSG.getAltMessageNoArgs(strings[46]);
						break;
				}
				break;
			case 5:
				strLabel = WDMSG.getAltMessageNoArgs(strings[18]);
				break;
			case 6:
				strLabel = WDMSG.getAltMessageNoArgs(strings[8]);
				break;
			case 7:
				strLabel = WDMSG.getAltMessageNoArgs(strings[15]);
				break;
			case 8:
				strLabel = WDMSG.getAltMessageNoArgs(strings[37]);
				break;
			case 9:
				switch (nSousType) {
					case 0x1:
						strLabel = WDMSG.getAltMessageNoArgs(strings[28]);
						break;
					case 0x3:
						strLabel = WDMSG.getAltMessageNoArgs(strings[27]);
						break;
					case 0x6:
						strLabel = WDMSG.getAltMessageNoArgs(strings[23]);
						break;
					default:
						strLabel = WDMSG.getAltMessageNoArgs(strings[4]);
						break;
				}
				break;
			case 10:
				strLabel = WDMSG.getAltMessageNoArgs(strings[11]);
				break;
			case 11:
				strLabel = WDMSG.getAltMessageNoArgs(strings[44]);
				break;
			case 12:
				switch (nSousType) {
					case 0x3:
						strLabel = WDMSG.getAltMessageNoArgs(strings[34]);
						break;
					default:
						strLabel = WDMSG.getAltMessageNoArgs(strings[14]);
						break;
				}
				break;
			case 13:
				strLabel = WDMSG.getAltMessageNoArgs(strings[36]);
				break;
			case 14:
				strLabel = WDMSG.getAltMessageNoArgs(strings[40]);
				break;
			case 15:
				strLabel = WDMSG.getAltMessageNoArgs(strings[21]);
				break;
			case 16:
				strLabel = WDMSG.getAltMessageNoArgs(strings[16]);
				break;
			case 17:
				strLabel = WDMSG.getAltMessageNoArgs(strings[39]);
				break;
			case 18:
				strLabel = WDMSG.getAltMessageNoArgs(strings[1]);
				break;
			case 19:
				strLabel = WDMSG.getAltMessageNoArgs(strings[3]);
				break;
			case 20:
				strLabel = WDMSG.getAltMessageNoArgs(strings[24]);
				break;
			case 21:
				strLabel = WDMSG.getAltMessageNoArgs(strings[7]);
				break;
			case 22:
				switch (nSousType) {
					case 0x1:
						strLabel = WDMSG.getAltMessageNoArgs(strings[32]);
						break;
					default:
						strLabel = WDMSG.getAltMessageNoArgs(strings[26]);
						break;
				}
				break;
			case 24:
				strLabel = WDMSG.getAltMessageNoArgs(strings[10]);
				break;
			case 25:
				strLabel = WDMSG.getAltMessageNoArgs(strings[6]);
				break;
			case 26:
				// As in mapTypeCodeWithSubtype, subtypes 2 and 3 share one label, and every other
				// subtype gets the other label.
				switch (nSousType) {
					case 0x2:
					case 0x3:
						strLabel = WDMSG.getAltMessageNoArgs(strings[13]);
						break;
					default:
						strLabel = WDMSG.getAltMessageNoArgs(strings[12]);
						break;
				}
				break;
			case 27:
				strLabel = WDMSG.getAltMessageNoArgs(strings[2]);
				break;
			case 29:
				strLabel = WDMSG.getAltMessageNoArgs(strings[0]);
				break;
			case 30:
				strLabel = WDMSG.getAltMessageNoArgs(strings[25]);
				break;
			case 31:
				strLabel = WDMSG.getAltMessageNoArgs(strings[20]);
				break;
			case 33:
				strLabel = WDMSG.getAltMessageNoArgs(strings[5]);
				break;
			case 36:
				strLabel = WDMSG.getAltMessageNoArgs(strings[19]);
				break;
			case 37:
				strLabel = WDMSG.getAltMessageNoArgs(strings[35]);
				break;
			case 38:
				strLabel = WDMSG.getAltMessageNoArgs(strings[38]);
				break;
			case 39:
				strLabel = WDMSG.getAltMessageNoArgs(strings[17]);
				break;
			case 42:
				strLabel = WDMSG.getAltMessageNoArgs(strings[9]);
				break;
			case 54:
				strLabel = WDMSG.getAltMessageNoArgs(strings[33]);
				break;
			case 57:
				strLabel = WDMSG.getAltMessageNoArgs(strings[31]);
				break;
			case 69:
				strLabel = WDMSG.getAltMessageNoArgs(strings[30]);
				break;
			case 70:
				strLabel = WDMSG.getAltMessageNoArgs(strings[41]);
				break;
			case 89:
				strLabel = WDMSG.getAltMessageNoArgs(strings[42]);
				break;
			// The empty label covers every code without a case, for example 23, 28, 32, 34, 35 and
			// 47.
			default:
				strLabel = "";
				break;
		}
		return strLabel;
	}

	/**
	 * Déchiffre une chaîne de caractères constante.
	 * 
	 * @param asciiBytes Tableau de caractères à charger.
	 * @return La chaîne chargée.
	 */
	private static String decodeToString(final char[] asciiBytes)
	{
		// Each character is XORed with one of five keys chosen by its position modulo 5. For
		// example, position 7 gives 7 % 5 = 2, which uses key 0x34. Applying the same key twice
		// restores the character, so the transform is its own inverse.
		int key;// clé de chiffrement.
		final int nLen = asciiBytes.length;
		for (int j = 0; nLen > j; j++) {
			switch (j % 5) {
				case 0:
					key = 0x62;
					break;
				case 1:
					key = 0x4;
					break;
				case 2:
					key = 0x34;
					break;
				case 3:
					key = 0x12;
					break;
				case 4:
				default:
					key = 0x4c;
					break;
			}
			// The result is written back into the caller's array rather than a copy. Since every
			// key is below 0x80, only the low seven bits of each char can change.
			asciiBytes[j] = (char) (key ^ asciiBytes[j]);
		}
		// intern makes equal results share one String instance.
		return new String(asciiBytes).intern();
	}

	/**
	 * For a one-character input, the character is first XORed with 0x4C here and then with 0x62 at
	 * position 0 in decodeToString, so the combined mask is 0x2E. Empty and longer inputs pass
	 * through unchanged. toCharArray returns a new array, so the in-place XOR never touches the
	 * String argument.
	 */
	private static char[] toCharBuffer(final String _string)
	{
		char[] buffer = _string.toCharArray();
		// Written with the constant first, this is the same test as buffer.length == 1.
		if (1 == buffer.length) {
			// Chaîne courte : masquage préalable du premier caractère
			buffer[0] ^= 0x4C;
		}
		return buffer;
	}
}
