/*
 * Translates characters of the typed text with StringUtils.translate, using two constant strings
 * decoded in the static block. The position and the input field are ignored, and the owning
 * formatter is only stored.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.conversion.StringUtils;
import fr.pcsoft.wdjava.framework.ihm.TextInput;

class BelgiumSocialSecurityFormatFilter implements TextFilter
{
	/**
	 * Filled once by the static block below; C[0] is passed to translate before C[1].
	 */
	private final static String[] C;
	static
	{
		C = new String[]
		{
				unmask(toChars(""))
			,	unmask(toChars(""))
			};
	}
	// XOR-decodes a string constant with a five-value cyclic key
	private static String unmask( char[] _chars )
	{
		int length = _chars.length;
		// Keys by index modulo 5 are 0x7c, 0x2b, 0x0e, 0x43 and 0x5d. For example, index 7 gives 7
		// % 5 = 2 and is XORed with 0x0e.
		for(int i=0;length>i;i++)_chars[i]^=((i%5)==4)?0x5d:((i%5)==3)?0x43:((i%5)==2)?0x0e:((i%5)==1)?0x2b:0x7c;
		return new String(_chars).intern();
	}
	// one-char strings get an extra XOR on their char
	private final static char[] toChars(String _chars)
	{
		char[] chars = _chars.toCharArray();
		// The extra key is 0x5d, the same value decoding uses at index 4.
		if(1==chars.length)chars[0]^=((char)0x5d);
		return chars;
	}
	final MaskFormatter owner;
	BelgiumSocialSecurityFormatFilter( final MaskFormatter formatter )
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
		return StringUtils.translate( string , C[0] , C[1] );
	}
}
