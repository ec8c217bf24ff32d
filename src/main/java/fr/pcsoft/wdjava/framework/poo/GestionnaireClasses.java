package fr.pcsoft.wdjava.framework.poo;

/**
 * Correspondance entre les classes WL et les classes Java générées.
 */
public class GestionnaireClasses
{
	/**
	 * Retourne la classe WL de ce nom, ou null si elle n'existe pas.
	 */
	public static Class chercherClasse(String nomClasse)
	{
		try
		{
			Class classe = ClassFinder.findClass(nomClasse);
			// A class that exists but does not extend WLClass is reported as absent, just like a
			// missing one.
			return WLClass.class.isAssignableFrom(classe) ? classe : null;
		}
		catch (ClassNotFoundException e)
		{
			return null;
		}
	}

	/**
	 * Retourne le nom sous lequel la classe est cherchée (voir {@link #chercherClasse(String)}).
	 */
	public static String getNomClasse(Class c)
	{
		// The package is dropped: "a.b.C" gives "C".
		return WDPOOUtils.formaterNom(c.getName());
	}

	/**
	 * Retourne le nom de la classe de l'objet, pour un message.
	 */
	public static String getNomClasseObjet(ObjetClasse o)
	{
		// Formatting a name that is already short changes nothing, so applying it twice is
		// harmless.
		return formaterNomClasse(getNomClasse(o.getClass()));
	}

	/**
	 * Met en forme un nom de classe pour un message.
	 */
	public static String formaterNomClasse(String nomClasse)
	{
		return WDPOOUtils.formaterNom(nomClasse);
	}
}
