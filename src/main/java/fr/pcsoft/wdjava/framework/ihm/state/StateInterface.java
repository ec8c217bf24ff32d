package fr.pcsoft.wdjava.framework.ihm.state;

/**
 * Etat d'un composant : valeur, taille, bornes, activation.
 */
public interface StateInterface
{
	int getValue();

	void setValue(int value);

	int getSize();

	void setSize(int size);

	/**
	 * The interface imposes no order between min, max and value; each implementation decides.
	 */
	int getMax();

	void setMax(int max);

	int getMin();

	void setMin(int min);

	boolean isEnabled();

	void setFlag(boolean state);
}
