/*
 * Holds a fixed-point monetary amount as a BigDecimal, which most constructors and both setters
 * round half-up to six decimal places, and implements the runtime's conversions, arithmetic and
 * comparisons for it. Every binary operator first unwraps its operand with getValeur, then
 * branches on the operand's kind: text is compared as strings, integers, booleans and reals
 * usually become a BigDecimal through their string form, and monetary operands are used directly
 * through getMonetaire. Unsupported operand kinds and the date and time conversions report through
 * WDErreurManager.raiseError, using texts from the messages table, which is decoded once when the
 * class loads. Binary arithmetic returns new objects, while opInc and opDec change this one in
 * place.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.conversion.NumericUtils;
import fr.pcsoft.wdjava.framework.conversion.ValueConverter;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.math.BigDecimal;

public class WDMonetaire extends WDValeurSimple implements IWDDecimal {
	/**
	 * Built once in the static initializer; entries are used by index, either raw or as keys
	 * passed to WDMSG.getMessage and WDMSG.format.
	 */
	private static String[] messages = {
	/*  0 */decode(toXorChars("")),
	/*  1 */decode(toXorChars("")),
	/*  2 */decode(toXorChars("")),
	/*  3 */decode(toXorChars("")),
	/*  4 */decode(toXorChars("")),
	/*  5 */decode(toXorChars("")),
	/*  6 */decode(toXorChars("")),
	/*  7 */decode(toXorChars("")),
	/*  8 */decode(toXorChars("")),
	/*  9 */decode(toXorChars("")),
	/* 10 */decode(toXorChars("")),
	/* 11 */decode(toXorChars("")), };
	/**
	 * The amount itself; it is mostly at scale 6, but the no-argument constructor and razVariable
	 * store zero at scale 0, which compareTo and signum treat as equal to 0.000000.
	 */
	private BigDecimal value;

	public WDMonetaire()
	{
		this.value = new BigDecimal(0);
	}

	/**
	 * new BigDecimal(double) keeps the exact binary value, so 0.1 first becomes
	 * 0.1000000000000000055... and the half-up rounding then yields 0.100000.
	 */
	public WDMonetaire(double amount)
	{
		this.value = new BigDecimal(amount).setScale(6, BigDecimal.ROUND_HALF_UP);
	}

	public WDMonetaire(int amount)
	{
		this.value = new BigDecimal(amount).setScale(6, BigDecimal.ROUND_HALF_UP);
	}

	public WDMonetaire(long amount)
	{
		this.value = new BigDecimal(amount).setScale(6, BigDecimal.ROUND_HALF_UP);
	}

	/**
	 * Delegates to setValeur, so the copy gets the same six-place rounding.
	 */
	public WDMonetaire(WDObjet other)
	{
		this.setValeur(other);
	}

	public WDMonetaire(String text)
	{
		// Double.parseDouble only checks the text; when it passes, BigDecimal(text) keeps the
		// decimal digits exactly, and a NumberFormatException from either call sends the text to
		// the atof fallback, which goes through a double.
		try {
			Double.parseDouble(text);
			this.value = new BigDecimal(text);
		} catch (NumberFormatException e) {
			this.value = new BigDecimal(new WDChaine(text).atof());
		}
		this.value = this.value.setScale(6, BigDecimal.ROUND_HALF_UP);
	}

	public WDMonetaire(BigDecimal decimal)
	{
		this.value = decimal.setScale(6, BigDecimal.ROUND_HALF_UP);
	}

	public WDMonetaire(boolean flag)
	{
		// true maps to 1.000000 and false to 0.000000.
		this.value = (flag ? new BigDecimal(1) : new BigDecimal(0)).setScale(6, BigDecimal.ROUND_HALF_UP);
	}

	// XOR-decodes the characters in place with a repeating 5-value key
	private static String decode(char[] chars)
	{
		int i = chars.length;
		for (int j = 0; i > j; j++) {
			char c = chars[j];
			int k;
			switch (j % 5) {
				case 0:
					k = 67;
					break;
				case 1:
					k = 102;
					break;
				case 2:
					k = 89;
					break;
				case 3:
					k = 92;
					break;
				default:
					k = 90;
					break;
			}
			chars[j] = ((char) (k ^ c));
		}
		// Interning makes equal decoded strings share one instance.
		return new String(chars).intern();
	}

	private static char[] toXorChars(String text)
	{
		// Only a one-character input is changed here, by XOR with 0x5A; longer inputs are returned
		// as their plain characters.
		char[] chars = text.toCharArray();
		if (chars.length == 1) {
			chars[0] = (char) (chars[0] ^ 0x5A);
		}
		return chars;
	}

	@Override
	protected double compare(WDObjet other)
	{
		// Returns 0.0 for every operand; ordering and equality are decided by the op* methods
		// instead.
		return 0.0D;
	}

	@Override
	public boolean getBoolean()
	{
		// signum ignores scale, so 0 and 0.000000 both give false.
		return this.value.signum() != 0;
	}

	@Override
	public String getDate()
	{
		// The null below is reached only if raiseError returns normally.
		WDErreurManager.raiseError(WDMSG.format(messages[0], WDMSG.getMessage(messages[2]),
				WDMSG.getMessage(messages[1])));
		return null;
	}

	@Override
	public String getDateHeure()
	{
		WDErreurManager.raiseError(WDMSG.format(messages[0], WDMSG.getMessage(messages[2]),
				WDMSG.getMessage(messages[5])));
		return null;
	}

	@Override
	public double getDouble()
	{
		return this.value.doubleValue();
	}

	@Override
	public long getDuree()
	{
		// longValue drops the fraction, so 2.999999 gives 2.
		return this.value.longValue();
	}

	@Override
	public String getHeure()
	{
		WDErreurManager.raiseError(WDMSG.format(messages[0], WDMSG.getMessage(messages[2]),
				WDMSG.getMessage(messages[9])));
		return null;
	}

	@Override
	public int getInt()
	{
		// intValue truncates the fraction and, beyond the int range, keeps only the low-order 32
		// bits of the integer part.
		return this.value.intValue();
	}

	@Override
	public long getLong()
	{
		return this.value.longValue();
	}

	@Override
	public BigDecimal getMonetaire()
	{
		// Hands out the field itself; BigDecimal is immutable, so callers cannot change this
		// object through it.
		return this.value;
	}

	@Override
	public String getNomType()
	{
		// The same localized text is used as this type's name in the error messages below.
		return WDMSG.getMessage(messages[2]);
	}

	@Override
	public String getString()
	{
		String strResult = this.value.toString();
		if (strResult.indexOf("") != -1) {
			while (strResult.endsWith(""))
				strResult = strResult.substring(0, strResult.length() - 1);
			if (strResult.endsWith(""))
				strResult = strResult.substring(0, strResult.length() - 1);
		}
		return strResult;
	}

	@Override
	public int getTypeVar()
	{
		return 10;
	}

	@Override
	public String getTypeXMLPourSerialisation()
	{
		// Returned raw, without the WDMSG lookup that getNomType applies.
		return messages[10];
	}

	@Override
	public boolean isDecimal()
	{
		return true;
	}

	@Override
	public boolean isMonetaire()
	{
		return true;
	}

	@Override
	public boolean isNull()
	{
		// Equality with integer 0 goes through opEgal, so a zero amount at any scale counts as
		// null.
		return opEgal(0);
	}

	@Override
	public boolean isNumerique()
	{
		return true;
	}

	@Override
	public WDValeurSimple opDec()
	{
		this.value = this.value.subtract(new BigDecimal(""));
		return this;
	}

	@Override
	public boolean opDiff(WDObjet other)
	{
		boolean result = true;
		WDObjet operand = other.getValeur();
		// Text operands are compared character by character on the string forms, so digits order
		// by character code rather than by magnitude.
		if (operand.isChaine()) {
			if (getString().compareTo(operand.getString()) == 0)
				result = false;
		} else if ((operand.isEntier()) || (operand.isBooleen())
				|| (operand.isReel())) {
			// compareTo ignores scale, so 2.5 and 2.500000 are equal and the method returns false.
			if (this.value.compareTo(new BigDecimal(operand.getString())) == 0) {
				result = false;
			}
		} else if (operand.isReel()) {
			if (NumericUtils.approxEquals(getDouble(),
					operand.getDouble())) {
				result = false;
			}
		} else if (operand.isMonetaire()) {
			if (this.value.compareTo(operand.getMonetaire()) == 0) {
				result = false;
			}
		} else {
			// Operands of any other kind raise an error and the method returns false.
			WDErreurManager.raiseError(WDMSG.format(messages[4], messages[7],
					WDMSG.getMessage(messages[2]), operand.getNomType()));

			result = false;
		}
		return result;
	}

	@Override
	public WDValeurSimple opDiv(WDObjet other)
	{
		WDObjet operand = other.getValeur();
		WDMonetaire result = null;
		if ((operand.isEntier()) || (operand.isBooleen())
				|| (operand.isReel())) {
			// The zero check is done on the double value, so an error is raised and null returned
			// instead of dividing.
			if (operand.getDouble() == 0.0D) {
				WDErreurManager.raiseError(WDMSG.getErrorMessage(messages[3]));
			} else {
				// divide with a rounding mode keeps this value's scale, so 10.000000 divided by 3
				// gives 3.333333 before the constructor rounds again.
				result = new WDMonetaire(this.value.divide(new BigDecimal(
						operand.getValeur().getString()), BigDecimal.ROUND_HALF_UP));
			}
		} else if (operand.isMonetaire()) {
			if (operand.getDouble() == 0.0D) {
				WDErreurManager.raiseError(WDMSG.getErrorMessage(messages[3]));
			} else {
				result = new WDMonetaire(this.value.divide(
						operand.getMonetaire(), BigDecimal.ROUND_HALF_UP));
			}
		} else {
			// Unsupported operand kinds raise an error and leave the result null.
			WDErreurManager.raiseError(WDMSG.format(messages[4], "",
					WDMSG.getMessage(messages[2]), operand.getNomType()));
		}
		return result;
	}

	@Override
	public boolean opEgal(WDObjet other)
	{
		boolean result = true;
		WDObjet operand = other.getValeur();
		if (operand.isChaine()) {
			if (getString().compareTo(operand.getString()) != 0)
				result = false;
		} else if ((operand.isEntier()) || (operand.isBooleen())) {
			if (this.value.compareTo(new BigDecimal(operand.getString())) != 0) {
				result = false;
			}
		} else if (operand.isReel()) {
			// Reals are compared approximately on doubles rather than through their string forms.
			result = NumericUtils.approxEquals(getDouble(),
					operand.getDouble());
		} else if (operand.isMonetaire()) {
			if (this.value.compareTo(operand.getMonetaire()) != 0) {
				result = false;
			}
		} else {
			WDErreurManager.raiseError(WDMSG.format(messages[4], "",
					WDMSG.getMessage(messages[2]), operand.getNomType()));

			result = false;
		}
		return result;
	}

	@Override
	public WDValeurSimple opInc()
	{
		this.value = this.value.add(new BigDecimal(""));
		return this;
	}

	@Override
	public boolean opInf(WDObjet other)
	{
		boolean result = true;
		WDObjet operand = other.getValeur();
		if (operand.isChaine()) {
			// String ordering, as in opDiff: true only when this text sorts strictly before the
			// operand's.
			if (getString().compareTo(operand.getString()) >= 0)
				result = false;
		} else if ((operand.isEntier()) || (operand.isBooleen())
				|| (operand.isReel())) {
			if (this.value.compareTo(new BigDecimal(operand.getString())) >= 0) {
				result = false;
			}
		} else if (operand.isMonetaire()) {
			if (this.value.compareTo(operand.getMonetaire()) >= 0) {
				result = false;
			}
		} else {
			WDErreurManager.raiseError(WDMSG.format(messages[4], "",
					WDMSG.getMessage(messages[2]), operand.getNomType()));

			result = false;
		}
		return result;
	}

	@Override
	public boolean opInfEgal(WDObjet other)
	{
		boolean result = true;
		WDObjet operand = other.getValeur();
		if (operand.isChaine()) {
			if (getString().compareTo(operand.getString()) > 0)
				result = false;
		} else if ((operand.isEntier()) || (operand.isBooleen())
				|| (operand.isReel())) {
			// Equal amounts at different scales compare as equal here, so 2.5 <= 2.500000 holds.
			if (this.value.compareTo(new BigDecimal(operand.getString())) > 0) {
				result = false;
			}
		} else if (operand.isMonetaire()) {
			if (this.value.compareTo(operand.getMonetaire()) > 0) {
				result = false;
			}
		} else {
			WDErreurManager.raiseError(WDMSG.format(messages[4], messages[8],
					WDMSG.getMessage(messages[2]), operand.getNomType()));

			result = false;
		}
		return result;
	}

	@Override
	public WDValeurSimple opMod(WDObjet other)
	{
		WDObjet operand = other.getValeur();
		WDEntier result = null;
		if ((operand.isEntier()) || (operand.isReel())
				|| (operand.isMonetaire())) {
			// Both sides are truncated to int first, so a divisor of 0.4 counts as 0 and raises
			// the error; 7.9 mod 2.5 becomes 7 % 2 = 1, and the sign follows the dividend, so -7
			// mod 2 gives -1. Booleans are not accepted here.
			if (operand.getInt() == 0) {
				WDErreurManager.raiseError(WDMSG.getErrorMessage(messages[3]));
			} else {
				result = new WDEntier(getInt() % operand.getInt());
			}
		} else {
			WDErreurManager.raiseError(WDMSG.format(messages[4], messages[6],
					WDMSG.getMessage(messages[2]), operand.getNomType()));
		}
		return result;
	}

	@Override
	public WDValeurSimple opMoins(WDObjet other)
	{
		WDMonetaire result = null;
		WDObjet operand = other.getValeur();
		if ((operand.isEntier()) || (operand.isBooleen())
				|| (operand.isReel())) {
			// The subtraction is exact; the constructor then rounds the result half-up to six
			// places.
			result = new WDMonetaire(this.value.subtract(new BigDecimal(
					operand.getValeur().getString())));
		} else if (operand.isMonetaire()) {
			result = new WDMonetaire(this.value.subtract(operand
					.getMonetaire()));
		} else {
			WDErreurManager.raiseError(WDMSG.format(messages[4], "",
					WDMSG.getMessage(messages[2]), operand.getNomType()));
		}
		return result;
	}

	@Override
	public WDValeurSimple opMoinsUnaire()
	{
		// Returns a new object and leaves this one unchanged.
		return new WDMonetaire(this.value.negate());
	}

	@Override
	public WDValeurSimple opMult(WDObjet other)
	{
		WDObjet operand = other.getValeur();
		WDMonetaire result = null;
		if ((operand.isEntier()) || (operand.isBooleen())
				|| (operand.isReel())) {
			// The exact product can exceed six places; 1.234567 times 0.5 is 0.6172835, which the
			// constructor rounds half-up to 0.617284.
			result = new WDMonetaire(this.value.multiply(new BigDecimal(
					operand.getValeur().getString())));
		} else if (operand.isMonetaire()) {
			result = new WDMonetaire(this.value.multiply(operand
					.getMonetaire()));
		} else {
			WDErreurManager.raiseError(WDMSG.format(messages[4], "",
					WDMSG.getMessage(messages[2]), operand.getNomType()));
		}
		return result;
	}

	@Override
	public WDValeurSimple opPlus(WDObjet other)
	{
		WDObjet operand = other.getValeur();
		WDValeurSimple result;
		// Text, date and time operands make a string concatenation instead of a sum.
		if ((operand.isChaine()) || (operand.isDate())
				|| (operand.isHeure()) || (operand.isDateHeure())) {
			result = new WDChaine(getString() + operand.getString());
		} else {
			// Any non-monetary operand goes through its string form, so a form BigDecimal cannot
			// parse throws NumberFormatException; no error branch exists here.
			if (operand.isMonetaire())
				result = new WDMonetaire(this.value.add(operand
						.getMonetaire()));
			else
				result = new WDMonetaire(this.value.add(new BigDecimal(
						operand.getValeur().getString())));
		}
		return result;
	}

	@Override
	public boolean opSup(WDObjet other)
	{
		boolean result = true;
		WDObjet operand = other.getValeur();
		if (operand.isChaine()) {
			if (getString().compareTo(operand.getString()) <= 0)
				result = false;
		} else if ((operand.isEntier()) || (operand.isBooleen())
				|| (operand.isReel())) {
			// True only when this amount is strictly greater, with scale ignored by compareTo.
			if (this.value.compareTo(new BigDecimal(operand.getString())) <= 0) {
				result = false;
			}
		} else if (operand.isMonetaire()) {
			if (this.value.compareTo(operand.getMonetaire()) <= 0) {
				result = false;
			}
		} else {
			WDErreurManager.raiseError(WDMSG.format(messages[4], "",
					WDMSG.getMessage(messages[2]), operand.getNomType()));

			result = false;
		}
		return result;
	}

	@Override
	public boolean opSupEgal(WDObjet other)
	{
		boolean result = true;

		WDObjet operand = other.getValeur();
		if (operand.isChaine()) {
			if (getString().compareTo(operand.getString()) < 0)
				result = false;
		} else if ((operand.isEntier()) || (operand.isBooleen())
				|| (operand.isReel())) {
			// True when this amount is greater than or equal to the operand, so 3 >= 3.000000
			// holds.
			if (this.value.compareTo(new BigDecimal(operand.getString())) < 0) {
				result = false;
			}
		} else if (operand.isMonetaire()) {
			if (this.value.compareTo(operand.getMonetaire()) < 0) {
				result = false;
			}
		} else {
			WDErreurManager.raiseError(WDMSG.format(messages[4], messages[11],
					WDMSG.getMessage(messages[2]), operand.getNomType()));

			result = false;
		}

		return result;
	}

	@Override
	public void razVariable()
	{
		this.value = new BigDecimal(0);
	}

	@Override
	public void release()
	{
		// After release, every method that reads value throws NullPointerException, so this call
		// must come last.
		this.value = null;
	}

	@Override
	public void setValeur(WDObjet other)
	{
		// Takes the operand's monetary form and rounds it half-up to six places, whatever scale it
		// had.
		this.value = other.getMonetaire().setScale(6, BigDecimal.ROUND_HALF_UP);
	}

	@Override
	public void setValeur(String text)
	{
		// Parsing is left to ValueConverter.parseDecimal; its result is rounded half-up to six
		// places like every other setter path.
		this.value = ValueConverter.parseDecimal(text).setScale(6, BigDecimal.ROUND_HALF_UP);
	}
}
