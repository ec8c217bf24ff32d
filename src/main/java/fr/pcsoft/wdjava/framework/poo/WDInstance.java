package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Instance qui enveloppe un objet créé par un allocateur.
 */
public class WDInstance extends WDObjet
{
	private WrappableObject objet;

	public WDInstance(WrappableObject objet)
	{
		this.objet = objet;
	}

	/**
	 * L'instance est aussi du type de l'objet qu'elle enveloppe.
	 */
	@Override
	public Object checkType(Class c)
	{
		Object retour = super.checkType(c);
		// The wrapper's own match wins. Only when there is none is the wrapped object returned,
		// not the wrapper.
		return (retour == null && c.isInstance(objet)) ? objet : retour;
	}
}
