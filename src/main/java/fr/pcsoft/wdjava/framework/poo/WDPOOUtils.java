package fr.pcsoft.wdjava.framework.poo;

/**
 * Utilitaires de la programmation objet.
 */
public class WDPOOUtils
{
	/**
	 * Met en forme un nom de classe ou de membre : le nom sans son paquetage.
	 */
	public static String formaterNom(String nom)
	{
		// null gives "". A name without a dot is returned unchanged, and "a.b.C" gives "C".
		return nom == null ? "" : nom.substring(nom.lastIndexOf('.') + 1);
	}
}
