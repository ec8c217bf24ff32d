package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.ObjetException;
import fr.pcsoft.wdjava.framework.exception.NotifyException;
import fr.pcsoft.wdjava.framework.ihm.WDChampHTML;
import fr.pcsoft.wdjava.framework.ihm.view.ControleResolver;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.execution.ExecutionManager;

public class WDAPIHTML
{
	private static String []strings = { 
		decode(
				toChars("")), 
		decode(
				toChars(""))
		};
	/**
	 * Retrouve l'éditeur HTML désigné par le paramètre.
	 * En cas d'échec, l'erreur est signalée et null est renvoyé.
	 * @param p_champHTML Éditeur HTML (ou son nom).
	 * @param p_numParam Numéro du paramètre indiqué dans le message d'erreur.
	 */
	protected final static WDChampHTML getHtmlField(WDObjet p_champHTML, int p_numParam)
	{
		WDChampHTML champHTML = null;
		try
		{
			champHTML = (WDChampHTML) ControleResolver.resolveControle(p_champHTML, WDChampHTML.class);
		}
		catch (NotifyException e)
		{
			WDErreurManager.throwError(new String[] { WDMSG
					.getMessage1Arg(strings[1], String.valueOf(p_numParam)), e.getMessage() });
		}
		catch (ObjetException e)
		{
			WDErreurManager.throwError(new String[] { WDMSG
					.getMessage1Arg(strings[1], String.valueOf(p_numParam)), e.buildMessage(1023) });
		}
		return champHTML;
	}
	
	/**
	 * Navigue dans l'éditeur HTML indiqué.
	 * @param p_champHTML Éditeur HTML (ou son nom) sur lequel exécuter l'action demandée.
	 * @param p_nNumero Valeur transmise à la navigation de l'éditeur HTML.
	 */
	public final static void htmlNavigue(WDObjet p_champHTML, int p_nNumero)
	{
		WDContexte vContexte = ExecutionManager.debutExecFoncWL(strings[0]);		
		try
		{
			getHtmlField(p_champHTML, 1).naviguer(p_nNumero);
		}
		finally
		{
			vContexte.finExecFoncWL();
		}
	}

	static private String decode(char[] p_inputArray)
	{
		final int len = p_inputArray.length;
		for(int i = 0; i < len; i++)
		{
			char c= p_inputArray[i];
			final int magicNumber;
			switch(i % 5)
			{
				case 0: magicNumber = 11;break;
				case 1: magicNumber = 'v';break;
				case 2: magicNumber = 'i';break;
				case 3: magicNumber = 'v';	break;
				default: magicNumber = '\n';	break;	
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
			aReturn[0] ^= '\n';
		}
		return aReturn;
	}
}
