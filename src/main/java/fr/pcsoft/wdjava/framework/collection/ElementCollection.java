/*
 * Contract for a collection of WDObjet values, reachable by long index or by name, with add,
 * insert, remove, sort, search and iteration through an IWDParcours built from up to four element
 * arguments and two sort flags.
 */
package fr.pcsoft.wdjava.framework.collection;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;

public interface ElementCollection {

	public WDObjet getElementByIndice(long _indice);
	public WDObjet getElementByName(String _nomElement);
	public long getNbElementTotal();
	public boolean isAlloue();
	public int getTypeElement();
	public void supprimerTout();
	public int ajouterElement(WDObjet _element);
	public void insererElement(WDObjet _element, WDObjet _indiceInsertion);
	public void supprimerElement(WDObjet _element);
	public void trier(int _nTriCroissant,WDObjet _element);
	public WDObjet creerVariableParcours();
	public int chercher(int _nTriCroissant, WDObjet[] wdObjets);
	public IWDParcours creerParcours(WDObjet _element, WDObjet _element1, WDObjet _element2, WDObjet _element3, boolean _bTriCroissant, boolean _bTriMap);
}
