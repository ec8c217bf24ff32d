/*
 * Package-private contract that maps text, a position and an input field to a string.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.ihm.TextInput;

interface TextFilter
{
	public String filter(String text,int position,TextInput field);
}
