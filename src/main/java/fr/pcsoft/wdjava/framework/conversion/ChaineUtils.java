package fr.pcsoft.wdjava.framework.conversion;

/**
 * Fonctions utilitaires sur les chaînes.
 */
public class ChaineUtils
{
	/**
	 * Met bout à bout les chaînes fournies (les chaînes null sont ignorées).
	 * 
	 * @param chaines Les chaînes.
	 * @return La concaténation des chaînes.
	 */
	public static String concatener(String[] chaines)
	{
		StringBuilder sb = new StringBuilder();
		// A null array throws NullPointerException. An empty array or all-null entries give an
		// empty string.
		for (String chaine : chaines)
		{
			if (chaine != null)
			{
				sb.append(chaine);
			}
		}
		return sb.toString();
	}
}
