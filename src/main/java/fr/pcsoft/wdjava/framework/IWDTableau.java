package fr.pcsoft.wdjava.framework;

/**
 * Tableau (simple ou associatif) de valeurs.
 */
public interface IWDTableau
{
	/**
	 * Nombre de dimensions du tableau.
	 */
	int getNbDimension();

	/**
	 * Nombre d'éléments de la dimension donnée (la première dimension est 1).
	 */
	long getNbElement(int dimension);

	/**
	 * Type (code de type) des éléments.
	 */
	int getTypeElement();

	/**
	 * Indique si les éléments sont des objets d'une classe.
	 */
	boolean isTableauClasse();

	/**
	 * Nom de la classe des éléments d'un tableau de classes.
	 */
	String getNomClasse();
}
