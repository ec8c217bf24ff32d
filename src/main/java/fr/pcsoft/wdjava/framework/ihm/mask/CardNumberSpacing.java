package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.conversion.StringUtils;
import fr.pcsoft.wdjava.framework.ihm.TextInput;

class CardNumberSpacing implements TextFilter
{
	final MaskFormatter owner;
	
	CardNumberSpacing(MaskFormatter owner)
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
				String hidden = field.getTexteAffiche();
				String reCleanText = StringUtils.replace(hidden, " ", "");
				if(reCleanText.length() % 4 == 3 && reCleanText.length() < 42)
				{
					text += " ";
					// The new cursor position.
					MaskFormatter.getMatchPositions()[0] = hidden.length() + 2;
					MaskFormatter.getMatchPositions()[1] = hidden.length() + 2;
				}
			}
		}
		return text;
	}
}
