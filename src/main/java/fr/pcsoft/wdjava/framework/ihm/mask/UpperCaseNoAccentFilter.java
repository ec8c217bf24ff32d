/*
 * Upper-cases text after passing it through StringUtils.normalize; position and context are
 * ignored.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.conversion.StringUtils;
import fr.pcsoft.wdjava.framework.ihm.TextInput;

class UpperCaseNoAccentFilter implements TextFilter
{
	final MaskFormatter owner;
	UpperCaseNoAccentFilter( final MaskFormatter formatter )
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
		// A null input is returned as null instead of failing.
		if( string != null )
		{
			// toUpperCase() without a locale uses the default locale's case rules.
			return StringUtils.normalize(string).toUpperCase();
		}
		return string;
	}
}
