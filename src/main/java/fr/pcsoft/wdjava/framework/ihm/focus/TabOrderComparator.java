package fr.pcsoft.wdjava.framework.ihm.focus;

import fr.pcsoft.wdjava.framework.ihm.TabContainer;

import java.util.Comparator;

/**
 * Discriminant pour l'organisation par numéro de tabulation des objets obtenant le focus
 * voir classe TabContainer
 * 
 */
public class TabOrderComparator implements Comparator {

	/* (non-Javadoc)
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	@Override
	public int compare(Object o1, Object o2) {
		int np1 = ( (TabContainer) o1 )._getNumTab();
		int  np2 = ( (TabContainer) o2 )._getNumTab();
		return np1==np2? 0:(np1>np2?1:-1);
	}

}
