/*
 * Upper-cases the typed text. When a single digit or space is typed, it adds a space after each
 * group of four characters of the displayed text, spaces excluded, and moves the cursor past that
 * space.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.conversion.StringUtils;
import fr.pcsoft.wdjava.framework.ihm.TextInput;

class BankAccountFilter implements TextFilter
{
	final MaskFormatter owner;
	
	BankAccountFilter(MaskFormatter owner)
	{
		this.owner = owner;
	}

	@Override
	public String filter(String text, int offset, TextInput field)
	{
		text = text.toUpperCase();
		if(text.length() == 1)
		{
			char c = text.charAt(0);
			if(Character.isDigit(c) || c == ' ')
			{
				// The former value.
				String previousText = field.getTexteAffiche();
				String reCleanText = StringUtils.replace(previousText, " ", "");
				// Example: 7 characters without spaces plus the one typed make 8, a multiple of
				// four, so a space follows. The limit of 42 stops the grouping after 40
				// characters.
				if(reCleanText.length() % 4 == 3 && reCleanText.length() < 42)
				{
					text += " ";
					// The new cursor position.
					MaskFormatter.getSelectionBounds()[0] = previousText.length() + 2;
					MaskFormatter.getSelectionBounds()[1] = previousText.length() + 2;
				}
			}
		}
		return text;
	}
}
