/*
 * Rewrites input through StringUtils.transform, with two strings decoded once at class load.
 * decodeString XORs each char with a key chosen by i % 5, after toCharArray has applied an extra
 * XOR to any one-char constant. The position and field arguments do not affect the output.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.conversion.StringUtils;
import fr.pcsoft.wdjava.framework.ihm.TextInput;

class VisaCardFormatFilter implements TextFilter
{
	final MaskFormatter owner;
	/**
	 * The static initializer decodes both strings before the constructor or filter can run.
	 */
	private static String[] formatStrings=new String[]{decodeString(toCharArray("")),decodeString(toCharArray(""))};
	VisaCardFormatFilter(MaskFormatter formatter)
	{
		this.owner=formatter;
	}
	private static String decodeString(char[] a)
	{
		char xorValue,m1='\u0069',m2='\u001E',m3=']';
		int i,n;
		// The seed m1 is replaced by a[i] on every pass and so never affects the result.
		for(i=0,n=a.length,xorValue=m1;n>i;++i)
		{
			xorValue=a[i];
			// Keys by i % 5 are '{', 's', m2, m3 and m1; index 4 therefore uses m1.
			switch(i%5)
			{
				case 0:
					xorValue^='{';
					break;
				case 1:
					xorValue^='s';
					break;
				case 2:
					xorValue^=m2;
					break;
				case 3:
					xorValue^=m3;
					break;
				default:
					xorValue^=m1;
					break;
			}
			a[i]=xorValue;
		}
		return new String(a).intern();
	}

	private static char[] toCharArray(String a)
	{
		char x='\u0069';
		char[] r=a.toCharArray();
		// A one-char constant is XORed here and again with '{' at index 0.
		if(r.length==1)
			r[0]^=x;
		return r;
	}
	@Override
	public String filter(String text,int position,TextInput field)
	{
		// The decoded pair is passed in index order, [0] before [1].
		return StringUtils.transform(text,formatStrings[0],formatStrings[1]);
	}

}
