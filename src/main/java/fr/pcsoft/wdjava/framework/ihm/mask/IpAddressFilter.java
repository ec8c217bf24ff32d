/*
 * Reacts only to a single typed digit or dot. A second consecutive dot typed at the end of the
 * text is dropped, and two fixed combinations of displayed text and typed digit are replaced by
 * other constants with a new selection.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.ihm.TextInput;

class IpAddressFilter implements TextFilter
{
	private final static String[] C;
	static
	{
		C = new String[]
		{
				unmask(toChars(""))
			,	unmask(toChars(""))
			,	unmask(toChars(""))
			,	unmask(toChars(""))
			};
	}
	// XOR-decodes a string constant with a five-value cyclic key
	private static String unmask( char[] _chars )
	{
		int length = _chars.length;
		// Keys by index modulo 5 are 0x18, 0x61, 0x1f, 0x2f and 0x64, XORed in place; the interned
		// result is returned.
		for(int i=0;length>i;i++)_chars[i]^=((i%5)==4)?0x64:((i%5)==3)?0x2f:((i%5)==2)?0x1f:((i%5)==1)?0x61:0x18;
		return new String(_chars).intern();
	}
	// one-char strings get an extra XOR on their char
	private final static char[] toChars(String _chars)
	{
		char[] chars = _chars.toCharArray();
		if(1==chars.length)chars[0]^=((char)0x64);
		return chars;
	}
	final MaskFormatter owner;
	IpAddressFilter( final MaskFormatter formatter )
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
			if( Character.isDigit(c)||'.'==c )
			{
				String texte = context.getTexteAffiche();
				int l = texte.length();
				// The dot is dropped only when nothing is selected and the cursor sits at the end,
				// right after an existing dot.
				if( '.'==c&&l>0&&texte.charAt(l-1)=='.'&&context.getDebutSelection()==context.getFinSelection()&&context.getFinSelection()==l)
				{
					string = "";
				}else
				if( texte.equals(C[0])&&'7'==c)
				{
					string = C[2];
					// Selects positions 3 to 9 after the C[2] replacement.
					MaskFormatter.getSelectionBounds()[0]=3;
					MaskFormatter.getSelectionBounds()[1]=9;
				}else
				if( texte.equals(C[1])&&'2'==c)
				{
					string = C[3];
					MaskFormatter.getSelectionBounds()[0]=3;
					// This case selects positions 3 to 8 instead, after the C[3] replacement.
					MaskFormatter.getSelectionBounds()[1]=8;
				}
			}
		}
		return string;
	}
}
