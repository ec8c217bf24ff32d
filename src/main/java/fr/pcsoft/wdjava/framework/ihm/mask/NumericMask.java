/*
 * Validates and formats numeric input for a text field against a numeric mask. setText first
 * expands shortcut names into masks. parsePattern then counts integer, fraction and optional digit
 * slots, notes sign, decimal and percent markers, and builds a validity regex and a DecimalFormat.
 * All later calls read these parsed fields, so setText must run before any formatting method.
 * While the user types, formatText splices the insertion into the displayed text, accepts it only
 * when the whole result matches the regex, and pushes the value into the component's internal
 * value, possibly moving focus on. For display, formatValue stores the canonical internal value
 * and formatDisplay lays the formatted digits back into the mask's layout; normalize cleans free
 * text into formatter output.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDMonetaire;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.conversion.StringUtils;
import fr.pcsoft.wdjava.framework.conversion.ValueConverter;
import fr.pcsoft.wdjava.framework.ihm.NavigableField;
import fr.pcsoft.wdjava.framework.ihm.TextInput;

import java.text.CharacterIterator;
import java.text.DecimalFormat;
import java.text.StringCharacterIterator;
import java.util.Currency;
import java.util.Locale;

public class NumericMask implements MaskHandler
{
	/**
	 * No-break space (U+00A0), which formatDisplay writes where the mask has a space or dot next
	 * to digits.
	 */
	private static final char NBSP = (char)160;

	/**
	 * Mask names that setText swaps for predefined masks taken from strings; each is decoded once
	 * when the class loads.
	 */
	private static final String	secondaryShortcut = decode(toChars(""));
	private static final String	selectAllShortcut = decode(toChars(""));
	private static final String	primaryShortcut = decode(toChars(""));

	/**
	 * The mask as parsed: setText stores the expanded mask here, then parsePattern removes one
	 * symbol of each doubled $ or % and replaces a lone $ with the currency symbol; formatDisplay
	 * walks this text as its layout.
	 */
	private String	text = "";
	private int integerDigits = 0;
	private int fractionDigits = 0;
	private int totalDigits = 0;
	private boolean signAllowed = false;
	private boolean decimalSeen = false;
	private String validityRegex = "";
	/**
	 * Result of the last formatText check, reported by isComplete; setText sets it back to true.
	 */
	private boolean valid = true;
	private DecimalFormat formatter = new DecimalFormat();
	private String pattern = "";
	/**
	 * Index in text of the first '9' or '0', or -1 until one is seen; formatDisplay keeps spaces
	 * and dots that lie before it.
	 */
	private int firstDigitPos = -1;
	/**
	 * Count of '9' slots after the decimal marker; these fraction digits may be left off, so the
	 * formatter's minimum fraction digits is fractionDigits minus this.
	 */
	private int optionalFractionDigits = 0;
    private boolean monetary = false;
	private boolean inTextUpdate = false;
    private boolean percentMode = false;
	/**
	 * Set only by the third shortcut mask; it makes an invalid entry select the whole field, makes
	 * formatDisplay skip the mask layout and makes normalize return its input unchanged.
	 */
	private boolean selectAllOnInvalid = false;
	/**
	 * Overwritten in setText with the default locale's separator; formatter writes this separator
	 * and normalize accepts it, while the mask itself always marks decimals with ','.
	 */
	private char decimalSeparator = ',';
	private TextInput component;

	public NumericMask(TextInput component, boolean monetary)
	{
		this.component = component;
        this.monetary = monetary;
	}

	private String preprocess(String text, boolean isPasting)
	{
		return text;
	}

	/**
	 * Single pass over the mask that fills the counters setText has reset: '9' and '0' are digit
	 * slots, ',' switches to the fraction part, '+' allows a sign, and every other character is
	 * layout. Example: mask "999,90" gives integerDigits 3, fractionDigits 2,
	 * optionalFractionDigits 1 and totalDigits 5.
	 */
	private void parsePattern(String mask)
	{
		CharacterIterator input = new StringCharacterIterator(mask);
		for(char c = input.first(); input.getIndex() < input.getEndIndex(); c = input.next())
		{
			// Position of c in text, which the symbols before it have already shortened or lengthened.
			int pos = input.getIndex() + text.length() - mask.length();
			switch(c)
			{
			case '9':
			case '0':
				if(firstDigitPos == -1)
				{
					firstDigitPos = pos;
				}

				if(!decimalSeen)
				{
					integerDigits++;
				}
				else
				{
					if(c == '9')
					{
						optionalFractionDigits++;
					}
					fractionDigits++;
				}
				totalDigits++;
				break;
			case ',':
				decimalSeen = true;
				break;
			case '+':
				signAllowed = true;
				break;
			case '$':
				// A doubled $ stands for a literal $.
				if(input.getIndex() < mask.length() - 1 && mask.charAt(input.getIndex() + 1) == '$')
				{
					// One $ is dropped from text and the second is skipped in the mask, so text
					// shrinks by one and later pos values shift left; for mask "$$99", the '9' at
					// mask index 2 gets pos 2 + 3 - 4 = 1.
					text = text.substring(0, pos) + text.substring(pos + 1, text.length());
					input.next();
				}
				else
				{
					// Substitute in the currency symbol for the active locale.
					text = text.substring(0, pos) + Currency.getInstance(Locale.getDefault()).getSymbol() + text.substring(pos + 1, text.length());
				}
				break;
			case '%':
				// A doubled % stands for a literal %.
				if(input.getIndex() < mask.length() - 1 && mask.charAt(input.getIndex() + 1) == '%')
				{
					text = text.substring(0, pos) + text.substring(pos + 1, text.length());
					input.next();
				}
				else
				{
					// A lone % makes values percentages: formatText divides them by 100 and
					// formatValue multiplies by 100. The % itself stays in text and is shown as a
					// literal.
					percentMode = true;
				}
				break;
			default:
				break;
			}
		}

		// Build the regex for valid values from the pattern.
		if(totalDigits == 0)
		{
			// With no digit slots the check is one fixed expression. Otherwise it is assembled
			// from fixed fragments plus the integerDigits and fractionDigits counts, with a sign
			// fragment first when '+' was seen.
			validityRegex = strings[3];
		}
		else
		{
			if(signAllowed)
			{
				validityRegex = strings[2];
				validityRegex += strings[4] + integerDigits + "";
			}
			else
			{
				validityRegex = strings[4] + integerDigits + "";
			}

			if(decimalSeen)
			{
				validityRegex += strings[5];
				validityRegex += strings[1] + fractionDigits + strings[7];
			}
			else
			{
				// No decimal.
				validityRegex += strings[0];
			}
		}

		// Rebuild the pattern.
		pattern = "";
		if(decimalSeen)
		{
			pattern += strings[6];
		}

		// applyPattern sets digit limits from the pattern, so the explicit limits below must
		// follow it to take effect; a grouping size of 0 keeps grouping separators out of the
		// output.
		formatter.applyPattern(pattern);
		formatter.setGroupingSize(0);
		formatter.setMaximumIntegerDigits(integerDigits);
		formatter.setMinimumIntegerDigits(1);
		if(decimalSeen)
		{
			// Example: for "999,90" the formatter writes between one and two fraction digits.
			formatter.setMinimumFractionDigits(fractionDigits - optionalFractionDigits);
			formatter.setMaximumFractionDigits(fractionDigits);
		}
	}

	/**
	 * Runs only when the component ends input automatically. It counts digits before and after the
	 * first '.' or ',' in the accepted value and moves focus once every digit slot, or every
	 * fraction slot, is used; the component must be a NavigableField. Example: mask "99,9" with
	 * value "12.3" gives 2 + 1 = 3, which reaches totalDigits.
	 */
	private void autoAdvance(String newContents)
	{
		if(component.isFinSaisieAutomatique())
		{
			int length = newContents.length();
			int integerCount = 0;
			int fractionCount = 0;
			boolean inFraction = false;
			for(int i = 0; i < length; i++)
			{
				char c = newContents.charAt(i);
				if(Character.isDigit(c))
				{
					if(inFraction)
					{
						fractionCount++;
					}
					else
					{
						integerCount++;
					}
				}
				else
				{
					if(c == '.' || c == ',')
					{
						inFraction = true;
					}
				}
			}

			if(fractionCount + integerCount >= totalDigits || (decimalSeen && fractionCount >= fractionDigits))
			{
				((NavigableField)component).transfererFocus();
			}
		}
	}

	/**
	 * XORs each character in place with a key that cycles through five values by index, then
	 * interns the result so that equal constants share one String.
	 */
	private static String decode(char[] token)
	{
		int len = token.length;
       	for(int i = 0; len > i; i++)
       	{
       		int key;
       		switch(i%5)
       		{
				case 0:
           			key = (int)0x79;
           			break;
       			case 1:
           			key = (int)0x68;
           			break;
       			case 2:
           			key = (int)0x48;
           			break;
       			case 3:
           			key = (int)0x05;
           			break;
       			default:
           			key = (int)0x56;
       		}
       		int c = token[i];
       		token[i] = (char)(c ^ key);
       	}
	    return new String(token).intern();
	}

	/**
	 * Copies txt into a fresh array; a single-character input gets one extra XOR before decode
	 * applies its own.
	 */
	private static char[] toChars(String txt)
	 {
		 char tokens[] = txt.toCharArray();
		 if(tokens.length == 1)
		 {
			 tokens[0]^=0x56;
		 }
		 return tokens;
	 }

	/**
	 * Fixed fragments of the validity regex and the format pattern, plus the three predefined
	 * masks (indices 8 to 10) that setText substitutes for the shortcut names.
	 */
	private static String[] strings =
	{
		// 0
		decode(toChars("")),
		// 1
		decode(toChars("")),
		// 2
		decode(toChars("")),
		// 3
		decode(toChars("")),
		// 4
		decode(toChars("")),
		// 5
		decode(toChars("")),
		// 6
		decode(toChars("")),
		// 7
		decode(toChars("")),
		// 8
		decode(toChars("")),
		// 9
		decode(toChars("")),
		// 10
		decode(toChars(""))

	};

	/**
	 * Replaces the selected range of the displayed text with newContents and checks the whole
	 * result, not just the insertion. It returns newContents to accept the edit or "" to reject
	 * it. Example: displayed "12" with an empty selection at 2 and insert "3" checks "123". If the
	 * selection lies outside the displayed text, substring throws and the insertion passes through
	 * unchecked.
	 */
	@Override
	public String formatText(TextInput field, String newContents, int selectionStart, int selectionLength)
	{
		inTextUpdate = false;
		String combined;
		try
		{
			combined = field.getTexteAffiche().substring(0, selectionStart)
					+ newContents
					+ field.getTexteAffiche().substring(selectionStart + selectionLength, field.getTexteAffiche().length());
		}
		catch(StringIndexOutOfBoundsException ex)
		{
			return newContents;
		}
		// The inserted text is returned unchanged when the result is valid.
		if(combined.matches(validityRegex))
		{
			valid = true;
			// The internal value always uses '.', and in percent mode it is stored divided by 100,
			// so typing 50 stores 0.5.
			String value = combined.replace(',', '.');
			if(percentMode)
			{
				value = String.valueOf(ValueConverter.parseDouble(value) / 100.0);
			}
			if(monetary)
			{
				// A monetary field stores the value as WDMonetaire renders it.
				component.modifValeurInterne(new WDMonetaire(value).getString());
			}
			else
			{
				component.modifValeurInterne(value);
			}

			// autoAdvance counts digits in the possibly divided value, not in the typed text.
			autoAdvance(value);
		}
		else
		{
			valid = false;
			if(selectAllOnInvalid)
			{
				field.selectionnerTout();
			}
			// Empty text tells the caller to insert nothing.
			newContents = "";
		}
		return newContents;
	}

	/**
	 * Runs the same check as the four-argument formatText, but only for selectionStart >= 0; a
	 * negative start returns newContents as given. It also records inTextUpdate and first passes
	 * the insertion through preprocess, which returns it as is.
	 */
	@Override
	public String formatText(TextInput field, String newContents, int selectionStart, int selectionLength, boolean isPasting, boolean inTextUpdate)
	{
		if(selectionStart >= 0)
		{
			this.inTextUpdate = inTextUpdate;
			newContents = preprocess(newContents, isPasting);
			String combined;
			try
			{
				combined = field.getTexteAffiche().substring(0, selectionStart)
						+ newContents
						+ field.getTexteAffiche().substring(selectionStart + selectionLength, field.getTexteAffiche().length());
			}
			catch(StringIndexOutOfBoundsException ex)
			{
				return newContents;
			}
			// The inserted text is returned unchanged when the result is valid.
			if(combined.matches(validityRegex))
			{
				valid = true;
				String value = combined.replace(',', '.');
				if(percentMode)
				{
					value = String.valueOf(ValueConverter.parseDouble(value) / 100.0);
				}
				if(monetary)
				{
					component.modifValeurInterne(new WDMonetaire(value).getString());
				}
				else
				{
					component.modifValeurInterne(value);
				}

				autoAdvance(value);
			}
			else
			{
				valid = false;
				if(selectAllOnInvalid)
				{
					field.selectionnerTout();
				}
				newContents = "";
			}
		}
		return newContents;
	}

	@Override
	public void reset()
	{
		// Clears the references to the component, formatter and parsed mask texts, which setText,
		// formatText and formatDisplay all read.
		text = null;
		validityRegex = null;
		formatter = null;
		pattern = null;
		component = null;
	}

	@Override
	public void setText(String newMask)
	{
		// Read before anything is reset: a previous mask text that is not empty means the
		// component already holds a value, which must be redisplayed under the new mask.
		boolean hadValue = ! text.equals("");

		// Reset the parsing state.
		integerDigits = 0;
		fractionDigits = 0;
		totalDigits = 0;
		signAllowed = false;
		decimalSeen = false;
		validityRegex = "";
		valid = true;
		formatter = new DecimalFormat();
		decimalSeparator = formatter.getDecimalFormatSymbols().getDecimalSeparator();
		pattern = "";
		firstDigitPos = -1;
		optionalFractionDigits = 0;
		percentMode = false;
		selectAllOnInvalid = false;

		// Shortcut names are swapped for predefined masks; only the third also turns on
		// selectAllOnInvalid.
		if(newMask.equals(primaryShortcut))
		{
			newMask = strings[10];
		}
		else
		{
			if(newMask.equals(secondaryShortcut))
			{
				newMask = strings[9];
			}
			else
			{
				if(newMask.equals(selectAllShortcut))
				{
					newMask = strings[8];
					selectAllOnInvalid = true;
				}
			}
		}

		text = newMask;
		// text must equal the mask when parsing starts, because parsePattern's pos arithmetic
		// relies on the two lengths starting equal.
		parsePattern(text);
		// Le texte est reevalue.
		if(hadValue)
		{
			((NavigableField) component).setValeur(((NavigableField) component).getValeur().getString());
		}
	}

	@Override
	public boolean isComplete()
	{
		// Reports only whether the last formatText result matched, not whether every slot is
		// filled.
		return valid;
	}

	@Override
	public final int getSelectionStart()
	{
		return 0;
	}

	@Override
	public final int getSelectionEnd()
	{
		return 0;
	}

	/**
	 * Formats the number with formatter, then copies it into the mask layout: the integer part
	 * right to left from the slots before the mask's ',', then the fraction part left to right
	 * after it. Example: with mask "999,99" and value "12.5", the formatter gives 12, separator,
	 * 5; the '9' slots take 2 and 1 and the third stays empty; then come the separator, 5 and one
	 * empty slot.
	 */
	public String formatDisplay(String newContents)
	{
		// Normalize the decimal separator.
		String internalRepresentation = newContents.replace(',', '.');
		// In this mode the mask layout is not used; StringUtils formats the component's current
		// value instead, and newContents is ignored.
		if(selectAllOnInvalid)
		{
			return StringUtils.formatNumber(ValueConverter.parseDouble(((NavigableField) component).getString()), 5182);
		}

		double value = ValueConverter.parseDouble(internalRepresentation);

		String result = formatter.format(value);

		// Reapply the mask.
		StringBuffer	buffer = new StringBuffer("");
		String preMinus = "";
		// A negative number shows its minus only where the mask has '+'; a mask without '+' shows
		// no sign.
		if(value < 0)
		{
			preMinus = "-";
			// Kill the minus sign in the real data.
			result = result.substring(1, result.length());
		}
		int dataIndex;
		int maskIndex;
		if(decimalSeen)
		{
			maskIndex = text.indexOf(',') - 1;
			// When result has no separator, indexOf gives -1, so dataIndex is -2 and falls back to
			// the last character.
			dataIndex = result.indexOf(decimalSeparator) - 1;
			if(dataIndex < -1)
			{
				dataIndex = result.length() - 1;
			}
		}
		else
		{
			maskIndex = text.length() - 1;
			dataIndex = result.length() - 1;
		}
		boolean dataDone = dataIndex < 0;
		for(; maskIndex >= 0; maskIndex--)
		{
			char maskChar = text.charAt(maskIndex);
			char replDig;
			if(! dataDone)
			{
				replDig = result.charAt(dataIndex);
			}
			else
			{
				replDig = '\0';
			}
			if(!dataDone && replDig == '-')
			{
				dataIndex--;
			}
			switch(maskChar)
			{
			case '9':
				if(! dataDone)
				{
					buffer.insert(0, replDig);
					dataIndex--;
				}
				break;
			case '0':
				if(! dataDone)
				{
					buffer.insert(0, replDig);
					dataIndex--;
				}
				else
				{
					// An empty '0' slot is padded with '0'; for example, mask "000" with 5 shows
					// "005".
					buffer.insert(0, '0');
				}
				break;
			case '+':
				buffer.insert(0, preMinus);
				break;
			case ' ':
			case '.':
				// Between digits, and before the first digit slot, spaces and dots become no-break
				// spaces; in the run of empty slots left of the number they are dropped. For
				// example, mask "9 999" shows 1234 with a no-break space after the 1, but shows 12
				// as "12".
				if(maskIndex < firstDigitPos || !dataDone)
				{
					buffer.insert(0, NBSP);
				}
				break;
			default:
				buffer.insert(0, maskChar);
				break;
			}
			if(! dataDone && dataIndex < 0)
			{
				// Out of data but still on mask.
				dataDone = true;
				// Reset only to keep the index in range; from now on dataDone decides every
				// remaining slot.
				dataIndex = 0;
			}
		}

		if(decimalSeen)
		{
			maskIndex = text.indexOf(',') + 1;
			dataIndex = result.indexOf(decimalSeparator) + 1;
			if(dataIndex == 0)
			{
				// No decimal point.
				dataIndex = result.length();
			}
			else
			{
				// The separator is written only when the formatted number has a fraction, so a
				// whole number shows no decimal part even if the mask has one.
				buffer.append(decimalSeparator);
			}
			dataDone = dataIndex >= result.length();
			while(maskIndex < text.length())
			{
				char maskChar = text.charAt(maskIndex);
				char replDig;
				if(! dataDone)
				{
					replDig = result.charAt(dataIndex);
				}
				else
				{
					replDig = '\0';
				}
				switch(maskChar)
				{
				case '9':
				case '0':
					if(! dataDone)
					{
						buffer.append(replDig);
						dataIndex++;
					}
					break;
				case '.':
				case ' ':
					if(! dataDone)
					{
						buffer.append(NBSP);
					}
					else
					{
						// Once the digits run out, fraction spaces and dots stay as ordinary
						// spaces instead of being dropped.
						buffer.append(' ');
					}
					break;
				case '+':
					buffer.append(preMinus);
					break;
				default:
					buffer.append(maskChar);
					break;
				}
				if(! dataDone && dataIndex >= result.length())
				{
					// Out of data but still on mask.
					dataDone = true;
					dataIndex = 0;
				}
				maskIndex++;
			}
		}
		return buffer.toString();
	}

	/**
	 * Stores the canonical internal form of newContents in the component, then builds the display.
	 * Percent values are shown times 100, and a number whose integer part is too long for the mask
	 * is shown as a row of '+'. Example: mask "99" with value 123 shows "++".
	 */
	public String formatValue(String newContents)
	{
		double value = ValueConverter.parseDouble(newContents);

		// Normalize the value using the external representation.
		if(monetary)
		{
			component.modifValeurInterne(new WDMonetaire(newContents).getString());
		}
		else
		{
			// A value with no fractional part is stored as WDEntier, and any other value as
			// WDReel.
			if(value - (int) value == 0)
			{
				component.modifValeurInterne(new WDEntier(value).getString());
			}
			else
			{
				component.modifValeurInterne(new WDReel(value).getString());
			}
		}

		if(percentMode)
		{
			value = value * 100.0;
		}

		int maxIntegerDigits = integerDigits;

		// When signed and negative, add one for the minus sign.
		if(signAllowed && value < 0)
		{
			maxIntegerDigits++;
		}

		String result;

		// The long's text includes any minus sign, which is why a signed negative value gets one
		// more place; with mask "+99", -12 gives "-12", length 3, within 2 + 1.
		if(new Long((long) value).toString().length() > maxIntegerDigits)
		{
			// Too many integer digits: fill with plus signs.
			StringBuffer buffer = new StringBuffer("");

			for(int n = 0; n < integerDigits; n++)
			{
				buffer.append('+');
			}
			result = buffer.toString();
		}
		else
		{
			// formatDisplay parses the double's text form again and lays that out.
			result = formatDisplay("" + value);
		}

		return result;
	}

	/**
	 * Turns free text into formatter output. Empty text becomes zero, formatted with the mask's
	 * fraction digits. Other text is stripped to digits, the first locale separator (written as
	 * '.') and the first '-' in its place, then parsed as a double if a separator was kept or as a
	 * long otherwise. Example with ',' as separator: "1 234,5" becomes "1234.5" before formatting.
	 * If parsing fails, as for "5-", the input comes back unchanged; in select-all mode it always
	 * does.
	 */
	public String normalize(String newContents)
	{
		if(!selectAllOnInvalid)
		{
			if(newContents.equals(""))
			{
				// Format zero as the default value.
				newContents = formatter.format(0D);
			}
			else
			{
				// Keep only digits, the first decimal separator and the first minus sign.
				StringBuffer	buffer = new StringBuffer("");
			    StringCharacterIterator input = new StringCharacterIterator(newContents);
			    boolean isDouble = false;
			    boolean periodSeen = false;
			    boolean dashSeen = false;
			    for(char c = input.first(); input.getIndex() < input.getEndIndex(); c = input.next())
				{
			    	if(Character.isDigit(c))
			    	{
			    		buffer.append(c);
			    	}
			    	else
			    	{
			    		if(c == decimalSeparator)
			    		{
			    			if(! periodSeen)
			    			{
					    		buffer.append('.');
					    		isDouble = true;
					    		periodSeen = true;
			    			}
			    			// Deuxieme . est ignore.
			    		}
			    		else
			    		{
			    			if(c == '-')
			    			{
			    				if(! dashSeen)
			    				{
			    					buffer.append('-');
			    					dashSeen = true;
			    				}
			    				// Les seconds indicateurs de negatif sont ignores.
			    			}
			    			// L'indicateur de positif, +, n'est pas inscrit.
			    		}
			    	}
				}
				try
				{
					if(isDouble)
					{
						newContents = formatter.format(Double.parseDouble(buffer.toString()));
					}
					else
					{
						newContents = formatter.format(Long.parseLong(buffer.toString()));
					}
				}
				catch(Exception ex)
				{
					// Leave the text unchanged when it cannot be parsed.
				}
			}
		}
		return newContents;
	}

	/**
	 * True when the mask has a decimal marker or a lone %, the two cases where stored values can
	 * be fractional.
	 */
	public boolean hasDecimalsOrPercent()
	{
		return decimalSeen || percentMode;
	}

	public final boolean isSigned()
	{
		return signAllowed;
	}

	public final boolean hasDecimals()
	{
		return decimalSeen;
	}
}
