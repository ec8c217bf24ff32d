/*
 * Rewrites the typed text by passing it through StringUtils.transform with two constant strings,
 * which are decoded once when the class loads.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.conversion.StringUtils;
import fr.pcsoft.wdjava.framework.ihm.TextInput;

class AmexCardFormatFilter implements TextFilter
{
	final MaskFormatter owner;
	/**
	 * Both strings are decoded during class initialisation; index 0 and index 1 are passed to
	 * transform in that order.
	 */
	private static String[] formatStrings=new String[]{decodeString(toCharArray("")),decodeString(toCharArray(""))};
	AmexCardFormatFilter(MaskFormatter formatter)
	{
		this.owner=formatter;
	}
	private static String decodeString(char[] a)
	{
		char m1='\u0035',m2='\u001D';
		char m3='!',m4='\u004C',xorValue;
		int i,n;
		for(i=0,n=a.length,xorValue=m3;n>i;++i)
		{
			xorValue=a[i];
			switch(i%5)
			{
				case 0:
					xorValue^=m2;
					break;
				case 1:
					xorValue^=m4;
					break;
				case 2:
					xorValue^=m1;
					break;
				case 3:
					xorValue^=m3;
					break;
				default:
					xorValue^='\u0074';
					break;
			}
			a[i]=xorValue;
		}
		return new String(a).intern();
	}

	private static char[] toCharArray(String a)
	{
		char x='\u0074';
		char[] r=a.toCharArray();
		if(r.length==1)
			r[0]^=x;
		return r;
	}
	@Override
	public String filter(String text,int position,TextInput field)
	{
		return StringUtils.transform(text,formatStrings[0],formatStrings[1]);
	}

}
