package fr.pcsoft.wdjava.framework.ihm;

/**
 * Champ de saisie de texte sur lequel s'applique un masque de saisie.
 */
public interface TextInput
{
	/**
	 * Retourne le texte affiché dans le champ, avant la saisie en cours.
	 */
	public String getTexteAffiche();

	/**
	 * Retourne la position du début de la sélection.
	 */
	public int getDebutSelection();

	/**
	 * Retourne la position de la fin de la sélection.
	 */
	public int getFinSelection();

	/**
	 * Indique si le focus passe au champ suivant quand la saisie est complète.
	 */
	public boolean isFinSaisieAutomatique();

	/**
	 * Modifie la valeur du champ sans modifier le texte affiché.
	 */
	public void modifValeurInterne(String valeur);

	/**
	 * Sélectionne tout le texte du champ.
	 */
	public void selectionnerTout();
}
