package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.framework.projet.WDProjet;

/**
 * Recherche des classes générées du projet (collections de procédures, classes WL) par leur nom.
 */
public class ClassFinder
{
	/**
	 * Retourne la classe de ce nom dans le paquetage des classes générées du projet ;
	 * un nom complet est aussi accepté.
	 * @throws ClassNotFoundException si aucune classe ne porte ce nom.
	 */
	public static Class findClass(String nom) throws ClassNotFoundException
	{
		Class classeProjet = WDProjet.getInstance().getClass();
		String nomProjet = classeProjet.getName();
		ClassLoader chargeur = classeProjet.getClassLoader();
		try
		{
			// The prefix keeps its trailing dot: project class "a.b.P" and name "C" give "a.b.C".
			// A project class with no package gives an empty prefix. Static initialisers run.
			return Class.forName(nomProjet.substring(0, nomProjet.lastIndexOf('.') + 1) + nom, true, chargeur);
		}
		catch (ClassNotFoundException e)
		{
			// Fallback: the name is taken as a full class name, with the same class loader.
			return Class.forName(nom, true, chargeur);
		}
	}
}
