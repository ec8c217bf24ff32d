/*
 * Rewrites input by per-character replacement through StringUtils.replaceCharacters, using two
 * strings decoded once at class load. decode XORs each char with a key that cycles every five
 * positions, after toChars has given any one-char constant an extra XOR. The offset and field are
 * not read.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.conversion.StringUtils;
import fr.pcsoft.wdjava.framework.ihm.TextInput;

class RibFormatFilter implements TextFilter
{

	/**
	 * Static, built once by the class initializer before any filter call.
	 */
	private static String[] strings = {
			// 0
			decode(toChars("")),
			// 1
			decode(toChars(""))

	};
	
	private static String	decode(char[] token)
	{
		int len = token.length;
       	for(int i=0;len > i; i++)
       	{
       		int key;
       		// The key is picked by i % 5, so index 7 uses the same value as index 2.
       		switch(i%5)
       		{
       			case 0:
           			key= (int)0x6E;
           			break;
       			case 1:
           			key= (int)0x3A;
           			break;
       			case 2:
           			key= (int)0x2E;
           			break;
       			case 3:
           			key= (int)0x25;
           			break;
       			default:
           			key= (int)0x13;
       		}
       		int c = token[i];
       		token[i] = (char)(c^key);
       	}
	    // Interning returns the pooled instance for equal text.
	    return new String(token).intern();
	}
	 
	 private static char[] toChars(String txt)
	 {
		 char tokens[] = txt.toCharArray();
		 // Only a one-char constant gets this extra XOR; decode then applies its index-0 key as
		 // well.
		 if (tokens.length==1)
			 tokens[0]^=0x13;
		 return tokens;
	 }
	 	
	final MaskFormatter owner;
	
	RibFormatFilter(MaskFormatter owner)
	{
		this.owner = owner;
	}

	@Override
	public String filter(String text, int offset, TextInput field)
	{
		// Passes strings[1] before strings[0], the reverse of their index order.
		return StringUtils.replaceCharacters(text, strings[1], strings[0]);
	}
}
