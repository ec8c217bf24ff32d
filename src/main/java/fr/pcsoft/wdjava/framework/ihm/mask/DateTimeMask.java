/*
 * Drives a masked field for dates, times or both. setText turns a mask pattern into a per-position
 * list of MaskCursor tokens and a placeholder string kept in a MaskedText buffer. formatText runs
 * input through acceptChar and a per-field digit check that also moves the selection. It then
 * writes the result into the buffer, reparses the buffer into a WDDate and/or WDHeure, and gives
 * the control the value built by buildText. parseValue goes the other way: it splits a stored
 * value by the return format set in setFormatName and renders it through formatValue.
 * setFormatName should precede setText, because the combined flag it sets steers parseMask.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.conversion.StringUtils;
import fr.pcsoft.wdjava.framework.ihm.NavigableField;
import fr.pcsoft.wdjava.framework.ihm.TextInput;
import fr.pcsoft.wdjava.framework.log.Logger;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.Iterator;

public class DateTimeMask implements MaskHandler
{
	/**
	 * Marks an unfilled position in masked text. parseDate, parseTime and the digit checks treat a
	 * field slot holding it as not yet typed. formatValue writes it for time fields when a
	 * combined value has no time.
	 */
	public final static char CARACTERE_VIDE	= '_';

	/**
	 * Return format codes. They select how parseValue splits a stored value and how buildText lays
	 * one out; getTypeCode and getTypeName map names to and from these codes.
	 */
	public final static int TYPE_RETOUR_TEL_QUEL 			= 0;
	public final static int TYPE_RETOUR_AAAAMMJJ 		= 1;
	public final static int TYPE_RETOUR_AAMMJJ 			= 2;
	public final static int TYPE_RETOUR_AAAAMMJJ2			= 3;
	public final static int TYPE_RETOUR_JJMMAAAA 			= 4;
	public final static int TYPE_RETOUR_JJMMAA  			= 5;
	public final static int TYPE_RETOUR_MMJJAAAA 		= 6;
	public final static int TYPE_RETOUR_MMJJAA   			= 7;
	public final static int TYPE_RETOUR_AAAAMMJJHHmmSS	= 8;
	public final static int TYPE_RETOUR_HHMM				= 9;
	public final static int TYPE_RETOUR_HHMMSS				= 10;
	public final static int TYPE_RETOUR_HHMMSSCC		= 11;
	public final static int TYPE_RETOUR_HHMMSS2		= 12;
	public final static int TYPE_RETOUR_JJMMAAAA2	= 13;
	public final static int TYPE_RETOUR_AAAAMMJJHHmmSSCCC		= 14;

	private final static int BASE_YEAR	= 1900;

	private final static int MAX_YEAR	= 2089;

	// Token type codes
	private final static int TOKEN_YEAR4 = 0;
	private final static int TOKEN_YEAR2 = 1;
	private final static int TOKEN_MONTH_NAME = 2;
	private final static int TOKEN_MONTH_ABBR = 3;
	private final static int TOKEN_MONTH2 = 4;
	private final static int TOKEN_MONTH1 = 5;
	private final static int TOKEN_DAY_NAME = 6;
	private final static int TOKEN_DAY_ABBR = 7;
	private final static int TOKEN_DAY2 = 8;
	private final static int TOKEN_DAY1 = 9;
	/**
	 * Time codes rise from 10 in field order, so the largest one seen in a mask (maxTimeCurs)
	 * tells buildText whether minutes, seconds or finer fields exist. For example, a mask with
	 * hours and minutes only gives 12, which is below TOKEN_SECOND.
	 */
	private final static int TOKEN_HOUR2 = 10;
	private final static int TOKEN_HOUR1 = 11;
	private final static int TOKEN_MINUTE = 12;
	private final static int TOKEN_SECOND = 13;
	private final static int TOKEN_CENTISECOND = 14;
	private final static int CODE_15 = 15;
	private final static int TOKEN_AMPM = 16;
	private final static int TOKEN_MILLISECOND = 17;

	/**
	 * Strings built once at class load by decodeString. The rest of the class reads them only by
	 * index, as mask keywords, format names, digit bounds and fill text.
	 */
	private static String[] LABELS = new String[] { 
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
	};

	/**
	 * Pattern installed by setText, after any substitution of the project default. checkAMPM, the
	 * month-mask tests and formatValue read it again later.
	 */
	private String mask = "";

	/**
	 * Placeholder text that parseMask builds in step with tokens and then cuts to the span of the
	 * fields.
	 */
	private StringBuffer displayText = new StringBuffer("");

	/**
	 * True for a date field (which may also carry time when combined) and false for a time-only
	 * field; fixed by the constructor.
	 */
	private boolean dateMode = true;

	/**
	 * Set by setFormatName when the return format holds both date and time. It lets a date-mode
	 * mask also turn hour, minute, second and fraction letters into fields.
	 */
	private boolean combined = false;

	private final int flags;



	/**
	 * Starts with no tokens and no field maximum seen (-1). The return format defaults to
	 * year-month-day in date mode and to hour-minute-second in time mode. setText must still be
	 * called to install a mask.
	 */
	public DateTimeMask(TextInput control, boolean dateMode)
	{
		flags = 0;
		tokens = new ArrayList();
		maxDateCurs = -1;
		maxTimeCurs = -1;
		this.dateMode = dateMode;
		this.control = control;

		if (this.dateMode)
		{
			formatType = TYPE_RETOUR_AAAAMMJJ;
		}
		else
		{
			formatType = TYPE_RETOUR_HHMMSS;
		}

		buffer = new MaskedText();
	}


	/**
	 * After this the handler holds no mask, tokens, values, control or buffer, so any later method
	 * that reaches them would fail on null.
	 */
	@Override
	public void reset() 
	{
		mask = null;
		displayText = null; 
		if (tokens != null)
		{
			tokens.clear();
			tokens = null;
		}
		date = null;
		time = null;
		control = null;
		if (buffer != null) 
		{
			buffer.clear();
			buffer = null;
		}
	}

	@Override
	public int getSelectionStart() {
		return selectionStart;
	}


	@Override
	public int getSelectionEnd() {
		return selectionEnd;
	}


	public int getOffset() {
		return 0;
	}	

	/**
	 * Returns the same masked text that parseDate and parseTime read fields from.
	 */
	public String getText() 
	{
		return buffer.getMaskedText();
	}


	/**
	 * Applies one edit at offset that replaces length characters. A non-empty character is typed
	 * input: acceptChar checks it against the token at offset and may expand it, since one year
	 * digit can come back with a prefix. An empty result rejects the key, and LABELS[0] marks a
	 * separator that only moved the selection. An empty character is a deletion and goes straight
	 * into the buffer.
	 */
	@Override
	public String formatText(TextInput input, String character, int offset, int length)
	{
		String acceptedText = "";
		String maskedText = "";

		try 
		{
			if (!character.equals("")) 
			{
				// Collapses the selection to the offset first. The digit checks reached through
				// acceptChar overwrite it with the slot or field to select next.
				selectionStart = offset;
				selectionEnd = offset;			

				// Only the first character of the string is examined.
				acceptedText = acceptChar(character.charAt(0), offset);			

				if (acceptedText.equals("")) 
				{
					// On a rejected key, the selection already held by the control is kept, so the
					// caret does not move.
					selectionStart = input.getDebutSelection ();			
					selectionEnd = input.getFinSelection();
				}
				else if (!acceptedText.equals(LABELS[0])) 
				{
					// After the buffer changes, the date is reparsed from the whole masked text,
					// and the time too when combined. Partly filled fields then fall back to the
					// defaults in parseDate and parseTime.
					buffer.insertText(offset, length, acceptedText);

					if (dateMode)
					{					
						date = parseDate(buffer.getMaskedText());

						if (combined)
						{
							time = parseTime(buffer.getMaskedText());
						}					
					}
					else
					{
						time = parseTime(buffer.getMaskedText ());
					}	

					// Passes the normalized value to the control; with true, fields absent from
					// the mask are zero-filled.
					control.modifValeurInterne(buildText(true));									
				}
			} 
			else 
			{
				buffer.insertText(offset, length, character);
				if (dateMode)
				{
					date = parseDate(buffer.getMaskedText()); 			
					if (combined)
					{
						time = parseTime(buffer.getMaskedText ());
					}
				}
				else
				{
					time = parseTime(buffer.getMaskedText ());
				}

				control.modifValeurInterne(buildText(true));

				// After a deletion the selection follows the buffer's cursor rather than a field
				// boundary.
				selectionStart = buffer.getCursorPosition();
				selectionEnd = buffer.getCursorPosition();
			}

			maskedText = buffer.getMaskedText();

		} 
		catch (Exception e) 
		{
			// On any failure the buffer text is returned as it stands, and the control is not
			// updated.
			return buffer.getMaskedText();
		}

		return maskedText;
	}

	@Override
	public String formatText(TextInput input, String text, int start,  int length, boolean allow, boolean allowzero) {
		// This overload does no formatting and returns null.
		return null;
	}

	/**
	 * Installs a mask. It clears the tokens and placeholder and substitutes the project's default
	 * date or time mask when the text equals LABELS[6]. It then sets numericMonthMask, tokenizes
	 * the mask with parseMask and loads the resulting placeholder into the buffer.
	 * numericMonthMask must be set before parseMask, which reads it for 'M' runs, and ampMode is
	 * derived last from the stored mask.
	 */
	@Override
	public void setText(String maskTexte) 
	{

		if (!displayText.equals("")) 
		{
			displayText = new StringBuffer();
			tokens.clear();
		}
		// Field maxima and span bounds go back to -1 so that appendToken records fresh values for
		// the new mask.
		maxDateCurs = -1;
		maxTimeCurs = -1;
		tokenStart = textStart = tokenEnd = textEnd = -1;

		if (maskTexte.equals(LABELS[6])) 
		{
			if (dateMode)
			{
				maskTexte = WDProjet.getInstance().getFormatMasqueDate();							
			}
			else
			{
				maskTexte = WDProjet.getInstance().getFormatMasqueHeure();							
			}			
		}

		mask = maskTexte;		
		// When either whole-mask pattern matches, parseMask turns the longer month runs into
		// zero-length name tokens instead of two-digit month fields.
		numericMonthMask = isTextMonthMask() ||  isNumericMonthMask() ;
		String result = parseMask(maskTexte);
		buffer.setText(result);
		ampMode = checkAMPM();
	}

	/**
	 * Holds one entry per position of the trimmed mask: null for a literal, otherwise the
	 * MaskCursor of the field covering that position, repeated once per character. tokens.get(i)
	 * therefore tells acceptChar which field a caret position belongs to.
	 */
	private ArrayList tokens;

	/**
	 * Index of the first field slot in the untrimmed token list. Cursor positions are recorded
	 * untrimmed, so tk.getPosition() - tokenStart turns a cursor position into an offset into the
	 * buffer text.
	 */
	private int tokenStart 	= -1; 

	/**
	 * Matching start of the first field in displayText before trimming.
	 */
	private int textStart 		= -1;

	/**
	 * Exclusive end of the last field in the untrimmed token list; literals after it are dropped
	 * when parseMask trims.
	 */
	private int tokenEnd 		= -1;

	/**
	 * Matching exclusive end in displayText before trimming.
	 */
	private int textEnd 			= -1;

	/**
	 * Selection computed by the digit checks after an edit, reported through getSelectionStart and
	 * getSelectionEnd.
	 */
	private int selectionStart	= 0;

	private int selectionEnd 	= 0;

	/**
	 * Last parsed date, null when the text does not form one. formatValue and buildText return
	 * empty text for null in date mode.
	 */
	private WDDate date = null;

	private MaskedText buffer;

	/**
	 * Largest date token code seen in the mask, or -1 if there is none.
	 */
	private int maxDateCurs;

	/**
	 * Largest time token code seen in the mask, or -1 if there is none. buildText zero-fills time
	 * parts above it when fullFormat is set.
	 */
	private int maxTimeCurs;

	private TextInput control;

	private WDHeure time = null;

	private int formatType = TYPE_RETOUR_AAAAMMJJ;
	/**
	 * Set by checkAMPM. It switches hour digit bounds, lets 'A' and 'P' through acceptChar, and
	 * turns on the 12-hour conversions in the parsers.
	 */
	private boolean ampMode = false;
	private boolean numericMonthMask = false;





	/**
	 * Only the first occurrence of LABELS[5] in the mask is examined. It counts when it starts two
	 * characters before the end of the mask, or when the character two places after it is not 'M'.
	 * For example, in a 10-character mask a match at index 8 counts outright.
	 */
	private boolean checkAMPM()
	{
		boolean ok=false;
		int i = mask.indexOf(LABELS[5]);
		if (i != -1) 
		{
			if ((i == (mask.length() - 2)) || (mask.charAt(i + 2 ) != 'M')) 
			{
					ok = true;
			}
		}
		return ok;
	}



	/**
	 * Selects the next field: scans tokens from pos for the first entry that is a cursor other
	 * than tok, and selects from there for that cursor's length. For example, tokens
	 * [D,D,null,M,M] with pos 1 and tok D select 3 to 5. If no later field exists, the caret
	 * collapses just past the current token.
	 */
	private void setNextSelection(int pos, MaskCursor tok) 
	{
		int i;

		for (i = pos; i < tokens.size(); i++) 
		{
			MaskCursor token = (MaskCursor) tokens.get(i);

			if (token != null && token != tok) 
			{
				selectionStart = i;
				selectionEnd = i + token.getLength();
				break;
			}
		}

		if (i == tokens.size() ) 
		{
			selectionStart = pos + tok.getLength();
			selectionEnd = pos + tok.getLength();
		}
	}

	/**
	 * Adds one mask character or field to tokens and displayText in step. A field raises
	 * maxDateCurs or maxTimeCurs, records its start index in the cursor, widens the span bounds
	 * and pushes the same cursor once per slot. A null token adds one literal slot.
	 */
	private void appendToken(MaskCursor tk, char C) 
	{
		if (tk != null) 
		{
			switch (tk.getType()) 
			{
			case TOKEN_YEAR4:
			case TOKEN_YEAR2:
			case TOKEN_MONTH_NAME:
			case TOKEN_MONTH_ABBR:
			case TOKEN_MONTH2:
			case TOKEN_MONTH1:
			case TOKEN_DAY_NAME:
			case TOKEN_DAY_ABBR:
			case TOKEN_DAY2:
			case TOKEN_DAY1:
				maxDateCurs = Math.max (maxDateCurs, tk.getType());
				break;
			case TOKEN_HOUR2:
			case TOKEN_HOUR1:
			case TOKEN_MINUTE:
			case TOKEN_SECOND:
			case TOKEN_CENTISECOND:
			case TOKEN_MILLISECOND:
				maxTimeCurs = Math.max(maxTimeCurs, tk.getType());
				break;
			}
		}

		if (tk == null) 
		{
			// The null slot keeps tokens index-aligned with the characters of displayText.
			tokens.add(null);
			if (isSpecialChar(C)) 
			{
				displayText.append("").append(C);
			} 
			else
			{
				displayText.append(C);
			}
		} 
		else 
		{

			switch (tk.getType()) 
			{
			// A four-digit year takes four slots, with placeholder text from LABELS[52].
			case TOKEN_YEAR4:
				if (tokenStart == -1) 
				{
					tokenStart = tokens.size();
					textStart = displayText.length();
				}

				// Each field overwrites tokenEnd and textEnd, so after parsing they mark the end
				// of the last field. tokenStart and textStart are set only by the first field.
				tokenEnd = tokens.size() + tk.getLength();
				textEnd = displayText.length() + tk.getLength();
				tk.setPosition(tokens.size());
				tokens.add(tk);
				tokens.add(tk);
				tokens.add(tk);
				tokens.add(tk);
				displayText.append(LABELS[52]);

				break;

			// A one-letter day, month or hour still reserves two slots, so both one- and two-digit
			// values fit.
			case TOKEN_MONTH1:
			case TOKEN_DAY1:
			case TOKEN_HOUR1:
				if (tokenStart == -1) 
				{
					tokenStart = tokens.size();
					textStart = displayText.length();
				}

				tokenEnd = tokens.size() + tk.getLength();
				textEnd = displayText.length() + tk.getLength();
				tk.setPosition(tokens.size());
				tokens.add(tk);
				tokens.add(tk);
				displayText.append(LABELS[53]);

				break;

			case TOKEN_AMPM:
				if (tokenStart == -1) 
				{
					tokenStart = tokens.size();
					textStart = displayText.length();
				}

				tokenEnd = tokens.size() + tk.getLength();
				textEnd = displayText.length() + tk.getLength();
				tk.setPosition(tokens.size());
				tokens.add(tk);
				tokens.add(tk);
				displayText.append(LABELS[51]);

				break;

			// One slot per character of tk.getLength(): three for milliseconds and two for each
			// other field in this group.
			case TOKEN_YEAR2:
			case TOKEN_MONTH2:
			case TOKEN_DAY2:
			case TOKEN_HOUR2:
			case TOKEN_MINUTE:
			case TOKEN_SECOND:
			case TOKEN_CENTISECOND:
			case TOKEN_MILLISECOND:
				if (tokenStart == -1) 
				{
					tokenStart = tokens.size();
					textStart = displayText.length();
				}

				tokenEnd = tokens.size() + tk.getLength();
				textEnd = displayText.length() + tk.getLength();
				tk.setPosition(tokens.size());
				for (int i = 0; i < tk.getLength(); i++) 
				{
					tokens.add(tk);
					displayText.append("");
				}
				break;
			}
		}
	}


	/**
	 * Walks the mask one character at a time. A keyword matches when text.indexOf(keyword, index)
	 * equals the current index, and setIndex then skips its remaining letters; a four-letter year
	 * run becomes one TOKEN_YEAR4 and moves three extra places before next(). Letters the current
	 * mode does not allow become literals, except that a lone H, M, D or J becomes a one-letter
	 * field. Finally tokens and displayText are cut to the span of the fields.
	 */
	private String parseMask(String text) 
	{
		StringCharacterIterator scI = new StringCharacterIterator(text);
		char C;

		C = scI.first();

		while (scI.getIndex() < scI.getEndIndex()) 
		{
			switch (C) 
			{
			case 'S':
				// Seconds, minutes, hours and fraction fields are recognised only in a time mask
				// or a combined date-time mask.
				if (!dateMode || combined)
				{
					if (text.indexOf(LABELS[49], scI.getIndex()) == scI
							.getIndex())
					{
						appendToken(new MaskCursor(this,"", 0, TOKEN_SECOND, 2), C);
						scI.setIndex(scI.getIndex() + 1);
					}
					else
					{
						appendToken(null, C);
					}
				}
				else
				{
					appendToken(null, C);
				}			
				break;

			case 'm':
				if (!dateMode || combined)
				{
					if (text.indexOf(LABELS[32], scI.getIndex()) == scI
							.getIndex())
					{
						appendToken(new MaskCursor(this, "", 0, TOKEN_MINUTE, 2), C);
						scI.setIndex(scI.getIndex() + 1);
					}
					else
					{
						appendToken(null, C);
					}		
				}
				else
				{
					appendToken(null, C);
				}			
				break;

			case 'H':
				if (!dateMode || combined)
				{
					if (text.indexOf(LABELS[46], scI.getIndex()) == scI
							.getIndex()) 
					{
						appendToken(new MaskCursor(this, "", 0, TOKEN_HOUR2, 2), C);
						scI.setIndex(scI.getIndex() + 1);
					}
					else
					{
						appendToken(new MaskCursor(this,"", 0, TOKEN_HOUR1, 2), C);
					}					
				}
				else
				{
					appendToken(null, 'H');
				}			
				break;

			// In date mode 'A' may start a four- or two-letter year, and in combined mode it may
			// also start the TOKEN_AMPM keyword LABELS[5]. In a time mask only that keyword is
			// tried.
			case 'A':
				if (dateMode)  
				{
					if (text.indexOf(LABELS[40], scI.getIndex()) == scI
							.getIndex()) 
					{
						appendToken(new MaskCursor(this,"",0, TOKEN_YEAR4, 4), C);
						scI.setIndex(scI.getIndex() + 3);
					}
					else if (text.indexOf(LABELS[41], scI.getIndex()) == scI
							.getIndex())
					{
						appendToken(new MaskCursor(this,"", 0, TOKEN_YEAR2, 2), C);
						scI.setIndex(scI.getIndex() + 1);
					}
					else if (combined && text.indexOf(LABELS[5], scI.getIndex()) == scI
							.getIndex())
					{
						appendToken(new MaskCursor(this, "", 0, TOKEN_AMPM, 2), C);
						scI.setIndex(scI.getIndex() + 1);
					}
					else
					{
						appendToken(null, 'A');
					}					
				}
				else 
				{
					if (text.indexOf(LABELS[5], scI.getIndex()) == scI
							.getIndex())
					{
						appendToken(new MaskCursor(this, "", 0, TOKEN_AMPM, 2), C);
						scI.setIndex(scI.getIndex() + 1);
					}
					else
					{
						appendToken(null, 'A');
					}					
				}
				break;

			// The runs are tried as four, three and two characters, in that order, so a longer
			// keyword is taken before a shorter one. With numericMonthMask, the two longer runs
			// produce name tokens that appendToken gives no slots.
			case 'M':
				if (dateMode) 
				{
					if (text.indexOf(LABELS[35],
							scI.getIndex()) == scI.getIndex()) 
					{
						if (!numericMonthMask ) 
						{
							appendToken(new MaskCursor(this, "", 0, TOKEN_MONTH2,
									2), C);
						}
						else 
						{
							appendToken(new MaskCursor(this, "", 0, TOKEN_MONTH_NAME,
									0), C);
						}
						scI.setIndex(scI.getIndex() + 3);

					} 
					else if (text.indexOf(LABELS[45], scI.getIndex()) == scI.getIndex()) 
					{
						if (!numericMonthMask) 
						{
							appendToken(new MaskCursor(this,"", 0, TOKEN_MONTH2, 2), C);
						} 
						else 
						{
							appendToken(new MaskCursor(this,"", 0, TOKEN_MONTH_ABBR, 0), C);
						}
						scI.setIndex(scI.getIndex() + 2);
					} 
					else if (text.indexOf(LABELS[36], scI.getIndex()) == scI.getIndex())
					{
						appendToken(new MaskCursor(this,"", 0, TOKEN_MONTH2, 2), C);
						scI.setIndex(scI.getIndex() + 1);

					} 
					else 
					{
						appendToken(new MaskCursor(this,"", 0, TOKEN_MONTH1, 2), C);
					}														
				} 
				else 
				{
					if (text.indexOf(LABELS[36], scI.getIndex()) == scI
							.getIndex())
					{
						appendToken(new MaskCursor(this,"", 0, TOKEN_MINUTE, 2), C);
						scI.setIndex(scI.getIndex() + 1);
					}
					else
					{
						appendToken(null, C);
					}					
				}
				break;

			case 'Y':
				if (dateMode)
				{
					if (text.indexOf(LABELS[39], scI.getIndex()) == scI.getIndex())
					{
						appendToken(new MaskCursor(this,"",0, TOKEN_YEAR4, 4), C);
						scI.setIndex(scI.getIndex() + 3);
					}
					else if (text.indexOf(LABELS[37], scI.getIndex()) == scI.getIndex())
					{
						appendToken(new MaskCursor(this, "", 0, TOKEN_YEAR2, 2), C);
						scI.setIndex(scI.getIndex() + 1);
					}
					else
					{
						appendToken(null, 'Y');
					}
				}
				else
				{
					appendToken(null, 'Y');
				}
				break;

			// 'D' and 'J' are alternative letters for the same day fields. Day-name and
			// abbreviated-name runs produce zero-length tokens that add no slots.
			case 'D':
				if (dateMode) 
				{
					if (text.indexOf(LABELS[44], scI.getIndex()) == scI.getIndex())
					{
						appendToken(new MaskCursor(this, "", 0, TOKEN_DAY_NAME, 0), C);
						scI.setIndex(scI.getIndex() + 3);
					}
					else if (text.indexOf(LABELS[43], scI.getIndex()) == scI.getIndex())
					{
						appendToken(new MaskCursor(this,"", 0, TOKEN_DAY_ABBR, 0), C);
						scI.setIndex(scI.getIndex() + 2);
					}
					else if (text.indexOf(LABELS[47], scI.getIndex()) == scI.getIndex())
					{
						appendToken(new MaskCursor(this,"", 0, TOKEN_DAY2, 2), C);
						scI.setIndex(scI.getIndex() + 1);
					}
					else 
					{
						appendToken(new MaskCursor(this, "", 0, TOKEN_DAY1, 2), C);
					}					
				} 
				else
				{
					appendToken(null, 'D');
				}				
				break;

			case 'J':
				if (dateMode) 
				{
					if (text.indexOf(LABELS[38], scI.getIndex()) == scI.getIndex()) 
					{
						appendToken(new MaskCursor(this, "", 0, TOKEN_DAY_NAME, 0), C);
						scI.setIndex(scI.getIndex() + 3);
					}
					else if (text.indexOf(LABELS[33], scI.getIndex()) == scI.getIndex()) 
					{
						appendToken(new MaskCursor(this, "", 0, TOKEN_DAY_ABBR, 0), C);
						scI.setIndex(scI.getIndex() + 2);
					}
					else if (text.indexOf(LABELS[34], scI.getIndex()) == scI.getIndex()) 
					{
						appendToken(new MaskCursor(this, "", 0, TOKEN_DAY2, 2), C);
						scI.setIndex(scI.getIndex() + 1);
					}
					else 
					{
						appendToken(new MaskCursor(this,"", 0, TOKEN_DAY1, 2), C);
					}					
				} 
				else 
				{
					appendToken(null, 'J');
				}				
				break;

			// Milliseconds are tried before centiseconds; the match is skipped as three or two
			// characters.
			case 'C':
				if (!dateMode || combined) 
				{
					if (text.indexOf(LABELS[42], scI.getIndex()) == scI.getIndex()) 
					{
						appendToken(new MaskCursor(this,"", 0, TOKEN_MILLISECOND, 3), C);
						scI.setIndex(scI.getIndex() + 2);
					}
					else if (text.indexOf(LABELS[48], scI.getIndex()) == scI.getIndex()) 
					{
						appendToken(new MaskCursor(this,"", 0, TOKEN_CENTISECOND, 2), C);
						scI.setIndex(scI.getIndex() + 1);
					}
					else
					{
						appendToken(null, C);
					}					
				}
				else
				{
					appendToken(null, C);
				}
				break;
			default:
				appendToken(null, C);
				break;
			}
			C = scI.next();
		}

		// A mask without fields leaves the bounds at -1. They fall back to 0, so the trim yields
		// an empty token list and an empty placeholder.
		if (tokenStart == -1) 
		{
			tokenStart = 0;
			textStart = 0;
		}

		if (tokenEnd == -1) 
		{
			tokenEnd = 0;
			textEnd = 0;
		}

		// Literals between fields are kept and those before or after are dropped. Cursor positions
		// stay in untrimmed coordinates, which is why readers subtract tokenStart.
		tokens = new ArrayList(tokens.subList(tokenStart, tokenEnd));									
		displayText = new StringBuffer(displayText.toString().substring(textStart, textEnd));

		return displayText.toString(); 			
	}


	/**
	 * Literal characters that appendToken sends through its separate branch.
	 */
	private boolean isSpecialChar(char c) 
	{
		switch (c) 
		{
		case 'A':
		case 'H':
		case 'U':
		case '?':
		case '*':
		case '#':
		case '\'':
		case 'L':
			return true;
		default:
			return false;
		}						
	}


	/**
	 * Upper-cases the name and compares it with LABELS entries to find a TYPE_RETOUR code. An
	 * unmatched name is logged through LABELS[31] and leaves the default TYPE_RETOUR_AAAAMMJJ.
	 */
	public static int getTypeCode(String formatName) 
	{
		int formatType = TYPE_RETOUR_AAAAMMJJ;

		formatName = formatName.toUpperCase();		
		if (formatName.equals("")) 
		{
			formatType = TYPE_RETOUR_TEL_QUEL;
		} 
		else if (formatName.equals(LABELS[12]) ) 
		{
			formatType = TYPE_RETOUR_AAAAMMJJ;
		} 
		else if (formatName.equals(LABELS[23]) ) 
		{
			formatType = TYPE_RETOUR_AAMMJJ;
		} 
		else if (formatName.equals(LABELS[17]) ) 
		{
			formatType = TYPE_RETOUR_AAAAMMJJ2;
		} 
		else if (formatName.equals(LABELS[21]) ) 
		{
			formatType = TYPE_RETOUR_JJMMAAAA;
		}
		else if (formatName.equals(LABELS[14]) ) 
		{
			formatType = TYPE_RETOUR_JJMMAAAA2;
		}
		else if (formatName.equals(LABELS[16]) ) 
		{
			formatType = TYPE_RETOUR_JJMMAA;
		} 
		else if (formatName.equals(LABELS[19])) 
		{
			formatType = TYPE_RETOUR_MMJJAAAA;
		} 
		else if (formatName.equals(LABELS[13])) 
		{
			formatType = TYPE_RETOUR_MMJJAA;
		} 
		else if ( formatName.equals(LABELS[30])) 
		{
			formatType = TYPE_RETOUR_AAAAMMJJHHmmSS;
		} 
		else if ( formatName.equals(LABELS[29])) 
		{
			formatType = TYPE_RETOUR_AAAAMMJJHHmmSSCCC;
		} 
		else if ( formatName.equals(LABELS[18])) 
		{
			formatType = TYPE_RETOUR_HHMM;
		}
		else if ( formatName.equals(LABELS[15]) )
		{
			formatType = TYPE_RETOUR_HHMMSS;
		} 
		else if ( formatName.equals(LABELS[22]) ) 
		{
			formatType = TYPE_RETOUR_HHMMSSCC;
		} 
		else if ( formatName.equals(LABELS[20]) ) 
		{
			formatType = TYPE_RETOUR_HHMMSS2;
		} 
		else 
		{
			Logger.log(LABELS[31]);
		}
		return formatType;
	}

	/**
	 * True for the two return formats that carry both date and time; setFormatName stores the
	 * result as combined.
	 */
	private boolean isDateTimeType() 
	{
		return formatType == TYPE_RETOUR_AAAAMMJJHHmmSS || formatType == TYPE_RETOUR_AAAAMMJJHHmmSSCCC;
	}

	// Checks that the value is long enough for the current return format
	private boolean hasMinimumLength(String value)
	{
		// The default of 8 serves the formats that share the empty break below. For example,
		// TYPE_RETOUR_HHMMSS needs 6 characters, so 1234 fails and 123456 passes.
		int minLength = 8;
		switch (formatType)
		{
		case TYPE_RETOUR_TEL_QUEL:
			minLength = 0;
			break;
		case TYPE_RETOUR_AAAAMMJJ:
		case TYPE_RETOUR_JJMMAAAA:
		case TYPE_RETOUR_MMJJAAAA:
		case TYPE_RETOUR_HHMMSSCC:
		case TYPE_RETOUR_HHMMSS2:
			break;
		case TYPE_RETOUR_AAMMJJ:
			minLength = 6;
			break;
		case TYPE_RETOUR_AAAAMMJJ2:
			minLength = 10;
			break;
		case TYPE_RETOUR_JJMMAA:
			minLength = 6;
			break;
		case TYPE_RETOUR_MMJJAA:
			minLength = 6;
			break;
		case TYPE_RETOUR_AAAAMMJJHHmmSS:
			minLength = 14;
			break;
		case TYPE_RETOUR_HHMM:
			minLength = 4;
			break;
		case TYPE_RETOUR_HHMMSS:
			minLength = 6;
			break;
		case TYPE_RETOUR_JJMMAAAA2:
			minLength = 10;
			break;
		case TYPE_RETOUR_AAAAMMJJHHmmSSCCC:
			minLength = 17;
			break;
		default:
			minLength = 0;
			break;
		}
		return value.length() >= minLength;
	}

	/**
	 * Maps a TYPE_RETOUR code to a name. Codes the switch does not list keep LABELS[12], the name
	 * also used for TYPE_RETOUR_AAAAMMJJ.
	 */
	public static String getTypeName(int formatType)
	{
		String formatName = LABELS[12];

		switch (formatType) 
		{
		case TYPE_RETOUR_AAAAMMJJ:
			formatName = LABELS[12];
			break;
		case TYPE_RETOUR_AAMMJJ:
			formatName = LABELS[23];
			break;
		case TYPE_RETOUR_AAAAMMJJ2:
			formatName = LABELS[17];
			break;
		case TYPE_RETOUR_JJMMAAAA:
			formatName = LABELS[21];
			break;
		case TYPE_RETOUR_JJMMAA:
			formatName = LABELS[16];
			break;
		case TYPE_RETOUR_MMJJAAAA:
			formatName = LABELS[19];
			break;
		case TYPE_RETOUR_MMJJAA:
			formatName = LABELS[13];
			break;
		case TYPE_RETOUR_AAAAMMJJHHmmSS:
			formatName = LABELS[25];
			break;
		case TYPE_RETOUR_AAAAMMJJHHmmSSCCC:
			formatName = LABELS[24];
			break;		
		case TYPE_RETOUR_HHMM:
			formatName = LABELS[18];
			break;					
		case TYPE_RETOUR_HHMMSS:
			formatName = LABELS[15];
			break;
		case TYPE_RETOUR_HHMMSSCC:
			formatName = LABELS[22];
			break;
		case TYPE_RETOUR_JJMMAAAA2:
			formatName = LABELS[14];
			break;			
		case TYPE_RETOUR_HHMMSS2:
			formatName = LABELS[20];
			break;
				
		case TYPE_RETOUR_TEL_QUEL:
			formatName = "";
			break;
		}				
		return formatName;
	}

	/**
	 * Copies the literal into a fresh char array, which decodeString then rewrites in place. A
	 * one-character literal is first XORed with 0x33.
	 */
	private static char[] prepareChars(String string)
	{
		char[] data = string.toCharArray();		
		if (data.length == 1)
		{
			data[0] ^= 0x33;			
		}
		return data;
	}

	// XOR each char with a rotating five-value key
	private static String decodeString(char[] chars) 
	{
		final int len = chars.length;

		for (int i = 0; len > i; i++) 
		{
			final char Cx = chars[i];
			switch (i % 5) 
			{
			case 0:
				chars[i] = (char) (28 ^ Cx);
				break;
			case 1:
				chars[i] = (char) (123 ^ Cx);
				break;
			case 2:
				chars[i] = (char) (113 ^ Cx);
				break;
			case 3:
				chars[i] = (char) (117 ^ Cx);
				break;
			default:
				chars[i] = (char) (51 ^ Cx);
			}
		}
		// The interned result lets equal labels share one String instance.
		return new String(chars).intern();
	}
	
	
	@Override
	public boolean isComplete() 
	{
		// Returns false whatever the content.
		return false;
	}

	/**
	 * For a combined format this must run before setText, because combined decides in parseMask
	 * whether time letters become fields inside a date mask.
	 */
	public void setFormatName(String formatName) 
	{

		formatType = getTypeCode(formatName);
		combined = isDateTimeType();
	}

	/**
	 * Renders the current date or time through the mask again, matching keywords in the same order
	 * as parseMask. It builds two strings. displayed holds names, unpadded one-letter fields and
	 * literals. bufferText holds only the digits for each slotted field and is passed to
	 * buffer.insert. When the active mode has no parsed value, the method returns before rendering
	 * anything.
	 */
	public String formatValue()
	{
		if ((dateMode && date == null) || (!dateMode && time == null)) 
		{
			buffer.insert("");
			return "";
		}
		else 
		{			
			StringBuffer displayed = new StringBuffer();
			StringBuffer bufferText = new StringBuffer();

			String format = mask;
			StringCharacterIterator scI = new StringCharacterIterator(format);
			char C = scI.first();

			while (scI.getIndex() < scI.getEndIndex()) 
			{
				switch (C) 
				{
				case 'S':
					if (!dateMode || combined) 
					{
						if (format.indexOf(LABELS[49], scI.getIndex()) == scI.getIndex())
						{
							// In a combined mask the time can be missing while the date exists.
							// Its fields are then shown as one CARACTERE_VIDE per digit, and
							// nothing goes into bufferText.
							if ((combined) && (time == null)) 
							{
								displayed.append(CARACTERE_VIDE).append(CARACTERE_VIDE);	
							}								
							else 
							{
								displayed.append(time.getChaineSeconde());
								bufferText.append(time.getChaineSeconde());
							}	
							scI.setIndex(scI.getIndex() + 1);
						} 
						else
						{
							displayed.append('S');
						}						
					}
					else
					{
						displayed.append('S');
					}					
					break;

				case 'm':
					if (!dateMode || combined) 
					{						
						if (format.indexOf(LABELS[32], scI.getIndex()) == scI.getIndex()) 
						{															
							if ((combined) && (time == null)) 
							{
								 displayed.append(CARACTERE_VIDE).append(CARACTERE_VIDE);
							}													
							else 
							{
								displayed.append(time.getChaineMinute());
								bufferText.append(time.getChaineMinute());
							}							
							scI.setIndex(scI.getIndex() + 1);
						} 
						else
						{
							displayed.append('m');
						}												
					} 
					else 
					{
						displayed.append('m');
					}				
					break;

				case 'H':
					if (!dateMode || combined) 
					{
						if (format.indexOf(LABELS[46], scI.getIndex()) == scI.getIndex()) 
						{
							if ((combined) && (time == null)) 
							{
								displayed.append(CARACTERE_VIDE).append(CARACTERE_VIDE);								
							}								
							else 
							{
								displayed.append(time.getChaineHeure());
								bufferText.append(time.getChaineHeure());
							}
							scI.setIndex(scI.getIndex() + 1);
						}
						else 
						{
							// A single H drops the leading zero on screen, so 07 shows as 7, while
							// bufferText keeps both digits to match the two slots appendToken
							// reserved.
							if ((combined) && (time == null))
							{
								displayed.append(CARACTERE_VIDE);								
							}
							else
							{
								if (Integer.parseInt(time.getChaineHeure()) < 10)
								{
									displayed.append(time.getChaineHeure().charAt(1));
								} 
								else 
								{
									displayed.append(time.getChaineHeure());
								}
								bufferText.append(time.getChaineHeure());								
							}
						}							
					} 
					else 
					{
							displayed.append('H');
					}				
					break;

				case 'A':
					// Taken for every 'A' except where a combined or time mask has the TOKEN_AMPM
					// keyword at this index. In date mode it tries the year runs. In a time mask a
					// lone 'A' is shown as is, while LABELS[5] goes into bufferText.
					if ((dateMode && !combined) || format.indexOf(LABELS[5], scI.getIndex()) != scI.getIndex()) 
					{
						if (dateMode)
						{
							if (format.indexOf(LABELS[40], scI.getIndex()) == scI.getIndex())
							{
								displayed.append(date.getChaineAnnee());
								bufferText.append(date.getChaineAnnee());
								scI.setIndex(scI.getIndex() + 3);
							}
							else if (format.indexOf(LABELS[41], scI.getIndex()) == scI.getIndex()) 
							{
								displayed.append(date.getChaineAnnee().substring(2, 4));
								bufferText.append(date.getChaineAnnee().substring(2, 4));
								scI.setIndex(scI.getIndex() + 1);
							}
							else 
							{
								displayed.append('A');
							}
						}
						else
						{
							displayed.append('A');
							bufferText.append(LABELS[5]);
						}
					} 
					else 
					{
						// Any getAMPM() value other than LABELS[5] is rendered as LABELS[4].
						if (time.getAMPM().equals(LABELS[5])) 
						{
							displayed.append(LABELS[5]);
							bufferText.append(LABELS[5]);
							
						}
						else if (time.getAMPM().equals(LABELS[4])) 
						{
							displayed.append(LABELS[4]);
							bufferText.append(LABELS[4]);
						}
						else 
						{
							displayed.append(LABELS[4]);
							bufferText.append(LABELS[4]);
						}							
						scI.setIndex(scI.getIndex() + 1);													
					}
					break;

				case 'M':
					if (dateMode) 
					{
						if (format.indexOf(LABELS[35], scI.getIndex()) == scI.getIndex())
						{
							// Month names are only displayed. bufferText gets the numeric month
							// only when numericMonthMask is false, which is the case where
							// parseMask gave this run two digit slots.
							displayed.append(date.getMoisEnLettre());
							if (!numericMonthMask)
							{
								bufferText.append(date.getChaineMois());
							}
							scI.setIndex(scI.getIndex() + 3);
						}
						else if (format.indexOf(LABELS[45], scI.getIndex()) == scI.getIndex())
						{
							String monthAbbr = date.getMoisEnLettreSur3();
							// A trailing period is dropped only when the first '.' in the
							// abbreviation is its last character; for example, a four-character
							// value ending in '.' keeps its first three.
							if (monthAbbr.indexOf('.') == (monthAbbr.length() - 1))
							{
								monthAbbr = monthAbbr.substring(0, monthAbbr.length() - 1);
							}
							displayed.append(monthAbbr);
							if (!numericMonthMask)
							{
								bufferText.append(date.getChaineMois());
							}
							scI.setIndex(scI.getIndex() + 2);
						}
						else if (format.indexOf(LABELS[36], scI.getIndex()) == scI.getIndex()) 
						{						
							displayed.append(date.getChaineMois());
							bufferText.append(date.getChaineMois());
							scI.setIndex(scI.getIndex() + 1);						
						} 
						else	
						{
							// A one-letter month is shown without its leading zero, but both
							// digits go to bufferText.
							if (Integer.parseInt(date.getChaineMois()) < 10) 
							{
								displayed.append(date.getChaineMois().charAt(1));
							} 
							else 
							{
								displayed.append(date.getChaineMois());
							}
							bufferText.append(date.getChaineMois());						
						}
					}
					else if (format.indexOf(LABELS[36], scI.getIndex()) == scI.getIndex()) 
					{							
						displayed.append(time.getChaineMinute());
						bufferText.append(time.getChaineMinute());
						scI.setIndex(scI.getIndex() + 1);
					}
					else 
					{
						displayed.append('M');
					}						
					break;

				case 'Y':
					if (dateMode) 
					{
						if (format.indexOf(LABELS[39],scI.getIndex()) == scI.getIndex())
						{
							displayed.append(date.getChaineAnnee());
							bufferText.append(date.getChaineAnnee());
							scI.setIndex(scI.getIndex() + 3);
						} 
						else if (format.indexOf(LABELS[37], scI.getIndex()) == scI.getIndex()) 
						{
							displayed.append(date.getChaineAnnee().substring(2, 4));
							bufferText.append(date.getChaineAnnee().substring(2, 4));
							scI.setIndex(scI.getIndex() + 1);
						} 
						else 
						{
							displayed.append('Y');
						}						
					} 
					else 
					{
						displayed.append('Y');
					}
					break;

				case 'D':
					if (dateMode) 
					{
						
						// Day names add nothing to bufferText, matching the zero-length tokens
						// parseMask made for them.
						if (format.indexOf(LABELS[44] , scI.getIndex()) == scI.getIndex()) 
						{
							displayed.append(date.getJourEnLettre());							
							scI.setIndex(scI.getIndex() + 3);
						}
						else if (format.indexOf(LABELS[43], scI.getIndex()) == scI.getIndex())
						{
							displayed.append(date.getJourEnLettreSur3());							
							scI.setIndex(scI.getIndex() + 2);
						}
						else if (format.indexOf(LABELS[47], scI.getIndex()) == scI.getIndex())
						{
							displayed.append(date.getChaineJour());
							bufferText.append(date.getChaineJour());
							scI.setIndex(scI.getIndex() + 1);
						}
						else
						{
							if (Integer.parseInt(date.getChaineJour()) < 10)
							{
								displayed.append(date.getChaineJour().charAt(1));
							}
							else
							{
								displayed.append(date.getChaineJour());
							}		
							bufferText.append(date.getChaineJour());
						}								
					} 
					else
					{
						displayed.append('D');
					}
					break;

				case 'J':
					if (dateMode) 
					{						
						if (format.indexOf(LABELS[38] , scI.getIndex()) == scI.getIndex())
						{
							displayed.append(date.getJourEnLettre());							
							scI.setIndex(scI.getIndex() + 3);
						}
						else if (format.indexOf(LABELS[33], scI.getIndex()) == scI.getIndex())
						{
							// Unlike the 'D' path, the 'J' abbreviation also loses a trailing
							// period.
							String dayAbbr = date.getJourEnLettreSur3();
							if (dayAbbr.indexOf('.') == (dayAbbr.length() - 1))
							{
								dayAbbr = dayAbbr.substring(0, dayAbbr.length() - 1);
							}
							displayed.append(dayAbbr);							
							scI.setIndex(scI.getIndex() + 2);
						}
						else if (format.indexOf(LABELS[34], scI.getIndex()) == scI.getIndex()) 
						{
							displayed.append(date.getChaineJour());
							bufferText.append(date.getChaineJour());
							scI.setIndex(scI.getIndex() + 1);
						}
						else
						{
							if (Integer.parseInt(date.getChaineJour()) < 10)
							{
								displayed.append(date.getChaineJour().charAt(1));
							}
							else
							{
								displayed.append(date.getChaineJour());
							}
							bufferText.append(date.getChaineJour());
						}
					} 
					else 
					{
						displayed.append('J');
					}
					break;

				case 'C':
					if (!dateMode || combined) 
					{
						if (format.indexOf(LABELS[42] , scI.getIndex()) == scI.getIndex())
						{
							if ((combined) && ((time == null))) 
							{
								displayed.append(CARACTERE_VIDE).append(CARACTERE_VIDE).append(CARACTERE_VIDE);								
							}								
							else
							{
								displayed.append(time.getChaineMilliseconde());
								bufferText.append(time.getChaineMilliseconde());
							}
							scI.setIndex(scI.getIndex() + 2);
						}
						else if (format.indexOf(LABELS[48] , scI.getIndex()) == scI.getIndex())
						{							
							if ((combined) && (time == null)) 
							{
								displayed.append(CARACTERE_VIDE).append(CARACTERE_VIDE);								
							}								
							else 
							{
								// Centiseconds are the first two characters of
								// getChaineMilliseconde(); a millisecond string 450 shows as 45.
								displayed.append(time.getChaineMilliseconde().substring(0, 2));
								bufferText.append(time.getChaineMilliseconde().substring(0, 2));
							}
							scI.setIndex(scI.getIndex() + 1);
						}
						else
						{
							displayed.append('C');							
						}
					} 
					else 
					{
						displayed.append('C');
					}
					break;

				default:
					displayed.append(C);
					break;
				}				
				C = scI.next();
			}
			buffer.insert(bufferText.toString());
			return displayed.toString();		
	
		}		
	}


	/**
	 * Loads the value through parseValue, then reads the text back from the control. The control
	 * must be a NavigableField, or the cast throws ClassCastException.
	 */
	public String parseAndGetText(String value, boolean fullFormat) 
	{
		parseValue(value, fullFormat);		
		return ((NavigableField) control).getString();
	}

	/**
	 * Checks one character typed at token index i and returns the text to write. The result is
	 * empty for a rejection, LABELS[0] when '/', ' ' or ':' only jumps to the next field, or
	 * otherwise the characters to insert. Letters pass only in ampMode, and then only 'A' or 'P'
	 * in either case.
	 */
	private String acceptChar(char C, int i) 
	{		
		// An index outside the trimmed token list is rejected before tokens.get can throw.
		if ((i < 0) || (i >= tokens.size())) 
		{
			return "";
		}
	
		MaskCursor tk = (MaskCursor) tokens.get(i);

		// Separators are handled before tk is tested, so they also work on literal positions.
		if ((C == '/') || (C == ' ') || (C == ':')) 
		{
			setNextSelection(i, tk);
			return LABELS[0];
		}

		if (!Character.isDigit(C)) 
		{
			if (!ampMode) 
			{
				return "";
			}
			else if ((Character.toUpperCase(C) != 'P') && (Character.toUpperCase(C) != 'A'))
			{
				return "";
			}
		}
	
		if (tk==null)
		{
			return "";
		}

		// Place of the character inside its field. For example, i = 5 in a field whose cursor
		// position is tokenStart + 3 gives offset 2.
		final int offset = tokenStart + i - tk.getPosition();

		switch (tk.getType()) 
		{
		case TOKEN_YEAR4:
			return formatFirstDigit(C, tk, i, offset);		
		case TOKEN_YEAR2:
			return formatYearDigit(C, tk, i, offset);
		case TOKEN_MONTH2:
		case TOKEN_MONTH1:
			return formatMonthDigit(C, tk, i, offset);
		case TOKEN_DAY2:
		case TOKEN_DAY1:
			return formatDayDigit(C, tk, i, offset);
		case TOKEN_HOUR2:
		case TOKEN_HOUR1:
			return formatHourDigit(C, tk, i, offset);
		case TOKEN_MINUTE:
		case TOKEN_SECOND:
			return formatMinuteDigit(C, tk, i, offset);
		case TOKEN_CENTISECOND:
			return formatCentisecondDigit(C, tk, i, offset);
		case TOKEN_AMPM:
			return formatAmPm(C, tk, i, offset);
		case TOKEN_MILLISECOND:
			return formatMillisecondDigit(C, tk, i, offset);
		}						
		return "";
	}

	/**
	 * Only the first slot of the marker takes input. 'A' or 'P' in either case is replaced by the
	 * whole of LABELS[5] or LABELS[4], and the selection moves to the next field. Any other key,
	 * or a key in the second slot, is rejected.
	 */
	public String formatAmPm(char C, MaskCursor tk, int i, int offset) 
	{
		if (offset == 0) 
		{
			if (Character.toUpperCase(C) == 'A') 
			{
				setNextSelection(i, tk);
				return LABELS[5];
			} 
			else if (Character.toUpperCase(C) == 'P') 
			{
				setNextSelection(i, tk);
				return LABELS[4];
			}
		}
		return "";
	}

	/**
	 * A first digit from 0 to 3 may start a two-digit day, so the selection moves to the second
	 * slot; any other first digit is a complete day and jumps to the next field. A second digit
	 * must form 1 to 31 with the first, so 3 then 5 gives 35 and is rejected. A second digit is
	 * also rejected while the first slot is empty.
	 */
	public String formatDayDigit(char C, MaskCursor tk, int i, int offset)
	{
		try 
		{
			if (offset == 0) 
			{
				if ((C != '1') && (C != '2') && (C != '3') && (C!='0'))
				{
					setNextSelection(i, tk);
				    return "" +  C;
				}
				else
				{
					selectionStart = i + 1;
					selectionEnd = i + 2;
					return "" + C;
				}
			} 
			else
			{
				// tk.getPosition() - tokenStart is the field's first character in the buffer, so
				// lastC is whatever is in slot 0.
				char lastC = buffer.getMaskedText().charAt(tk.getPosition() - tokenStart);			
				if (lastC != CARACTERE_VIDE) 
				{
 					int day = Integer.parseInt("" + lastC + C);
					if ((day > 0) && (day <= 31)) 
					{
						setNextSelection(i, tk);
						return "" +  C;
					} 
					else 
					{						
						return "";
					}
				}
				else 
				{		
					return "";
				}
			}		
		} 
		catch (Exception e) 
		{
		}
		return "";
	}

	/**
	 * Handles the four-digit year. At slot 0, a 1 or 2 is kept and the selection moves to slot 1.
	 * A 3 to 9 is returned behind LABELS[54], and a 0 behind LABELS[50], and the selection moves
	 * three places on. Other slots accept the digit as typed.
	 */
	public String formatFirstDigit(char C, MaskCursor tk, int i, int offset)
	{	
		if (offset == 0)
		{
			switch (C)
			{
			case '1':
			case '2':	
				selectionStart = i+1;
				selectionEnd  = i+2;
				return "" +  C;
			case '3':
			case '4':
			case '5':
			case '6':
			case '7':
			case '8':
			case '9':	
				selectionStart = i+3;
				selectionEnd  = i+4;
				return LABELS[54] +  C;
				
			case '0':	
				selectionStart = i+3;
				selectionEnd  = i+4;
				return LABELS[50] +  C;
			default:
				break;
			}				
		}
		
		// Slots 0 to 2 advance within the field; the digit in slot 3 completes it and the
		// selection jumps to the next field.
		if (offset < 3)
		{
			selectionStart = i+1;
			selectionEnd  = i+2;
		}	
		else
		{
			setNextSelection(i, tk);
		}	
		return "" +  C;		
	}
	
	/**
	 * Chooses the hour bounds. In ampMode a one-letter hour reuses the month rules (1 to 12), and
	 * a two-letter hour is checked against LABELS[11] and LABELS[9]. Otherwise the bounds are
	 * LABELS[2] and LABELS[10].
	 */
	public String formatHourDigit(char C, MaskCursor tk, int i, int offset)
	{
		if (ampMode) 
		{
			// In 12-hour mode a one-letter hour accepts 1 to 12, like a month
			if (tk.getType() == TOKEN_HOUR1) 
			{
				return formatMonthDigit(C, tk, i, offset);
			} else {
				return formatRangedDigit(C, tk, i, offset, LABELS[11], LABELS[9]);
			}
		}
				
		return formatRangedDigit(C, tk, i, offset, LABELS[2], LABELS[10]);
	}
	

	public String formatMillisecondDigit(char C, MaskCursor tk, int i, int offset)
	{		
		return formatRangedDigit(C, tk, i, offset, LABELS[7], LABELS[26]);
	}

	public String formatMinuteDigit(char C, MaskCursor tk, int i, int offset)
	{
		return formatRangedDigit(C, tk, i, offset, LABELS[2], LABELS[3]);
	}

	/**
	 * At each offset, inf and sup give the lowest and highest character allowed in that slot, and
	 * sup read as a number caps the field's value. At offset 0 an in-range digit moves to the next
	 * slot. An out-of-range digit is written as the second digit behind inf's first character.
	 * Later slots join the digits already typed with C, pad to the field length and reject the
	 * value if it exceeds sup.
	 */
	public String formatRangedDigit(char C, MaskCursor tk, int i, int offset, String inf, String sup)
	{
		
		try 
		{							
			final int length = tk.getLength();
			char minChar = inf.charAt(offset);
			char maxChar = sup.charAt(offset);

			if (offset == 0) 
			{						
				if ((C >= minChar) && (C <= maxChar)) 
				{
					selectionStart = i + 1;
					selectionEnd = i + 2;
					return "" + C;
				} 
				else	
				{
					// A one-slot field cannot take the two characters returned below, so the key
					// is rejected. A three-slot field moves the selection to slot 2 because two
					// characters are written.
					if (length == 1)
					{
						return "";
					}	
					else if (length > 2)
					{
						selectionStart = i + 2;
						selectionEnd = i + 3;
					} 
					else 
					{
						setNextSelection(i, tk);
					}								
					return "" + inf.charAt(0) + C;
				}
			} 
			else 
			{				
				// s is the digits already typed in this field, read from the buffer between the
				// field start (i - offset) and i.
				String s = buffer.getMaskedText().substring(i - offset, i);
				int value = Integer.parseInt(StringUtils.pad(s	+ C, length, ""));
				int maxValue = Integer.parseInt(sup);
				// Suppose sup parses as 59: a 5 followed by 9 gives 59 and passes, while any
				// larger total is rejected.
				if (value > maxValue) 
				{								
					return "";
				} 
				else 
				{								
					if (offset + 1 < length) 
					{
						selectionStart = i + 1;
						selectionEnd = i + 2;
					} 
					else 
					{
						setNextSelection(i, tk);
					}				
					return "" + C;
				}
			}
		} 
		catch (Exception e) 
		{
			
		}			
		return "";
	}

	public String formatCentisecondDigit(char C, MaskCursor tk, int i, int offset)
	{
		return formatRangedDigit(C, tk, i, offset, LABELS[2], LABELS[27]);
	}

	/**
	 * Two-digit years use the same bounds as centiseconds, LABELS[2] to LABELS[27].
	 */
	public String formatYearDigit(char C, MaskCursor tk, int i, int offset)
	{
		return formatRangedDigit(C, tk, i, offset, LABELS[2], LABELS[27]);
	}

	/**
	 * A first digit of 0 or 1 may start a two-digit month and keeps the caret in the field; 2 to 9
	 * is a whole month and moves to the next field. A second digit must form 1 to 12 with the
	 * first, so 1 then 3 gives 13 and is rejected. When the first slot is empty, the caret stays
	 * at i. Twelve-hour one-letter hours reuse this check.
	 */
	public String formatMonthDigit(char C, MaskCursor tk, int i, int offset)
	{
		try 
		{
			if (offset == 0) 
			{
				if (C == '0' || C == '1') 
				{
					selectionStart = i+1;
					selectionEnd  = i+2;
				} 
				else
				{					
					setNextSelection(i, tk);
				}
				return "" + C;
			}
			else 
			{				
				char last = buffer.getMaskedText().charAt(tk.getPosition() - tokenStart);		
				if (last != CARACTERE_VIDE) 
				{
					int month = Integer.parseInt("" + last + C);
					if (month > 0 && month <= 12) 
					{
						setNextSelection(i, tk);
						return "" + C;
					} 
					else 
					{						
						return "";
					}
				} 
				else 
				{					
					selectionStart = i;
					selectionEnd = i;
					return "";
				}
			}
		} 
		catch (Exception e) 
		{			
			selectionStart = i;
			selectionEnd = i;
		}		
		
		return "";
	}

	public boolean isNumericMonthMask() 
	{
		// String.matches tests the whole mask, so the pattern has to cover every character of it.
		return mask.matches(LABELS[1]);
	}

	public boolean isTextMonthMask() 
	{
		return mask.matches(LABELS[28]);
	}

	/**
	 * Builds a WDDate from masked text by reading each field's slice, which starts at position -
	 * tokenStart and runs for the field's length. A fully typed field is taken whole. A one- or
	 * two-digit field with only its first slot typed keeps that digit. A four-digit year with only
	 * its last slot empty keeps its first three. Missing month and year come from today's date,
	 * and any exception returns null.
	 */
	public WDDate parseDate(String text) 
	{

		WDDate val = null;
		try
		{
			String year = "";
			String day = "";
			String month = "";
			Iterator i = tokens.iterator();
			while (i.hasNext()) 
			{
				MaskCursor tk = (MaskCursor) i.next();
				
				if (tk != null) 
				{
					// The iterator visits every slot, so after a field is read the loop calls
					// next() once per extra slot: three more for a four-digit year and one more
					// for two-slot fields.
					String tokenText = text.substring(tk.getPosition() - tokenStart, tk.getPosition() - tokenStart	+ tk.getLength());

					switch (tk.getType()) 
					{
					case TOKEN_YEAR2:
						if (tokenText.indexOf(CARACTERE_VIDE) == -1) 
						{
							// A two-digit year gets LABELS[50] in front, but only when both digits
							// are typed.
							year = LABELS[50] + tokenText;
						}
						i.next();
						break;
					case TOKEN_YEAR4:
						year = tokenText.indexOf(CARACTERE_VIDE) == -1 ? tokenText	: tokenText.indexOf(CARACTERE_VIDE) == 3 ? tokenText.substring(0, 3) + "" : year;
						i.next();
						i.next();
						i.next();
						break;

					case TOKEN_MONTH2:
					case TOKEN_MONTH1:
						// A partly typed month such as 1_ keeps its first digit, 1. A field whose
						// first slot is empty leaves the earlier value in place.
						month = tokenText.indexOf(CARACTERE_VIDE) == -1 ? tokenText : tokenText.charAt(0) != CARACTERE_VIDE ? "" + tokenText.charAt(0) : month;
						i.next();
						break;

					case TOKEN_DAY2:
					case TOKEN_DAY1:
						day = tokenText.indexOf(CARACTERE_VIDE) == -1 ? tokenText : tokenText.charAt(0) != CARACTERE_VIDE ? "" + tokenText.charAt(0) : day;
						i.next();
						break;
					}
				}
			}

			if (day.equals("")) 
			{
				if (mask.indexOf("") != -1 ) 
				{
					return null;
				}	
				day = LABELS[11];
			}

			if (month.equals("")) 
			{
				month = currentMonth();
			}

			if (year.equals("")) 
			{
				year = currentYear();
			}			
			// The parts are joined year, month, day for the WDDate string constructor; if it
			// throws, val stays null.
			val = new WDDate(year + month + day);
		}
		catch (Exception e)
		{
		}
		return val;
	}

	private String currentMonth() 
	{
		return new WDDate().getChaineMois();
	}

	private String currentYear() 
	{
		return new WDDate().getChaineAnnee();
	}

	/**
	 * Returns the run of digits at the start of value and stops at the first non-digit, so 12ab34
	 * gives 12 and an empty string gives an empty result.
	 */
	public String leadingDigits(String value) 
	{
		StringBuffer buf = new StringBuffer("");
		for (int i = 0; i < value.length(); i++) 
		{
			char C = value.charAt(i);

			if (!Character.isDigit(C)) 
			{
				return buf.toString();
			}
			buf.append(C);
		}
		return buf.toString();
	}

	/**
	 * Reads time fields the way parseDate reads date fields, but visits every slot of a field and
	 * reads the same slice each time. The hour is required, and without it the result is null.
	 * Missing minutes, seconds and centiseconds become LABELS[2]. Typed milliseconds take
	 * precedence over centiseconds for the fraction.
	 */
	public WDHeure parseTime(String text) 
	{
		String hour = "";
		String mn = "";
		String sec = "";
		String amPm = "";
		String centiseconds = "";
		String milliseconds = "";

		WDHeure val = null;				
		try 
		{
			// Every cursor slice lies within the first tokens.size() characters, so this check
			// covers the substring calls below.
			if (text.length() < tokens.size()) 
			{
				return null;
			}

			MaskCursor tk=null;
			String tokenText;
			for (Iterator i = tokens.iterator(); i.hasNext();) 
			{
				tk = (MaskCursor) i.next();
				if (tk == null) 
				{
					continue;
				}

				tokenText = text.substring(tk.getPosition() - tokenStart , tk.getPosition() - tokenStart + tk.getLength());
				switch (tk.getType()) 
				{
				case TOKEN_HOUR2:
				case TOKEN_HOUR1:
					hour = tokenText.indexOf(CARACTERE_VIDE) == -1 ? tokenText : tokenText.charAt(0) != CARACTERE_VIDE ? "" + tokenText.charAt(0) : hour;
					// In ampMode a typed 0 becomes LABELS[9], and hours above 12 lose 12, so 15
					// becomes 3. A value that is not a number clears the hour.
					if (ampMode && !hour.equals("")) 
					{
						try 
						{
							int hourValue = Integer.parseInt(hour);
							if (hourValue == 0) 
							{
								hour = LABELS[9];
							}
							else if (hourValue > 12) 
							{
								hourValue -= 12;
								hour = "" + hourValue;
							}
						} 
						catch (Exception e1) 
						{
							hour = "";
						}
					}
					break;
				case TOKEN_AMPM:

					if (tokenText.equals(LABELS[5])) 
					{
						amPm = LABELS[5];
					}							
					else if (tokenText.equals(LABELS[4])) 
					{
						amPm = LABELS[4];
					}	
					else 
					{
						amPm = "";
					}					
					break;					
				case TOKEN_MINUTE:
					mn = tokenText.indexOf(CARACTERE_VIDE) == -1 ? tokenText : tokenText.charAt(0) != CARACTERE_VIDE ? "" + tokenText.charAt(0) : mn;
					break;
				case TOKEN_SECOND:
					sec = tokenText.indexOf(CARACTERE_VIDE) == -1 ? tokenText : tokenText.charAt(0) != CARACTERE_VIDE ? "" + tokenText.charAt(0) : sec;
					break;
				case TOKEN_CENTISECOND:
					centiseconds = tokenText.indexOf(CARACTERE_VIDE) == -1 ? tokenText : tokenText.charAt(0) != CARACTERE_VIDE ?	"" + tokenText.charAt(0) : centiseconds;
					break;

				case TOKEN_MILLISECOND:
					if (tokenText.indexOf(CARACTERE_VIDE) == -1)
					{
						milliseconds = tokenText;
					}
					else if (tokenText.charAt(0) != CARACTERE_VIDE)
					{
						// With only the first millisecond slot typed, that digit gets LABELS[2] in
						// front.
						milliseconds = LABELS[2] + tokenText.charAt(0);
					}
					else if (tokenText.charAt(1) != CARACTERE_VIDE) 
					{
						milliseconds = "" + tokenText.charAt(0) + tokenText.charAt(1);
					}
					break;
				}
			}

			if (hour.equals(""))
			{
				return null;
			}
			if (mn.equals(""))
			{
				mn = LABELS[2];
			}
			if (sec.equals(""))
			{
				sec = LABELS[2];
			}
			if (centiseconds.equals(""))
			{
				centiseconds = LABELS[2];
			}
			val = new WDHeure(hour + mn + sec);
			val.setAMPM(amPm);
			// The fraction goes in without validation: typed milliseconds as they are, otherwise
			// centiseconds times 10, so 45 becomes 450.
			val.setMillisecondeSansVerif(!milliseconds.equals("") ? Integer.parseInt(milliseconds) : Integer.parseInt(centiseconds) * 10);										
		} 
		catch (Exception e) 
		{
			val = null;
		}

		return val;
	}

	public WDDate getDate()
	{
		return date;
	}

	/**
	 * Splits a stored value into date and/or time according to formatType, after clearing both.
	 * The digit-only formats first cut value to its leading digits. AAAAMMJJ2, JJMMAAAA2 and
	 * HHMMSS2 instead read fixed character positions that leave room for separators. Parts beyond
	 * the available length are left unset or set to zero, depending on the format.
	 */
	public String parseValue(String value, boolean forcedFormat)
	{						
		time = null;
		date = null;
	
		switch (formatType)
		{
		case TYPE_RETOUR_AAAAMMJJ:
		{
			value = leadingDigits(value);
			if (value.length() < 8) 
			{
				date = null;
			} 
			else 
			{
				date = new WDDate();
				date.setAnneeSansVerif(Integer.parseInt(value.substring(0, 4)));
				date.setMoisSansVerif(Integer.parseInt(value.substring(4, 6)));
				date.setJourSansVerif(Integer.parseInt(value.substring(6, 8)));
			}
			break;
		}
		
		case TYPE_RETOUR_AAMMJJ:		{				
			value = leadingDigits(value);
			if (value.length() < 6)
			{
				date = null;
			} 
			else 
			{
				date = new WDDate();
				// Two-digit years are placed in the 2000s, so 98 becomes 2098.
				final int an = 2000 + Integer.parseInt(value.substring(0, 2));
				
				date.setAnneeSansVerif(an);
				date.setMoisSansVerif(Integer.parseInt(value.substring(2, 4)));
				date.setJourSansVerif(Integer.parseInt(value.substring(4, 6)));
			}
			break;
		}
		
		case TYPE_RETOUR_AAAAMMJJ2:
		{
			
			if (value.length() < 10)
			{
				date = null;
			} 
			else 
			{
				date = new WDDate();

				try 
				{
					date.setAnneeSansVerif(Integer.parseInt(value.substring(0, 4)));
					// Positions 4 and 7 are skipped as separators, so 0123-45-67 reads year 0123,
					// month 45 and day 67 with no range check.
					date.setMoisSansVerif(Integer.parseInt(value.substring(5, 7)));
					date.setJourSansVerif(Integer.parseInt(value.substring(8, 10)));
				} 
				catch (Exception e) 
				{
					date = null;
				}
			}
			break;
		}
		
		case TYPE_RETOUR_JJMMAAAA2:
		{
			
			if (value.length() < 2)
			{
				date = null;
			} 
			else 
			{
				date = new WDDate();
				// The day is read first, and month and year only as far as value reaches; a
				// five-character value sets day and month only.
				date.setJourSansVerif(Integer.parseInt(value.substring(0,2)));
				
				if (value.length() >= 5 )
				{
					date.setMoisSansVerif(Integer.parseInt(value.substring(3,5)));
					if (value.length() >= 10 )
					{
						date.setAnneeSansVerif(Integer.parseInt(value.substring(6, 10)));
					}	
				} 					
			}
			break;
		}
		
		case TYPE_RETOUR_JJMMAAAA:
		{
			
			value = leadingDigits(value);			
			if (value.length() < 2)
			{
				date = null;
			} 
			else 
			{
				date = new WDDate();
					
				date.setJourSansVerif(Integer.parseInt(value.substring(0,2)));
				if (value.length() >= 4 )
				{
					date.setMoisSansVerif(Integer.parseInt(value.substring(2,4)));
					if (value.length() >= 8 )
					{
						date.setAnneeSansVerif(Integer.parseInt(value.substring(4, 8)));
					}	
				} 					
			}
			break;
		}
		
		case TYPE_RETOUR_JJMMAA:
		{
			
			value = leadingDigits(value);			
			if (value.length() < 2)
			{
				date = null;
			} 
			else 
			{
				date = new WDDate();
				date.setJourSansVerif(Integer.parseInt(value.substring(0,2)));
				
				if (value.length() >= 4 )
				{
					date.setMoisSansVerif(Integer.parseInt(value.substring(2,4)));
					if (value.length() >= 6 )
					{
						date.setAnneeSansVerif(Integer.parseInt(value.substring(4, 6)) + 2000);
					}		
				} 					
			}
			break;
		}
		
		case TYPE_RETOUR_MMJJAAAA:
		{			
			value = leadingDigits(value);
			// Month and day are required. The year is set only when four more digits follow;
			// otherwise it stays as new WDDate() left it.
			if (value.length() < 4)
			{
				date = null;
			} 
			else 				
			{
				date = new WDDate();
				date.setMoisSansVerif(Integer.parseInt(value.substring(0,2)));
				date.setJourSansVerif(Integer.parseInt(value.substring(2, 4)));
				if (value.length() >= 8 )
				{
					date.setAnneeSansVerif(Integer.parseInt(value.substring(4, 8)));
				}	
			}
			break;
		}
		
		case TYPE_RETOUR_MMJJAA:
		{
			
			value = leadingDigits(value);			
			if (value.length() < 4)
			{
				date = null;
			} 
			else 
			{
				date = new WDDate();
				date.setMoisSansVerif(Integer.parseInt(value.substring(0,2)));
				date.setJourSansVerif(Integer.parseInt(value.substring(2, 4)));
				if (value.length() >= 6 )
				{
					date.setAnneeSansVerif(Integer.parseInt(value.substring(4, 6)) + 2000);
				}	
			}
			break;
		}
		
		case TYPE_RETOUR_AAAAMMJJHHmmSS:
		case TYPE_RETOUR_AAAAMMJJHHmmSSCCC:
		{
			
			value = leadingDigits(value);
			// The date part needs 8 digits and the time part at least 10; with fewer than 10 the
			// time stays null and the case ends early.
			if (value.length() < 8) 
			{
				date = null;
			} 
			else 
			{
				date = new WDDate();
				
				date.setAnneeSansVerif(Integer.parseInt(value.substring(0, 4)));
				date.setMoisSansVerif(Integer.parseInt(value.substring(4, 6)));
				date.setJourSansVerif(Integer.parseInt(value.substring(6, 8)));
				
			}
			
			if (value.length() < 10) 
			{
				time = null;
				break;
			}
			else
			{
				time = new WDHeure();
				// In ampMode a 24-hour value is split into a 12-hour clock and a marker. 0 becomes
				// 12 with LABELS[5], 12 stays 12 with LABELS[4], and 13 to 23 lose 12 with
				// LABELS[4], so 18 becomes 6 with LABELS[4].
				if (ampMode) 
				{
					int hour = Integer.parseInt(value.substring(8, 10));
					if (hour == 0 ) 
					{
						time.setHeureSansVerif(12);
						time.setAMPM(LABELS[5]);												
					}
					else if (hour == 12)
					{
						time.setHeureSansVerif(12);
						time.setAMPM(LABELS[4]);						
					}
					else if (hour > 12 ) 
					{
						time.setHeureSansVerif(hour - 12);
						time.setAMPM(LABELS[4]);						
					}
					else 
					{
						time.setHeureSansVerif(hour);
						time.setAMPM(LABELS[5]);
					}
				} 
				else 
				{
					time.setHeureSansVerif(Integer.parseInt(value.substring(8, 10)));
				}
				
			}
			
			// Minutes and seconds fall back to 0 when the value stops short. Milliseconds are read
			// only for the CCC format, from characters 14 to 17.
			if (value.length() < 12)
			{
				time.setMinuteSansVerif(0);
				time.setSecondeSansVerif(0);
			}								
			else
			{
				time.setMinuteSansVerif(Integer.parseInt(value.substring(10, 12)));
			
				if (value.length() < 14)
				{
					time.setSecondeSansVerif(0);
				}								
				else 
				{
					time.setSecondeSansVerif(Integer.parseInt(value.substring(12, 14)));
			
					if (formatType == TYPE_RETOUR_AAAAMMJJHHmmSSCCC)
					{
						if (value.length() < 17)
						{
							time.setMillisecondeSansVerif(0);
						}								
						else 
						{
							time.setMillisecondeSansVerif(Integer.parseInt(value.substring(14, 17)));
						}
					}								
				}
			}								
			break;
		}
		
		case TYPE_RETOUR_TEL_QUEL:
		{
			// The value goes into the buffer as it is and is parsed through the mask tokens, the
			// same way typed text is.
			if ((!dateMode)) 
			{
				buffer.insert(value);
				time = parseTime(buffer.getMaskedText());	
			} 
			else 
			{
				buffer.insert(value);			
				date = parseDate(buffer.getMaskedText());
			}
			break;
		}
		case TYPE_RETOUR_HHMM:
		{
			
			value = leadingDigits(value);
			// At least the two hour digits are needed; seconds and milliseconds are set to zero.
			if (value.length() < 2)
			{
				time = null;
				break;
			} 
			else 
			{
				time = new WDHeure();
				if (ampMode) 
				{
					int hour = Integer.parseInt(value.substring(0, 2));
					if (hour == 0 ) 
					{
						time.setHeureSansVerif(12);
						time.setAMPM(LABELS[5]);
					}
					else if (hour == 12)
					{
						time.setHeureSansVerif(12);
						time.setAMPM(LABELS[4]);						
					}
					else if (hour > 12 ) 
					{
						time.setHeureSansVerif(hour - 12);
						time.setAMPM(LABELS[4]);
					}
					else 
					{
						time.setHeureSansVerif(hour);
						time.setAMPM(LABELS[5]);
					}
				} 
				else
				{
					time.setHeureSansVerif(Integer.parseInt(value.substring(0, 2)));
				}
				
			}
			
			if (value.length() < 4)
			{
				time.setMinuteSansVerif(0);
			}								
			else		
			{
				time.setMinuteSansVerif(Integer.parseInt(value.substring(2, 4)));
			}	
						
			time.setSecondeSansVerif(0);
			time.setMillisecondeSansVerif(0);			
			break;
		}
		case TYPE_RETOUR_HHMMSS2:
		{
			
			// Hours are read at 0-2, minutes at 3-5 and seconds at 6-8, leaving one separator
			// between each; a parse failure makes the time null.
			if (value.length() < 2)
			{
				time = null;
			} 
			else 				
			{
				try 
				{
					time = new WDHeure();					
					if (ampMode) 
					{
						int hour = Integer.parseInt(value.substring(0, 2));
						if (hour == 0 ) 
						{
							time.setHeureSansVerif(12);
							time.setAMPM(LABELS[5]);
						}
						else if (hour == 12)
						{
							time.setHeureSansVerif(12);
							time.setAMPM(LABELS[4]);						
						}
						else if (hour > 12 ) 
						{
							time.setHeureSansVerif(hour - 12);
							time.setAMPM(LABELS[4]);
						}
						else 
						{
							time.setHeureSansVerif(hour);
							time.setAMPM(LABELS[5]);
						}
					} 
					else
					{
						time.setHeureSansVerif(Integer.parseInt(value.substring(0, 2)));
					}
										
					if (value.length() < 5)
					{
						time.setMinuteSansVerif(0);
						time.setSecondeSansVerif(0);
					}								
					else		
					{
						time.setMinuteSansVerif(Integer.parseInt(value.substring(3, 5)));
					
						if (value.length() < 8)
						{
							time.setSecondeSansVerif(0);
						}								
						else
						{
							time.setSecondeSansVerif(Integer.parseInt(value.substring(6, 8)));
						}							
					}
					time.setMillisecondeSansVerif(0);			
				} 
				catch (Exception e) 
				{
					time = null;
				}
			} 
			break;
		}
		
		
		
		case TYPE_RETOUR_HHMMSS:
		{
			value = leadingDigits(value);
			if (value.length() < 2)
			{
				time = null;
				break;
			} 
			else 
			{
				time = new WDHeure();
				
				if (ampMode) 
				{
					int hour = Integer.parseInt(value.substring(0, 2));
					if (hour == 0 ) 
					{
						time.setHeureSansVerif(12);
						time.setAMPM(LABELS[5]);
					}
					else if (hour == 12)
					{
						time.setHeureSansVerif(12);
						time.setAMPM(LABELS[4]);						
					}
					else if (hour > 12 ) 
					{
						time.setHeureSansVerif(hour - 12);
						time.setAMPM(LABELS[4]);
					}
					else 
					{
						time.setHeureSansVerif(hour);
						time.setAMPM(LABELS[5]);
					}								
				} 
				else
				{
					time.setHeureSansVerif(Integer.parseInt(value.substring(0, 2)));
				}
				
			}
			
			if (value.length() < 4)
			{
				time.setMinuteSansVerif(0);
				time.setSecondeSansVerif(0);
			}								
			else		
			{
				time.setMinuteSansVerif(Integer.parseInt(value.substring(2, 4)));
			
				if (value.length() < 6)
				{
					time.setSecondeSansVerif(0);
				}								
				else
				{
					time.setSecondeSansVerif(Integer.parseInt(value.substring(4, 6)));
				}							
			}	
			
			time.setMillisecondeSansVerif(0);			
			break;
		}
		case TYPE_RETOUR_HHMMSSCC:
		{
			value = leadingDigits(value);
			if (value.length() < 2)
			{
				time = null;
				break;
			} 
			else 
			{
				time = new WDHeure();
				
				if (ampMode) 
				{
					int hour = Integer.parseInt(value.substring(0, 2));
					if (hour == 0 ) 
					{
						time.setHeureSansVerif(12);
						time.setAMPM(LABELS[5]);
					}
					else if (hour == 12)
					{
						time.setHeureSansVerif(12);
						time.setAMPM(LABELS[4]);						
					}
					else if (hour > 12 ) 
					{
						time.setHeureSansVerif(hour - 12);
						time.setAMPM(LABELS[4]);
					}
					else 
					{
						time.setHeureSansVerif(hour);
						time.setAMPM(LABELS[5]);
					}									
				} 
				else
				{
					time.setHeureSansVerif(Integer.parseInt(value.substring(0, 2)));
				}
				
			}
			
			if (value.length() < 4)
			{
				time.setMinuteSansVerif(0);
				time.setSecondeSansVerif(0);
				time.setMillisecondeSansVerif(0);
			}								
			else	
			{
				time.setMinuteSansVerif(Integer.parseInt(value.substring(2, 4)));		
				if (value.length() < 6)
				{
					time.setSecondeSansVerif(0);
					time.setMillisecondeSansVerif(0);
				}								
				else
				{
					time.setSecondeSansVerif(Integer.parseInt(value.substring(4, 6)));					
					if (value.length() < 8)
					{
						time.setMillisecondeSansVerif(0);
					}								
					else
					{
						// The last two digits are centiseconds, stored as milliseconds times 10,
						// so 37 becomes 370.
						time.setMillisecondeSansVerif(Integer.parseInt(value.substring(6, 8)) * 10);
					}
				}							
			}	
			
			break;
		}
		}
		// buildText runs before formatValue, so the control receives the value normalized from the
		// freshly parsed date and time.
		control.modifValeurInterne(buildText(forcedFormat));
		return formatValue();
	}


	/**
	 * Serializes the current date and time in the layout of formatType, and returns empty when the
	 * active mode has no value. A 12-hour time is first turned back into 24-hour form. With
	 * LABELS[4], hours under 12 gain 12, so 3 becomes 15. With LABELS[5], an hour of 12 becomes
	 * LABELS[2].
	 */
	private String buildText(boolean fullFormat) 
	{		
		StringBuffer dt = new StringBuffer("");

		if ((dateMode && date == null) || (!dateMode && time == null)) 
		{
			return "";
		}
		else		
		{
			String hourStr = "";
			if (time!=null)
			{							
				hourStr = time.getChaineHeure();
				try 
				{
					if (time.getAMPM().equals(LABELS[4]))
					{
						int hour = Integer.parseInt(time.getChaineHeure());
						if (hour < 12) 
						{
							hour += 12;
							// The hour here is from 12 to 23, so the unpadded string always has
							// two digits.
							hourStr = "" + hour;
						}
					}
					else if (time.getAMPM().equals(LABELS[5]))
					{
						if (Integer.parseInt(time.getChaineHeure()) == 12) 
						{
							hourStr = LABELS[2];							
						}
					} 
				}
				catch (Exception e) 
				{
				}					
			}
			
			// Parts not covered by the mask are written as zeros when fullFormat is set
			switch (formatType)
			{
			case TYPE_RETOUR_TEL_QUEL:
			// In this format the masked buffer text is returned as it is.
			dt.append(buffer.getMaskedText());
			break;
			
			case TYPE_RETOUR_AAAAMMJJ:
			dt.append( date.getChaineAnnee()).append(date.getChaineMois() ).append(date.getChaineJour());
			break;
			
			case TYPE_RETOUR_AAMMJJ:
			dt.append( date.getChaineAnnee().substring(2, 4) ).append(date.getChaineMois() ).append(date.getChaineJour());
			break;
			
			case TYPE_RETOUR_AAAAMMJJ2:
			dt.append( date.getChaineAnnee() ).append('-').append(date.getChaineMois() ).append('-').append(date.getChaineJour());
			break;
			
			case TYPE_RETOUR_JJMMAAAA:
			dt.append(date.getChaineJour()).append(date.getChaineMois()).append(date.getChaineAnnee());
			break;
			
			case TYPE_RETOUR_JJMMAA:
			dt.append(date.getChaineJour()).append(date.getChaineMois()).append(date.getChaineAnnee().substring(2, 4));
			break;
			
			case TYPE_RETOUR_MMJJAAAA:
			dt.append(date.getChaineMois()).append(date.getChaineJour()).append(date.getChaineAnnee());
			break;
			
			case TYPE_RETOUR_MMJJAA:
			dt.append(date.getChaineMois()).append(date.getChaineJour()).append(date.getChaineAnnee().substring(2, 4));
			break;
			
			case TYPE_RETOUR_AAAAMMJJHHmmSS:
			case TYPE_RETOUR_AAAAMMJJHHmmSSCCC:
				dt.append( date.getChaineAnnee()).append(date.getChaineMois() ).append(date.getChaineJour());				
				if (time == null) 
				{									
					// A combined value without a time gets LABELS[8] in place of the whole time
					// part.
					dt.append(LABELS[8]);
				}								
				else 
				{									
					dt.append(hourStr);									
					
					// A maxTimeCurs below TOKEN_MINUTE means the mask has no minute field; for
					// example, an hours-only mask gives 10 or 11.
					if (maxTimeCurs < TOKEN_MINUTE && fullFormat)
					{
						dt.append(LABELS[2]);
					}
					else 
					{
						dt.append( time.getChaineMinute() );
					}
					
					if (maxTimeCurs < TOKEN_SECOND && fullFormat)
					{
						dt.append(LABELS[2]);
					}
					else			
					{
						dt.append ( time.getChaineSeconde());										
					}
					
					if (formatType == TYPE_RETOUR_AAAAMMJJHHmmSSCCC) 
					{
						// Milliseconds count as present only when the mask has a millisecond field
						// (code 17). A mask with only a centisecond field still gets them
						// zero-filled when fullFormat is set.
						if (maxTimeCurs < TOKEN_MILLISECOND && fullFormat) 
						{
							dt.append(LABELS[7]);	
						} 
						else 
						{
							dt.append( time.getChaineMilliseconde() );
						}
					}										
				}									
				break;
				
			case TYPE_RETOUR_JJMMAAAA2:
			dt.append(date.getChaineJour()).append('-').append(date.getChaineMois()).append('-').append(date.getChaineAnnee());
			break;	
			
			case TYPE_RETOUR_HHMM:								
			dt.append(hourStr);
					
			if (maxTimeCurs < TOKEN_MINUTE && fullFormat)
			{
				dt.append(LABELS[2]);
			}
			else 
			{
				dt.append( time.getChaineMinute() );
			}			
			break;
						
			case TYPE_RETOUR_HHMMSS:								
			dt.append(hourStr);				
			
			if (maxTimeCurs < TOKEN_MINUTE && fullFormat)
			{
				dt.append(LABELS[2]);
			}
			else 
			{
				dt.append( time.getChaineMinute() );
			}
			
			if (maxTimeCurs < TOKEN_SECOND && fullFormat)
			{
				dt.append(LABELS[2]);
			}
			else			
			{
				dt.append ( time.getChaineSeconde());										
			}				
			break;
			
			case TYPE_RETOUR_HHMMSSCC:								
			dt.append(hourStr);				
						
			if (maxTimeCurs < TOKEN_MINUTE && fullFormat)
			{
				dt.append(LABELS[2]);
			}
			else 
			{
				dt.append( time.getChaineMinute() );
			}
			
			if (maxTimeCurs < TOKEN_SECOND && fullFormat)
			{
				dt.append(LABELS[2]);
			}
			else			
			{
				dt.append ( time.getChaineSeconde());										
			}
			
			if (maxTimeCurs < TOKEN_CENTISECOND && fullFormat)
			{
				dt.append(LABELS[2]);
			}
			else			
			{
				// Centiseconds are the first two characters of the millisecond string.
				dt.append ( time.getChaineMilliseconde().substring(0, 2));										
			}												
			break;
			
			case TYPE_RETOUR_HHMMSS2:								
			// This format separates hour, minute and second with ':'.
			dt.append(hourStr).append(':');				
						
			if (maxTimeCurs < TOKEN_MINUTE && fullFormat)
			{
				dt.append(LABELS[2]);
			}
			else 
			{
				dt.append( time.getChaineMinute() );
			}
			
			dt.append(':');
			
			if (maxTimeCurs < TOKEN_SECOND && fullFormat)
			{
				dt.append(LABELS[2]);
			}
			else			
			{
				dt.append ( time.getChaineSeconde());										
			}												
			break;										
			}						
			return dt.toString();
		}		
	}

}
