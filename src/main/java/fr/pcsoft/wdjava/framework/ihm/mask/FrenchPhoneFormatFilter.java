/*
 * Keeps only the digits of the text and groups them in pairs separated by dots. An odd count puts
 * one digit alone in front.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.ihm.TextInput;

class FrenchPhoneFormatFilter implements TextFilter
{
	final MaskFormatter owner;
	
	FrenchPhoneFormatFilter(MaskFormatter owner)
	{
		this.owner = owner;
	}

	@Override
	public String filter(String text, int offset, TextInput field)
	{
		// The empty text is returned unchanged; a text with no digit becomes empty.
		if(! text.equals(""))
		{
			StringBuffer buffer = new StringBuffer();
			int len = text.length();
			StringBuffer digits = new StringBuffer();
			for(int i = 0; i < len; i++)
			{
				char c = text.charAt(i);
				if(Character.isDigit(c))
				{
					digits.append(c);
				}
			}
			// Even or odd number of digits?
			len = digits.length();
			boolean oddSituation = len % 2 != 0;
			int i = 0;
			if(oddSituation)
			{
				// Just one digit.
				buffer.append(digits.charAt(i));
				i++;
				// Separator.
				if(len > 1)
				{
					buffer.append('.');
				}
			}
			for(; i < len; i += 2)
			{
				buffer.append(digits.charAt(i));
				// Safe because the digits left after the optional single one are always even in
				// number.
				buffer.append(digits.charAt(i + 1));
				// Separator.
				if(i + 2 < len)
				{
					buffer.append('.');
				}
			}
			text = buffer.toString();
		}
		return text;
	}
}
