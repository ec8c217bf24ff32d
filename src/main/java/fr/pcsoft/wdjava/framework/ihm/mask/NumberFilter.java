/*
 * Auto-inserts a decimal point during numeric typing. When a digit is typed at the end of the
 * text, with no selection, right after another digit, '.' is appended to it. The caret index is
 * written into the static MaskFormatter.getSelectionBounds() array.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.ihm.TextInput;

class NumberFilter implements TextFilter
{
	final MaskFormatter owner;
	NumberFilter(MaskFormatter formatter)
	{
		this.owner=formatter;
	}
	@Override
	public String filter(String text,int position,TextInput field)
	{
		// Si une gestion decimale automatique via les touches numerique
		if(text.length()==1)
		{
			final String s=field.getTexteAffiche();
			final int deb=field.getDebutSelection();
			final int fin=field.getFinSelection();
			// Applies only with an empty selection and the caret at the very end; position >= 1
			// guarantees a previous character to read.
			if(deb==fin&&position>=1&&position==s.length())
			{
				final char carPrec=s.charAt(position-1);
				final char car=text.charAt(0);
				// The displayed text may hold at most 12 characters. For example, "1" with "2"
				// typed yields "2.", the field reads "12.", and the caret moves two places.
				if(Character.isDigit(carPrec)&&Character.isDigit(car)&&s.length()+1<14)
				{
					// Ajout du dernier caractere et le point decimal
					text+='.';
					MaskFormatter.getSelectionBounds()[0]=field.getDebutSelection()+2;
					MaskFormatter.getSelectionBounds()[1]=field.getDebutSelection()+2;
				}
			}
		}
		return text;
	}

}
