/*
 * Checked exception tied to a WDObjet that turns a numeric error code into a localized message
 * through WDMSG. buildMessage picks a format from a twenty-entry string table built when the class
 * loads. Codes from 1000 to 1999 get wording specific to the control when the object is a p-code
 * object, while other objects in that range get one generic message about their type. Codes
 * outside that range pair the type name with ValueConverter's text for the code. The base message
 * is always empty, so callers read buildMessage's result rather than getMessage.
 */
package fr.pcsoft.wdjava.framework.exception;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.conversion.ValueConverter;
import fr.pcsoft.wdjava.framework.log.Logger;
import fr.pcsoft.wdjava.framework.ihm.TabContainer;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class ObjetException extends DetailedException {

	private static final String[] chaines;
	/**
	 * This is the object the error is about; buildMessage reads its type name, its string value
	 * and, for p-code objects, its control name.
	 */
	private WDObjet objet;

	public ObjetException(WDObjet p_objet) {
		super("");
		objet = null;
		objet = p_objet;
	}

	static {
		chaines = new String[] { decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")) };
	}

	// XOR-decodes an entry of the string table with a 5-byte key.
	private static String decodeString(char[] tab) {
		int i = 0;
		for (int l = tab.length; l > i; i++) {
			switch (i % 5) {
			case 0:
				tab[i] = (char) (tab[i] ^ 0x4C);
				break;
			case 1:
				tab[i] = (char) (tab[i] ^ 0x7);
				break;
			case 2:
				tab[i] = (char) (tab[i] ^ 0x78);
				break;
			case 3:
				tab[i] = (char) (tab[i] ^ 0x5E);
				break;
			default:
				tab[i] = (char) (tab[i] ^ 0x7);
				break;
			}

		}

		return new String(tab).intern();
	}

	/**
	 * Single-character entries get one extra XOR before decoding; entries of any other length pass
	 * through unchanged.
	 */
	private static char[] toXorChars(String chaine) {
		char tab[] = chaine.toCharArray();
		if (tab.length == 1) {
			tab[0] = (char) (tab[0] ^ 7);
		}
		return tab;
	}

	public String buildMessage(int p_codeErreur) {
		// The assertion does not stop execution, so a null object yields an empty message rather
		// than a NullPointerException.
		Logger.assertTrue(objet != null, chaines[4]);
		String chaine;
		if (objet == null) {
			chaine = "";
		} else if ((p_codeErreur >= 1000) && (p_codeErreur < 2000)) {
			// Non-p-code objects in the 1000 range all share one message built from the type name
			// and a fixed extra text, whatever the exact code.
			if (!objet.isObjetAPCode()) {
				chaine = WDMSG
						.getMessage2Args(
								chaines[7],
								objet.getNomType(),
								WDMSG.getExtraMessageNoArgs(chaines[18]));
			} else {
				// Every case except 1000 casts the object to TabContainer to get the control name,
				// so a p-code object that is not a TabContainer throws ClassCastException here.
				// Case 1000 uses getString and does no cast.
				switch (p_codeErreur) {
				// Codes 1012, 1007, 1010 and 1001 share format entry 0 with the control name and
				// differ only in the extra text. The default case uses the same format with
				// ValueConverter's text for the code.
				case 1012:
					chaine = WDMSG.getMessage2Args(chaines[0],
							((TabContainer) objet)._getNom(),
							WDMSG.getExtraMessageNoArgs(chaines[6]));
					break;
				case 1004:
					// Code 1004 is the only case that joins two messages, the line with the
					// control name and the line with the type name, separated by a newline.
					chaine = WDMSG.getMessage1Arg(chaines[14],
							((TabContainer) objet)._getNom())
							+ "\n"
							+ WDMSG.getMessage1Arg(chaines[13],
									objet.getNomType());
					break;
				case 1005:
					chaine = WDMSG.getMessage1Arg(chaines[5],
							((TabContainer) objet)._getNom());
					break;
				case 1008:
					chaine = WDMSG.getMessage1Arg(chaines[11],
							((TabContainer) objet)._getNom());
					break;
				case 1007:
					chaine = WDMSG.getMessage2Args(chaines[0],
							((TabContainer) objet)._getNom(),
							WDMSG.getExtraMessageNoArgs(chaines[9]));
					break;
				case 1010:
					chaine = WDMSG.getMessage2Args(chaines[0],
							((TabContainer) objet)._getNom(),
							WDMSG.getExtraMessageNoArgs(chaines[17]));
					break;
				case 1018:
					chaine = WDMSG.getMessage2Args(chaines[15],
							((TabContainer) objet)._getNom(), objet.getNomType());
					break;
				case 1015:
					chaine = WDMSG.getMessage2Args(chaines[2],
							((TabContainer) objet)._getNom(), objet.getNomType());
					break;
				case 1014:
					chaine = WDMSG.getMessage2Args(chaines[1],
							((TabContainer) objet)._getNom(), objet.getNomType());
					break;
				// Codes 1011, 1019 and 1020 produce identical messages.
				case 1011:
				case 1019:
				case 1020:
					chaine = WDMSG.getMessage2Args(chaines[19],
							((TabContainer) objet)._getNom(), objet.getNomType());
					break;
				case 1017:
					chaine = WDMSG.getMessage2Args(chaines[3],
							((TabContainer) objet)._getNom(),
							WDMSG.getExtraMessageNoArgs(chaines[16]));
					break;
				case 1016:
					chaine = WDMSG.getMessage2Args(chaines[10],
							((TabContainer) objet)._getNom(), objet.getNomType());
					break;
				case 1001:
					chaine = WDMSG.getMessage2Args(chaines[0],
							((TabContainer) objet)._getNom(),
							WDMSG.getExtraMessageNoArgs(chaines[12]));
					break;
				case 1000:
					chaine = WDMSG.getMessage1Arg(chaines[8], objet.getString());
					break;
				default:
					chaine = WDMSG.getMessage2Args(chaines[0],
							((TabContainer) objet)._getNom(),
							ValueConverter.getErrorMessage(p_codeErreur));
					break;
				}

			}
		} else {
			// For example, code 2000 or -1 lands here, because the range test includes 1000 and
			// excludes 2000; the result is the type name plus ValueConverter's text for that code.
			chaine = WDMSG.getMessage2Args(chaines[7], objet.getNomType(),
					ValueConverter.getErrorMessage(p_codeErreur));
		}
		return chaine;
	}
}
