/*
 * Upper-cases input and groups digits with automatic spaces. A single digit or space typed after
 * 4, 9 or 20 non-space characters gets a space appended, and the caret goes to old length + 2.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.conversion.StringUtils;
import fr.pcsoft.wdjava.framework.ihm.TextInput;

class RibFilter implements TextFilter
{
	final MaskFormatter	owner;
	
	RibFilter(MaskFormatter owner)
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
				// Spaces are removed before counting, so grouping depends on the significant
				// characters only.
				String reCleanText = StringUtils.replace(previousText, " ", "");
				// The added space.
				if(reCleanText.length() == 4 || reCleanText.length() == 9 || reCleanText.length() == 20 )
				{
					// For example, "1234" plus "5" yields "5 ", so groups of 5, 5 and 11
					// characters form.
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
