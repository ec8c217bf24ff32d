package fr.pcsoft.wdjava.framework.ihm.mask;

import java.util.Arrays;

public class MaskedText
{
	private final char[] allowedMaskChars={'#','U'};
	private final char escapeChar='\'';
	private String text="";
	private String maskedText="";
	private int cursorPosition=0;

	private char applyMaskChar(char car,char maskChar)
	{
		switch(maskChar)
		{
			case '#':
				if(Character.isDigit(car))
					return car;
				else
					return '\u0004';
			case 'U':
				if(Character.isLetter(car))
					car=Character.toUpperCase(car);
				else
					car='\u0004';
				return car;
			default:
				return '\u0004';
		}
	}

	public void clear()
	{
		text="";
		maskedText="";
	}

	public void insertText(int debut,int longueur,String newText)
	{
		int nbEscapedChar=0,i,max,idxSrc=0;
		max=text.length();
		StringBuffer s=new StringBuffer(maskedText);
		for(i=0;i<max;++i)
		{
			char car=text.charAt(i);
			if(Arrays.binarySearch(allowedMaskChars,car)>-1)
			{
				if(i-nbEscapedChar>=debut)
				{
					if(idxSrc<newText.length())
					{
						if(applyMaskChar(newText.charAt(idxSrc),car)!='\u0004')
						{
							s.setCharAt(i-nbEscapedChar,newText.charAt(idxSrc));
							idxSrc++;
						}
						else
							return;
					}
					else
					{
						if(i-nbEscapedChar<debut+longueur)
						{
							s.setCharAt(i-nbEscapedChar,'_');
							idxSrc++;
						}
						else
							break;
					}
				}
			}
			else
			if(car==escapeChar)
			{
				nbEscapedChar++;
				++i;
			}
		}
		cursorPosition=Math.min(max,newText.length()+debut);
		maskedText=s.toString();
	}

	public void setText(String txt)
	{
		text=txt;
		int max=text.length(),i;
		StringBuffer s=new StringBuffer(txt.length());
		char car;
		for(i=0;i<max;++i)
		{
			car=txt.charAt(i);
			if(Arrays.binarySearch(allowedMaskChars,car)>-1)
				s.append('_');
			else
			{
				if(car==escapeChar)
				{
					if(++i<max)
						s.append(text.charAt(i));
				}
				else
					s.append(car);
			}
		}
		maskedText=s.toString();
	}

	public String getMaskedText()
	{
		return maskedText;
	}

	public void insert(String txt)
	{
		insertText(0,maskedText.length(),txt);
	}

	public int getCursorPosition()
	{
		return cursorPosition;
	}
}
