/*
 * Converts inserted mask text to upper case using the default locale's rules, and passes null
 * through unchanged.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.ihm.TextInput;

class UpperCaseFilter implements TextFilter
{
	final MaskFormatter owner;
	
	UpperCaseFilter(MaskFormatter owner)
	{
		this.owner = owner;
	}

	@Override
	public String filter(String text, int offset, TextInput field)
	{
		return text != null?text.toUpperCase():text;
	}
}
