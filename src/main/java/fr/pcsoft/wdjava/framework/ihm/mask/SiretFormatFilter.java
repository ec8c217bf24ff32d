/*
 * Inserts a space before indexes 3, 6 and 9 only, so "12345678901234" becomes "123 456 789 01234".
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.ihm.TextInput;

class SiretFormatFilter implements TextFilter
{
	final MaskFormatter owner;
	
	SiretFormatFilter(MaskFormatter owner)
	{
		this.owner = owner;
	}

	@Override
	public String filter(String text, int offset, TextInput field)
	{
		int len = text.length();
		// Capacity covers the three possible spaces.
		StringBuffer result = new StringBuffer(len + 3);
		int counter = 0;
		// A space every three characters, up to the ninth.
		for(int i = 0; i < len; i++)
		{
			char c = text.charAt(i);
			// counter <= 9 stops grouping after the third space, leaving the tail as one block.
			if(counter > 0 && counter % 3 == 0 && counter <= 9)
            {
				result.append(' ');
            }
			result.append(c);
			counter++;
		}
		return result.toString();
	}
}
