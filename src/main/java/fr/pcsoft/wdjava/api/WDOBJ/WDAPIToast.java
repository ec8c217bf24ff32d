package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.ihm.toast.ToastAfficheur;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.execution.ExecutionManager;

/**
 * Classe contenant les méthodes representants les API liées aux Toasts.
 */
public class WDAPIToast
{
	/**
	 * Permet d'afficher un message (toast).
	 * @param p_sMessage message que l'on veut afficher
	 */
	public static final void toastAffiche(String p_sMessage)
	{
		toastAffiche(p_sMessage, 0, 2, 1);
	}


	/**
	 * Permet d'afficher un message (toast) avec la durée indiquée.
	 * @param p_sMessage message que l'on veut afficher
	 * @param p_nDuree durée d'affichage
	 */
	public static final void toastAffiche(String p_sMessage, int p_nDuree)
	{
		toastAffiche(p_sMessage, p_nDuree, 2, 1);
	}

	/**
	 * Permet d'afficher un message (toast) avec la durée et la position indiquées.
	 * @param p_sMessage message que l'on veut afficher
	 * @param p_nDuree durée d'affichage
	 * @param p_nPosition position du toast à l'écran
	 */
	public static final void toastAffiche(String p_sMessage, int p_nDuree, int p_nPosition)
	{
		toastAffiche(p_sMessage, p_nDuree, p_nPosition, 1);
	}

	/**
	 * Affiche le toast avec tous les paramètres précisés.
	 * @param p_sMessage message que l'on veut afficher
	 * @param p_nDuree durée d'affichage
	 * @param p_nPosition position du toast à l'écran
	 */
	public static final void toastAffiche(String p_sMessage, int p_nDuree, int p_nPosition, int p_nResultat)
	{
		WDContexte vContexte = ExecutionManager.debutExecFoncWL(strContexte);
		try
		{
			ToastAfficheur.afficher(p_sMessage, p_nDuree, p_nPosition, p_nResultat);
		}
		finally
		{
			vContexte.finExecFoncWL();
		}
	}

	private static String strContexte = decode(
			toChars(""));

	static private String decode(char[] p_inputArray)
	{
		final int len = p_inputArray.length;
		for(int i = 0; i < len; i++)
		{
			char c= p_inputArray[i];
			final int magicNumber;
			switch(i % 5)
			{
				default:
				case 0: magicNumber = 'u';break;
				case 1: magicNumber = 'H';break;
				case 2: magicNumber = '8';break;
				case 3: magicNumber = 'Q';	break;
				case 4: magicNumber = '\'';	break;	
			}
			p_inputArray[i] = (char) (c ^ magicNumber);
		}
		return new String(p_inputArray).intern();
	}


	static private char[] toChars(String p_string)
	{
		final char []aReturn = p_string.toCharArray();
		if (aReturn.length == 1)
		{
			aReturn[0] ^= '\'';
		}
		return aReturn;
	}
}
