/*
 * Turns script-level arguments (WDObjet values) into concrete windows, controls and menu options.
 * An argument that already has the wanted type is used as is. Otherwise its text is looked up, or
 * its number for menus, and an empty name means the current object or window of the call context.
 * Each failed lookup throws a NotifyException built from one entry of messages, and a control of
 * the wrong class throws an ObjetException. The messages entries are built once, when the class
 * loads, through stringToXorChars and then decodeChars.
 */
package fr.pcsoft.wdjava.framework.ihm.view;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.NotifyException;
import fr.pcsoft.wdjava.framework.exception.ObjetException;
import fr.pcsoft.wdjava.framework.ihm.Element;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre;
import fr.pcsoft.wdjava.framework.ihm.Window2;
import fr.pcsoft.wdjava.framework.ihm.menu.OptionMenu;
import fr.pcsoft.wdjava.framework.indirection.WDIndirection;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Classe permettant de résoudre les paramètres des fonctions de contrôle, objet, menus ... et les fenêtres
 * 
 */
public class ControleResolver {
	
	// CHIFFRAGE
	private static String[] messages = {
			decodeChars(stringToXorChars("")),
			decodeChars(stringToXorChars("")),
			decodeChars(stringToXorChars("")),
			decodeChars(stringToXorChars("")),
	};
	
// //////////////////////////////////////////////////////////////
// METHODES DE CLASSES

	private final static WDObjet resolveObjet(String _sNom) {
		// nom vide : objet en cours
		return _sNom.equals("") ? WDAppelContexte.getContexte().getObjetEnCours() : WDIndirection.get2(_sNom, 4);
	}

	/**
	 * The argument is used directly when it is already a Window2; otherwise its string value is
	 * taken as a window name.
	 */
	public static Window2 resolveFenetre(WDObjet _fenetre, boolean _bChargerSiBesoin, boolean _bFenetreEnCoursDefaut) throws NotifyException {
		Window2 result = null;

		if(_fenetre != null) {
			result = (Window2)_fenetre.checkType(Window2.class);
		}
		if((result == null)){
			// A null argument is treated like an empty name, so it falls back to the window
			// currently in the call context.
			String sName =(_fenetre == null) ? "" : _fenetre.getString();

			if(sName.equals("")) {
				result = WDAppelContexte.getContexte().getFenetreEnCours();
			}
			else {
				// The project lookup receives _bChargerSiBesoin, which decides whether a window
				// that is not yet loaded may be loaded for this call.
				result = (WDAbstractFenetre) WDProjet.getInstance().getFenetre(_fenetre.getString(), _bChargerSiBesoin);
			}

			// This single check covers both branches: an empty name with no current window, and an
			// unknown window name; the message at index 3 is formatted with the name.
			if (null == result) {
				throw new NotifyException(WDMSG.getMessage1Arg(messages[3], sName));
			}
		}
		return result;
	}

	public final static Element resolveControle(WDObjet _controle, Class _clsControle) throws NotifyException,ObjetException {
		// A null or string argument is resolved by name: an empty name gives the object currently
		// in the context, any other name goes through WDIndirection; other objects go straight to
		// the type check.
		if((_controle == null) || (_controle.isChaine() == true)) {
			String sNom = (_controle != null) ? _controle.getString() : "";
			_controle = resolveObjet(sNom);
			if(_controle == null) {
				throw new NotifyException(WDMSG.getMessage1Arg(messages[0], sNom));
			}
		}

		// checkType yields null when the object is not of the requested class, which is reported
		// with an ObjetException carrying the object itself.
		Element result = (Element)_controle.checkType(_clsControle);
		if(result == null) {
			throw new ObjetException(_controle);
		}
		return result;
	}

	/**
	 * _fenetre is dereferenced whenever _menu is not already an OptionMenu, so it must be non-null
	 * in that case.
	 */
	public final static OptionMenu resolveOptionMenu(WDObjet _menu, Window2 _fenetre) throws NotifyException {
		OptionMenu menu = null;
		if(_menu != null) {
		  menu = (OptionMenu)_menu.checkType(OptionMenu.class);
		}
		if(menu == null) {
		// A numeric value is a menu identifier: for example _menu holding 3 calls
		// chercherOptionMenu(3), and a failure formats the message at index 2 with "3" and the
		// window name.
		if(_menu != null && _menu.isNumerique() == true) {
			int idMenu = _menu.getInt();

			menu = _fenetre.chercherOptionMenu(idMenu);
			if(menu == null) {
				throw new NotifyException(WDMSG.getMessage2Args(messages[2], String
						.valueOf(idMenu), _fenetre.getNomFenetre()));
			}
		}
		else {

			// Any non-numeric value, and a null _menu read as "", is searched by option name; a
			// failure uses the message at index 1.
			String sNom = (_menu != null) ? _menu.getString() : "";
			menu = _fenetre.chercherOptionMenu(sNom);
			if(menu == null) {
				throw new NotifyException(WDMSG.getMessage2Args(messages[1], sNom,
						_fenetre.getNomFenetre()));
			}
		}
		}
		return menu;
	}

  /**
   * Overwrites the given array in place by XOR-ing each character with a key that repeats every
   * five positions, then returns the interned string.
   */
  private static String decodeChars(char[] chaineChiffree) {
    final int nbChar = chaineChiffree.length;
    for (int i = 0; nbChar>i; i++) {
      final char c = chaineChiffree[i];
      final int cle;
      // The key depends only on the position: index 7 gives 7 % 5 = 2 and so uses the third key.
      switch (i%5) {
        case 0:cle='y';break;
        case 1:cle='g';break;
        case 2:cle='\'';break;
        case 3:cle='f';break;
        default:cle='|';
      }
      chaineChiffree[i] = (char)(cle ^ c);
    }
    return new String(chaineChiffree).intern();
  }

	/**
	 * Only a one-character input is changed here, XOR-ed with the fifth key; any other length is
	 * returned as its plain character array.
	 */
	private static char[] stringToXorChars(String chaineOriginale) {
	    char[] result = chaineOriginale.toCharArray();
	    if (result.length==1) {
		result[0] ^= '|';
	    }
	    return result;
	}

}
