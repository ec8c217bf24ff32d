/*
 * When a single ASCII digit is typed and the displayed text already holds 7 characters, appends a
 * check digit computed on all 8 and selects that added digit.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.conversion.StringUtils;
import fr.pcsoft.wdjava.framework.ihm.TextInput;

class CanadaSocialSecurityFilter implements TextFilter
{
	final MaskFormatter owner;
	CanadaSocialSecurityFilter( final MaskFormatter formatter )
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
		if( string.length()==1 )
		{
			char c = string.charAt(0);
			if( Character.isDigit(c) )
			{
				String texte = context.getTexteAffiche();
				// The range test keeps ASCII '0' to '9' only, which isDigit alone would not.
				// Example: with "1234567" shown and '8' typed, computeCheckDigit("12345678") is
				// appended.
				if( texte.length()==7&&c>'/'&&c<':')
				{
					string = string+StringUtils.computeCheckDigit(texte+string);
					// Selection 8 to 9 covers the appended check digit, the ninth character.
					MaskFormatter.getSelectionBounds()[0]=8;
					MaskFormatter.getSelectionBounds()[1]=9;
				}
			}
		}
		return string;
	}
}
