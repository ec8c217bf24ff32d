package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Instance dynamique d'une classe : ne désigne encore aucun objet.
 */
public class WDInstanceDynamique extends WDObjet
{
	private Class classeWD;

	public WDInstanceDynamique()
	{
		// The class stays null when the instance is built without an argument.
		this(null);
	}

	/**
	 * @param classeWD classe des objets que l'instance peut désigner.
	 */
	public WDInstanceDynamique(Class classeWD)
	{
		this.classeWD = classeWD;
	}
}
