/*
 * Inserts a space before every character whose index is a positive multiple of 3, so "123456789"
 * becomes "123 456 789".
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.ihm.TextInput;

class SirenFormatFilter implements TextFilter
{
	final MaskFormatter owner;
	SirenFormatFilter( final MaskFormatter formatter )
	{
		super();
		owner = formatter;
	}
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.mask.TextFilter#filter(java.lang.String, int, fr.pcsoft.wdjava.framework.ihm.TextInput)
	 */
	@Override
	public String filter( String string , int position , TextInput context )
	{
		int length = string.length();
		// The capacity allows for two spaces, the count for nine characters; longer text simply
		// grows the buffer.
		StringBuffer nstring = new StringBuffer(length+2);
		// Counts every character, not only digits, so letters or spaces already present shift the
		// grouping.
		int digits = 0;
		char c;
		for(int i=0;length>i;i++)
		{
			c = string.charAt(i);
			if(0<digits&&0==digits%3)nstring.append(' ');
			nstring.append(c);
			digits++;
		}
		return nstring.toString();
	}
}
