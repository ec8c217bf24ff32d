package fr.pcsoft.wdjava.framework;

/**
 * Absence de valeur : ce que renvoie un traitement qui ne renvoie rien.
 */
public class WDVoid extends WDObjet
{
	/**
	 * Nom du traitement qui ne renvoie pas de valeur.
	 */
	private final String nom;

	public WDVoid(String nom)
	{
		this.nom = nom;
	}
}
