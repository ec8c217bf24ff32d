/*
 * Turns an integer mask mode into editing rules for a text input and applies them as text is
 * typed. setMode clears every setting and then, per mode, installs an entry pattern, a primary
 * filter for inserted fragments, a secondary formatting filter, a validation pattern for the
 * finished value, a length cap and an error message, mostly read by index from stringTable, which
 * the static initializer fills through decode. On each edit formatText blanks some fragments in
 * digit mode, runs the primary filter, rebuilds the field content the edit would produce, cuts it
 * to maxLength and returns BAD_FORMAT when the entry pattern does not match it in full.
 * applySecondaryFormatter, matchesFormat and matchesValidation are separate entry points the
 * caller invokes when it needs them. The selection bounds live in one static array that formatText
 * resets at the start of every call.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.ihm.TextInput;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.regex.Pattern;

/**
 * Each instance holds one mode's configuration, but the selection bounds it reports come from a
 * static array shared by every instance.
 */
public class MaskFormatter implements MaskHandler {
	/**
	 * Mode codes run contiguously from 0x00 to 0x3F; MASQUE_VIDE, the default, installs no pattern
	 * and no filter, so text passes through formatText unchanged.
	 */
	public final static int MASQUE_VIDE = 0;
	public final static int MASQUE_DEBUT_MAJUSCULE = 0x01;
	public final static int MASQUE_MAJUSCULE = 0x02;
	public final static int MASQUE_MINUSCULE = 0x03;
	public final static int MASQUE_LETTRE = 0x04;
	public final static int MASQUE_CHIFFRE = 0x05;
	public final static int MASQUE_LETTRE_CHIFFRE = 0x06;
	public final static int MASQUE_LETTRE_MAJUSCULE = 0x07;
	public final static int MASQUE_LETTRE_CHIFFRE_MAJUSCULE = 0x08;
	public final static int MASQUE_TELEPHONE = 0x09;
	public final static int MASQUE_NOM_FICHIER = 0x0A;
	public final static int MASQUE_INSEE = 0x0B;
	public final static int MASQUE_INSEE_CLE = 0x0C;
	public final static int MASQUE_LETTRE_LETTRE_CHIFFRE = 0x0D;
	public final static int MASQUE_LETTRE_MAJUSCULE_CHIFFRE = 0x0E;
	public final static int MASQUE_NOMBRE = 0x0F;
	public final static int MASQUE_NOM_FICHIER_SANS_CHEMIN = 0x10;
	public final static int MASQUE_MAIL = 0x11;
	public final static int MASQUE_MAJUSCULE_SANS_ACCENT = 0x12;
	public final static int MASQUE_PATRONYME = 0x13;
	public final static int MASQUE_PATRONYME_MAJUSCULE = 0x14;
	public final static int MASQUE_TELEPHONE_FR = 0x15;
	public final static int MASQUE_ADRESSE_IP = 0x16;
	public final static int MASQUE_ADRESSE_IP_V6 = 0x17;
	public final static int MASQUE_NUM_SIREN = 0x18;
	public final static int MASQUE_NUM_SIRET = 0x19;
	public final static int MASQUE_ADRESSE_MAC = 0x1A;
	public final static int MASQUE_ADRESSE_EMAIL_RFC2822 = 0x1B;
	public final static int MASQUE_NOMBRE_ROMAIN = 0x1C;
	public final static int MASQUE_CODE_POSTAL_FR = 0x1D;
	public final static int MASQUE_COMPTE_BANCAIRE = 0x1E;
	public final static int MASQUE_CARTE_VISA = 0x1F;
	public final static int MASQUE_CARTE_AM_EXP = 0x20;
	public final static int MASQUE_NUM_SECU_UK = 0x21;
	public final static int MASQUE_NUM_SECU_US = 0x22;
	public final static int MASQUE_NUM_SECU_CANADA = 0x23;
	public final static int MASQUE_NUM_SECU_AUSTRALIE = 0x24;
	public final static int MASQUE_NUM_SECU_BELGIQUE = 0x25;
	public final static int MASQUE_NUM_SECU_ESPAGNE = 0x26;
	public final static int MASQUE_NUM_SECU_GRECE = 0x27;
	public final static int MASQUE_NUM_SECU_ITALIE = 0x28;
	public final static int MASQUE_NUM_SECU_PAYS_BAS = 0x29;
	public final static int MASQUE_NUM_SECU_SINGAPOUR = 0x2A;
	public final static int MASQUE_NUM_SECU_BRESIL = 0x2B;
	public final static int MASQUE_ISBN_10 = 0x2C;
	public final static int MASQUE_CODE_POSTAL_ALL = 0x2D;
	public final static int MASQUE_CODE_POSTAL_AUT = 0x2E; // Autriche
	public final static int MASQUE_CODE_POSTAL_AUS = 0x2F; // Australie
	public final static int MASQUE_CODE_POSTAL_BEL = 0x30;
	public final static int MASQUE_CODE_POSTAL_CAN = 0x31;
	public final static int MASQUE_CODE_POSTAL_PB = 0x32;
	public final static int MASQUE_CODE_POSTAL_ITA = 0x33;
	public final static int MASQUE_CODE_POSTAL_ESP = 0x34;
	public final static int MASQUE_CODE_POSTAL_UK = 0x35;
	public final static int MASQUE_CODE_POSTAL_US = 0x36;
	public final static int MASQUE_CODE_POSTAL_BRE = 0x37;
	public final static int MASQUE_CODE_POSTAL_GRE = 0x38;
	public final static int MASQUE_CODE_POSTAL_POR = 0x39;
	public final static int MASQUE_CODE_POSTAL_SING = 0x3A;
	public final static int MASQUE_CODE_POSTAL_SUI = 0x3B;
	public final static int MASQUE_ISBN_13 = 0x3C;
	public final static int MASQUE_RIB = 0x3D;
	public final static int MASQUE_MAIL_MULTIPLE = 0x3E;
	public final static int MASQUE_ADRESSE_EMAIL_RFC2822_MULT = 0x3F;

	/**
	 * One past the last valid code: setMode treats any value at or above it, or below zero, as
	 * MASQUE_VIDE, so setMode(0x40) and setMode(-3) both leave the formatter empty.
	 */
	public final static int MASQUE_UNDEF = 0x40;

	private static final char SEPARATOR_CHAR = '.';
	private static final String LABEL_RESERVED;
	private static final String LABEL_SPARE;
	private static final String LABEL_AUXILIARY;
	/**
	 * Strings read by index in setMode and buildSeparatorPattern; several modes share one index,
	 * e.g. 67 serves both MASQUE_LETTRE and MASQUE_LETTRE_MAJUSCULE, and the pair 74 and 65 serves
	 * four postal code modes.
	 */
	private static String[] stringTable;
	/**
	 * Two-element array holding start then end, shared by all instances and reset to -1, -1 at the
	 * start of each formatText call; -1 means no bound has been set since that reset.
	 */
	private static int[] selectionBounds;
	private static final String BANK_ACCOUNT_PATTERN;
	private static final String LABEL_EXTRA;
	private static final String LABEL_ADDITIONAL;

	private static final String LABEL_SUPPLEMENTARY;

	static {
		// The array has 122 slots and the lines below fill indexes 0 to 121 in order, so each
		// index used by setMode and buildSeparatorPattern holds a string once the class is loaded.
		String[] array = new String[122];
		LABEL_RESERVED = decode(toCharBuffer(""));
		LABEL_SPARE = decode(toCharBuffer(""));
		LABEL_EXTRA = decode(toCharBuffer(""));
		// BAD_FORMAT is declared further down but, as a blank static final, it must receive its
		// single value here during class initialisation.
		BAD_FORMAT = decode(toCharBuffer(""));
		LABEL_AUXILIARY = decode(toCharBuffer(""));
		BANK_ACCOUNT_PATTERN = decode(toCharBuffer(""));
		LABEL_ADDITIONAL = decode(toCharBuffer(""));
		LABEL_SUPPLEMENTARY = decode(toCharBuffer(""));
		array[0] = decode(toCharBuffer(""));
		array[1] = decode(toCharBuffer(""));
		array[2] = decode(toCharBuffer(""));
		array[3] = decode(toCharBuffer(""));
		array[4] = decode(toCharBuffer(""));
		array[5] = decode(toCharBuffer(""));
		array[6] = decode(toCharBuffer(""));
		array[7] = decode(toCharBuffer(""));
		array[8] = decode(toCharBuffer(""));
		array[9] = decode(toCharBuffer(""));
		array[10] = decode(toCharBuffer(""));
		array[11] = decode(toCharBuffer(""));
		array[12] = decode(toCharBuffer(""));
		array[13] = decode(toCharBuffer(""));
		array[14] = decode(toCharBuffer(""));
		array[15] = decode(toCharBuffer(""));
		array[16] = decode(toCharBuffer(""));
		array[17] = decode(toCharBuffer(""));
		array[18] = decode(toCharBuffer(""));
		array[19] = decode(toCharBuffer(""));
		array[20] = decode(toCharBuffer(""));
		array[21] = decode(toCharBuffer(""));
		array[22] = decode(toCharBuffer(""));
		array[23] = decode(toCharBuffer(""));
		array[24] = decode(toCharBuffer(""));
		array[25] = decode(toCharBuffer(""));
		array[26] = decode(toCharBuffer(""));
		array[27] = decode(toCharBuffer(""));
		array[28] = decode(toCharBuffer(""));
		array[29] = decode(toCharBuffer(""));
		array[30] = decode(toCharBuffer(""));
		array[31] = decode(toCharBuffer(""));
		array[32] = decode(toCharBuffer(""));
		array[33] = decode(toCharBuffer(""));
		array[34] = decode(toCharBuffer(""));
		array[35] = decode(toCharBuffer(""));
		array[36] = decode(toCharBuffer(""));
		array[37] = decode(toCharBuffer(""));
		array[38] = decode(toCharBuffer(""));
		array[39] = decode(toCharBuffer(""));
		array[40] = decode(toCharBuffer(""));
		array[41] = decode(toCharBuffer(""));
		array[42] = decode(toCharBuffer(""));
		array[43] = decode(toCharBuffer(""));
		array[44] = decode(toCharBuffer(""));
		array[45] = decode(toCharBuffer(""));
		array[46] = decode(toCharBuffer(""));
		array[47] = decode(toCharBuffer(""));
		array[48] = decode(toCharBuffer(""));
		array[49] = decode(toCharBuffer(""));
		array[50] = decode(toCharBuffer(""));
		array[51] = decode(toCharBuffer(""));
		array[52] = decode(toCharBuffer(""));
		array[53] = decode(toCharBuffer(""));
		array[54] = decode(toCharBuffer(""));
		array[55] = decode(toCharBuffer(""));
		array[56] = decode(toCharBuffer(""));
		array[57] = decode(toCharBuffer(""));
		array[58] = decode(toCharBuffer(""));
		array[59] = decode(toCharBuffer(""));
		array[60] = decode(toCharBuffer(""));
		array[61] = decode(toCharBuffer(""));
		array[62] = decode(toCharBuffer(""));
		array[63] = decode(toCharBuffer(""));
		array[64] = decode(toCharBuffer(""));
		array[65] = decode(toCharBuffer(""));
		array[66] = decode(toCharBuffer(""));
		array[67] = decode(toCharBuffer(""));
		array[68] = decode(toCharBuffer(""));
		array[69] = decode(toCharBuffer(""));
		array[70] = decode(toCharBuffer(""));
		array[71] = decode(toCharBuffer(""));
		array[72] = decode(toCharBuffer(""));
		array[73] = decode(toCharBuffer(""));
		array[74] = decode(toCharBuffer(""));
		array[75] = decode(toCharBuffer(""));
		array[76] = decode(toCharBuffer(""));
		array[77] = decode(toCharBuffer(""));
		array[78] = decode(toCharBuffer(""));
		array[79] = decode(toCharBuffer(""));
		array[80] = decode(toCharBuffer(""));
		array[81] = decode(toCharBuffer(""));
		array[82] = decode(toCharBuffer(""));
		array[83] = decode(toCharBuffer(""));
		array[84] = decode(toCharBuffer(""));
		array[85] = decode(toCharBuffer(""));
		array[86] = decode(toCharBuffer(""));
		array[87] = decode(toCharBuffer(""));
		array[88] = decode(toCharBuffer(""));
		array[89] = decode(toCharBuffer(""));
		array[90] = decode(toCharBuffer(""));
		array[91] = decode(toCharBuffer(""));
		array[92] = decode(toCharBuffer(""));
		array[93] = decode(toCharBuffer(""));
		array[94] = decode(toCharBuffer(""));
		array[95] = decode(toCharBuffer(""));
		array[96] = decode(toCharBuffer(""));
		array[97] = decode(toCharBuffer(""));
		array[98] = decode(toCharBuffer(""));
		array[99] = decode(toCharBuffer(""));
		array[100] = decode(toCharBuffer(""));
		array[101] = decode(toCharBuffer(""));
		array[102] = decode(toCharBuffer(""));
		array[103] = decode(toCharBuffer(""));
		array[104] = decode(toCharBuffer(""));
		array[105] = decode(toCharBuffer(""));
		array[106] = decode(toCharBuffer(""));
		array[107] = decode(toCharBuffer(""));
		array[108] = decode(toCharBuffer(""));
		array[109] = decode(toCharBuffer(""));
		array[110] = decode(toCharBuffer(""));
		array[111] = decode(toCharBuffer(""));
		array[112] = decode(toCharBuffer(""));
		array[113] = decode(toCharBuffer(""));
		array[114] = decode(toCharBuffer(""));
		array[115] = decode(toCharBuffer(""));
		array[116] = decode(toCharBuffer(""));
		array[117] = decode(toCharBuffer(""));
		array[118] = decode(toCharBuffer(""));
		array[119] = decode(toCharBuffer(""));
		array[120] = decode(toCharBuffer(""));
		array[121] = decode(toCharBuffer(""));
		// The table is published only after every slot is filled; instances read it by index in
		// setMode.
		stringTable = array;
		// Both bounds start at -1, the same value formatText restores before each edit.
		selectionBounds = new int[] { -1, -1 };
	}

	/**
	 * Sentinel that formatText returns in place of the filtered fragment when the predicted field
	 * content fails the entry pattern; decode interns it, so equal decoded strings are the same
	 * instance.
	 */
	public static final String BAD_FORMAT;

	/**
	 * Current mode code, kept within 0 to 0x3F because setMode clamps whatever it receives.
	 */
	private int mode = MASQUE_VIDE;

	/**
	 * Entry pattern, matched in full against the predicted field content after every edit; null
	 * means any content is accepted.
	 */
	private Pattern pattern = null;

	/**
	 * Filter applied to each inserted fragment before the entry pattern check; null leaves the
	 * fragment as typed.
	 */
	private TextFilter primaryFormatter = null;

	/**
	 * Pattern for the finished value, used only by matchesValidation; it is never consulted while
	 * editing.
	 */
	private Pattern validationPattern = null;

	/**
	 * Filter run by applySecondaryFormatter; in several modes it is the same instance as
	 * primaryFormatter, in others a separate formatting filter, and in many it is null.
	 */
	private TextFilter secondaryFormatter = null;

	/**
	 * Length to which the predicted content is cut before the entry pattern check; -1, or any
	 * value of 0 or less, disables the cut.
	 */
	private int maxLength = -1;

	/**
	 * Message obtained through WDMSG when the mode is set; empty for modes that define none, and
	 * null after reset.
	 */
	private String errorMessage = "";

	/**
	 * Set by applySecondaryFormatter to the text it passed to the secondary filter; cleared to
	 * null at the start of every formatText call and by reset.
	 */
	private String lastInput = null;

	/**
	 * Starts with no mask, the same as new MaskFormatter(MASQUE_VIDE).
	 */
	public MaskFormatter() {
		this(MASQUE_VIDE);
	}

	/**
	 * Goes through setMode, so the same clamping and configuration apply as for any later mode
	 * change.
	 */
	public MaskFormatter(int mode) {
		setMode(mode);
	}

	/**
	 * Permet d'obtenir le résultat du filtre primaryFormatter.
	 */
	private String formatWith(String text, int position, TextInput input) {
		// With no primary filter the fragment is returned as is, so modes that only set an entry
		// pattern check raw input.
		String result = text;
		if (primaryFormatter != null)
			result = primaryFormatter.filter(text, position, input);
		return result;
	}

	/**
	 * Builds the pattern source for the two RFC 2822 e-mail modes: maskAsError true starts from
	 * stringTable[3] for the entry pattern, false from stringTable[1] for the validation pattern.
	 */
	private final static String buildSeparatorPattern(boolean maskAsError, boolean needSpaceMask) {
		String pattern = stringTable[3];

		if (maskAsError) {
			// With needSpaceMask the result becomes base + stringTable[2] + base + stringTable[0],
			// a doubled base used by the multiple-address mode.
			if (needSpaceMask)
				pattern += stringTable[2] + pattern + stringTable[0];
		} else {
			// The base is replaced before the repetition, so the appended copy repeats
			// stringTable[1], not stringTable[3].
			pattern = stringTable[1];
			if (needSpaceMask)
				pattern += stringTable[2] + pattern + stringTable[0];
		}
		return pattern;
	}

	// Vide le texte s'il commence par l'un de ces caractères
	private String blankInvalidStart(String text) {
		// Empty text is returned unchanged; otherwise only the first character is examined, so
		// "&1" is blanked while "1&" goes on to the primary filter and the entry pattern.
		if (text.length() > 0) {
			switch (text.charAt(0)) {
			case '"':
			case '&':
			case '\'':
			case '(':
			case '-':
			case '_':
			case '\u00e0':
			case '\u00e7':
			case '\u00e8':
			case '\u00e9':
				// The whole fragment is dropped, not only its first character, so the edit inserts
				// nothing.
				text = "";
			}
		}
		return text;
	}

	/**
	 * Each call creates a new filter bound to this formatter; setMode often stores that one
	 * instance in both filter fields.
	 */
	private final TextFilter newUpperCaseFilter() {
		return new UpperCaseFilter(this);
	}

	private final TextFilter newLowerCaseFilter() {
		return new LowerCaseFilter(this);
	}

	/**
	 * Gives package code the shared bounds array itself rather than a copy, so writes through it
	 * are what getSelectionStart and getSelectionEnd report.
	 */
	static int[] getSelectionBounds() {
		return selectionBounds;
	}

	// XOR de chaque caractère avec une clé cyclique de 5 valeurs
	private static String decode(char[] buffer) {
		// Character i is XORed with the key value at index i % 5, so a buffer of length 7 uses the
		// first two key values twice; the buffer is changed in place.
		for (int i = 0, len = buffer.length; len > i; i++)
			buffer[i] = (char) ((buffer[i]) ^ (i % 5 == 0 ? 23 : i % 5 == 1 ? 54 : i % 5 == 2 ? 123 : i % 5 == 3 ? 116 : 57));
		// Interning makes equal decoded strings share one instance.
		return new String(buffer).intern();
	}

	private static char[] toCharBuffer(String data) {
		// toCharArray returns a new array, so decode's in-place changes never touch the source
		// string.
		char[] buffer = data.toCharArray();
		// Only a one-character buffer gets this extra XOR with 0x39; empty and longer buffers
		// reach decode unchanged.
		if (buffer.length == 1)
			buffer[0] ^= 0x39;
		return buffer;
	}

	@Override
	public String formatText(TextInput input, String str, int position, int nbCaracteresDeleted) {
		// Normal typing path: full processing with the primary filter and the entry pattern, and
		// the paste flag off.
		return formatText(input, str, position, nbCaracteresDeleted, false, false);
	}

	@Override
	public String formatText(TextInput input, String str, int position, int nbCaracteresDeleted, boolean onlySecondaryFormatter, boolean paste) {
		String result = str;
		// Clearing lastInput and both bounds first means any values seen after the call come from
		// this edit, not from an earlier one or, for the static bounds, from another instance.
		lastInput = null;
		selectionBounds[0] = -1;
		selectionBounds[1] = -1;

		// In this branch only the secondary filter runs: no entry pattern check and no length cut
		// happen, so BAD_FORMAT is never returned here.
		if (onlySecondaryFormatter) {
			result = applySecondaryFormatter(str, position, input);
		} else {
			// Blanking happens before the primary filter, so that filter never sees a digit-mode
			// fragment starting with one of the listed characters.
			if (mode == MASQUE_CHIFFRE)
				result = blankInvalidStart(result);

			// Appel primaryFormatter
			result = formatWith(result, position, input);

			// The pattern is checked against the whole field as it would look after the edit, not
			// against the fragment alone, while result itself stays the fragment.
			if (pattern != null) {
				// Previsionnel
				String texteActuel = input.getTexteAffiche();
				// The capacity equals the final length; position and position +
				// nbCaracteresDeleted must lie within the displayed text, or substring throws.
				StringBuffer previsionnel = new StringBuffer(texteActuel.length() - nbCaracteresDeleted + result.length());
				// Example: displayed "1234", position 1, nbCaracteresDeleted 2 and result "9" give
				// "1" + "9" + "4" = "194".
				previsionnel.append(texteActuel.substring(0, position));
				previsionnel.append(result);
				previsionnel.append(texteActuel.substring(position + nbCaracteresDeleted));

				// With maxLength 5 and a predicted length of 7, only the first 5 characters are
				// matched, so surplus characters do not by themselves cause rejection; -1 and
				// Integer.MAX_VALUE never cut.
				if (maxLength > 0 && maxLength < previsionnel.length())
					previsionnel.setLength(maxLength);

				// matches() requires the whole string to fit; on failure the fragment is replaced
				// by BAD_FORMAT and the filtered text is not returned.
				if (!pattern.matcher(previsionnel.toString()).matches()) {
					result = BAD_FORMAT;
				}
			}
		}

		// Without an entry pattern the filtered fragment is returned with no check.
		return result;
	}

	@Override
	public void reset() {
		// Clears patterns, filters and lastInput but keeps mode and maxLength, so getMode no
		// longer reflects the active rules until setMode is called again.
		pattern = null;
		primaryFormatter = null;
		validationPattern = null;
		secondaryFormatter = null;
		// Unlike setMode, which sets "", reset leaves errorMessage null.
		errorMessage = null;
		lastInput = null;
	}

	public void setMode(int modeIn) {
		// Example: 0x1B is kept, while 0x40 or -1 becomes MASQUE_VIDE.
		mode = (modeIn < 0 || modeIn >= MASQUE_UNDEF) ? MASQUE_VIDE : modeIn;
		// Every field is cleared before the switch so nothing from the previous mode survives;
		// each case then sets only what it needs.
		pattern = null;
		primaryFormatter = null;
		validationPattern = null;
		secondaryFormatter = null;
		errorMessage = "";
		maxLength = -1;
		switch (mode) {
		case MASQUE_VIDE:
			break;
		case MASQUE_DEBUT_MAJUSCULE:
			primaryFormatter = new CapitalizeFirstFilter(this);
			// One instance in both roles, so applySecondaryFormatter reruns the primary filter.
			secondaryFormatter = primaryFormatter;
			break;
		case MASQUE_MAJUSCULE:
			primaryFormatter = newUpperCaseFilter();
			secondaryFormatter = primaryFormatter;
			break;
		case MASQUE_MINUSCULE:
			primaryFormatter = newLowerCaseFilter();
			secondaryFormatter = primaryFormatter;
			break;
		case MASQUE_LETTRE:
			pattern = Pattern.compile(stringTable[67]);
			break;
		case MASQUE_CHIFFRE:
			pattern = Pattern.compile(stringTable[18]);
			break;
		case MASQUE_LETTRE_CHIFFRE:
			pattern = Pattern.compile(stringTable[32]);
			break;
		case MASQUE_LETTRE_MAJUSCULE:
			pattern = Pattern.compile(stringTable[67]);
			primaryFormatter = newUpperCaseFilter();
			secondaryFormatter = primaryFormatter;

			break;
		case MASQUE_LETTRE_CHIFFRE_MAJUSCULE:
			pattern = Pattern.compile(stringTable[32]);
			primaryFormatter = newUpperCaseFilter();
			secondaryFormatter = primaryFormatter;
			break;
		case MASQUE_TELEPHONE:
			pattern = Pattern.compile(stringTable[121]);
			break;
		case MASQUE_NOM_FICHIER:
			pattern = Pattern.compile(stringTable[28]);
			maxLength = 255;
			break;

		case MASQUE_INSEE:
			pattern = Pattern.compile(stringTable[40]);
			maxLength = 13;
			// The message is fetched once here; errorMessage keeps that string until the next
			// setMode or reset.
			errorMessage = WDMSG.getAltMessageNoArgs(stringTable[29]);
			break;
		case MASQUE_INSEE_CLE:
			pattern = Pattern.compile(stringTable[40]);
			maxLength = 15;
			errorMessage = WDMSG.getAltMessageNoArgs(stringTable[21]);
			break;
		case MASQUE_LETTRE_LETTRE_CHIFFRE:
			pattern = Pattern.compile(stringTable[109]);
			break;
		case MASQUE_LETTRE_MAJUSCULE_CHIFFRE:
			pattern = Pattern.compile(stringTable[109]);
			// No secondary filter here, unlike MASQUE_LETTRE_CHIFFRE_MAJUSCULE, so
			// applySecondaryFormatter returns text unchanged in this mode.
			primaryFormatter = newUpperCaseFilter();

			break;
		case MASQUE_NOMBRE:
			pattern = Pattern.compile(stringTable[87]);
			primaryFormatter = new NumberFilter(this);
			break;
		case MASQUE_NOM_FICHIER_SANS_CHEMIN:
			pattern = Pattern.compile(stringTable[98]);
			maxLength = 255;
			break;
		case MASQUE_MAIL:
			pattern = Pattern.compile(stringTable[85]);
			maxLength = 255;
			errorMessage = WDMSG.getAltMessageNoArgs(stringTable[13]);
			break;
		case MASQUE_MAJUSCULE_SANS_ACCENT:
			// The two roles use different filters here: UpperCaseNoAccentFilter while typing and a
			// plain upper-case filter for the secondary pass.
			primaryFormatter = new UpperCaseNoAccentFilter(this);
			secondaryFormatter = newUpperCaseFilter();
			break;
		case MASQUE_PATRONYME:
			pattern = Pattern.compile(stringTable[27]);
			break;
		case MASQUE_PATRONYME_MAJUSCULE:
			pattern = Pattern.compile(stringTable[27]);
			primaryFormatter = newUpperCaseFilter();
			break;
		case MASQUE_TELEPHONE_FR:
			pattern = Pattern.compile(stringTable[94]);
			primaryFormatter = new FrenchPhoneFilter(this);
			secondaryFormatter = new FrenchPhoneFormatFilter(this);
			maxLength = 14;
			break;
		case MASQUE_ADRESSE_IP:
			pattern = Pattern.compile(stringTable[72]);
			primaryFormatter = new IpAddressFilter(this);
			// The entry pattern is checked on every edit against partial content; this second
			// pattern is only checked when matchesValidation is called.
			validationPattern = Pattern.compile(stringTable[117]);
			maxLength = 15;
			errorMessage = WDMSG.getAltMessageNoArgs(stringTable[11]);
			break;
		case MASQUE_ADRESSE_IP_V6:
			pattern = Pattern.compile(stringTable[84]);
			validationPattern = Pattern.compile(stringTable[42]);
			errorMessage = WDMSG.getAltMessageNoArgs(stringTable[104]);
			maxLength = 39;
			break;
		case MASQUE_NUM_SIREN:
			pattern = Pattern.compile(stringTable[112]);
			primaryFormatter = new SirenFilter(this);
			validationPattern = Pattern.compile(stringTable[88]);
			secondaryFormatter = new SirenFormatFilter(this);
			maxLength = 9;
			errorMessage = WDMSG.getAltMessageNoArgs(stringTable[30]);
			break;
		case MASQUE_NUM_SIRET:
			pattern = Pattern.compile(stringTable[44]);
			primaryFormatter = new SiretFilter(this);
			validationPattern = Pattern.compile(stringTable[5]);
			secondaryFormatter = new SiretFormatFilter(this);

			maxLength = 14;
			errorMessage = WDMSG.getAltMessageNoArgs(stringTable[45]);
			break;
		case MASQUE_ADRESSE_MAC:
			pattern = Pattern.compile(stringTable[102]);
			validationPattern = Pattern.compile(stringTable[4]);
			secondaryFormatter = new MacAddressFormatFilter(this);
			maxLength = 17;
			errorMessage = WDMSG.getAltMessageNoArgs(stringTable[59]);

			break;
		case MASQUE_ADRESSE_EMAIL_RFC2822:
			pattern = Pattern.compile(buildSeparatorPattern(true, false));
			validationPattern = Pattern.compile(buildSeparatorPattern(false, false));
			primaryFormatter = newLowerCaseFilter();
			// Integer.MAX_VALUE disables the cut in formatText just as -1 does, though
			// getMaxLength reports a different value.
			maxLength = Integer.MAX_VALUE;
			errorMessage = WDMSG.getAltMessageNoArgs(stringTable[105]);
			break;
		case MASQUE_NOMBRE_ROMAIN:
			pattern = Pattern.compile(stringTable[26]);
			validationPattern = Pattern.compile(stringTable[119]);
			primaryFormatter = newUpperCaseFilter();
			maxLength = Integer.MAX_VALUE;
			errorMessage = WDMSG.getAltMessageNoArgs(stringTable[12]);
			break;
		case MASQUE_CODE_POSTAL_FR:
			pattern = Pattern.compile(stringTable[96]);
			validationPattern = Pattern.compile(stringTable[93]);
			maxLength = 5;
			errorMessage = WDMSG.getAltMessageNoArgs(stringTable[16]);
			break;
		case MASQUE_COMPTE_BANCAIRE:
			// The only mode whose entry pattern comes from a named field rather than from
			// stringTable.
			pattern = Pattern.compile(BANK_ACCOUNT_PATTERN);
			validationPattern = Pattern.compile(stringTable[17]);
			primaryFormatter = new BankAccountFilter(this);
			secondaryFormatter = new BankAccountFormatFilter(this);
			maxLength = 42;
			errorMessage = WDMSG.getAltMessageNoArgs(stringTable[9]);
			break;
		case MASQUE_CARTE_VISA:
			pattern = Pattern.compile(stringTable[75]);
			validationPattern = Pattern.compile(stringTable[111]);
			secondaryFormatter = new VisaCardFormatFilter(this);
			maxLength = 19;
			errorMessage = WDMSG.getAltMessageNoArgs(stringTable[49]);
			break;
		case MASQUE_CARTE_AM_EXP:
			pattern = Pattern.compile(stringTable[14]);
			validationPattern = Pattern.compile(stringTable[81]);
			secondaryFormatter = new AmexCardFormatFilter(this);
			maxLength = 17;
			errorMessage = WDMSG.getAltMessageNoArgs(stringTable[73]);
			break;
		case MASQUE_NUM_SECU_UK:
			pattern = Pattern.compile(stringTable[97]);
			validationPattern = Pattern.compile(stringTable[57]);
			primaryFormatter = newUpperCaseFilter();
			secondaryFormatter = new UkSocialSecurityFormatFilter(this);
			maxLength = 13;
			errorMessage = WDMSG.getAltMessageNoArgs(stringTable[83]);
			break;
		case MASQUE_NUM_SECU_US:
			pattern = Pattern.compile(stringTable[68]);
			validationPattern = Pattern.compile(stringTable[10]);
			secondaryFormatter = new UsSocialSecurityFormatFilter(this);

			maxLength = 11;
			errorMessage = WDMSG.getAltMessageNoArgs(stringTable[33]);
			break;
		case MASQUE_NUM_SECU_CANADA:
			pattern = Pattern.compile(stringTable[120]);
			validationPattern = Pattern.compile(stringTable[61]);
			primaryFormatter = new CanadaSocialSecurityFilter(this);
			secondaryFormatter = new CanadaSocialSecurityFormatFilter(this);
			maxLength = 11;
			errorMessage = WDMSG.getAltMessageNoArgs(stringTable[47]);
			break;
		case MASQUE_NUM_SECU_AUSTRALIE:
			pattern = Pattern.compile(stringTable[48]);
			validationPattern = Pattern.compile(stringTable[92]);
			maxLength = 10;
			errorMessage = WDMSG.getAltMessageNoArgs(stringTable[50]);
			break;
		case MASQUE_NUM_SECU_BELGIQUE:
			pattern = Pattern.compile(stringTable[69]);
			validationPattern = Pattern.compile(stringTable[24]);
			secondaryFormatter = new BelgiumSocialSecurityFormatFilter(this);
			maxLength = 13;
			errorMessage = WDMSG.getAltMessageNoArgs(stringTable[63]);
			break;
		case MASQUE_NUM_SECU_ESPAGNE:
			pattern = Pattern.compile(stringTable[107]);
			validationPattern = Pattern.compile(stringTable[91]);
			primaryFormatter = newUpperCaseFilter();
			secondaryFormatter = new SpainSocialSecurityFormatFilter(this);
			maxLength = 10;
			errorMessage = WDMSG.getAltMessageNoArgs(stringTable[79]);
			break;
		case MASQUE_NUM_SECU_GRECE:
			pattern = Pattern.compile(stringTable[86]);
			validationPattern = Pattern.compile(stringTable[110]);
			primaryFormatter = newUpperCaseFilter();
			secondaryFormatter = new GreeceSocialSecurityFormatFilter(this);
			maxLength = 7;
			errorMessage = WDMSG.getAltMessageNoArgs(stringTable[77]);
			break;
		case MASQUE_NUM_SECU_ITALIE:
			pattern = Pattern.compile(stringTable[56]);
			validationPattern = Pattern.compile(stringTable[66]);
			primaryFormatter = newUpperCaseFilter();
			secondaryFormatter = new ItalySocialSecurityFormatFilter(this);
			maxLength = 20;
			errorMessage = WDMSG.getAltMessageNoArgs(stringTable[89]);
			break;
		case MASQUE_NUM_SECU_PAYS_BAS:
			// Reuses the SIREN entry and validation entries, 112 and 88, without the SIREN
			// filters.
			pattern = Pattern.compile(stringTable[112]);
			validationPattern = Pattern.compile(stringTable[88]);
			maxLength = 9;
			errorMessage = WDMSG.getAltMessageNoArgs(stringTable[108]);
			break;
		case MASQUE_NUM_SECU_SINGAPOUR:
			pattern = Pattern.compile(stringTable[116]);
			validationPattern = Pattern.compile(stringTable[39]);
			primaryFormatter = newUpperCaseFilter();
			secondaryFormatter = new SingaporeSocialSecurityFormatFilter(this);
			maxLength = 11;
			errorMessage = WDMSG.getAltMessageNoArgs(stringTable[23]);
			break;
		case MASQUE_NUM_SECU_BRESIL:
			pattern = Pattern.compile(stringTable[70]);
			validationPattern = Pattern.compile(stringTable[103]);
			maxLength = 11;
			errorMessage = WDMSG.getAltMessageNoArgs(stringTable[113]);
			break;
		case MASQUE_ISBN_10:
			pattern = Pattern.compile(stringTable[22]);
			validationPattern = Pattern.compile(stringTable[99]);
			primaryFormatter = new Isbn10Filter(this);
			maxLength = 13;
			errorMessage = WDMSG.getAltMessageNoArgs(stringTable[90]);
			break;
		case MASQUE_CODE_POSTAL_ALL:
			pattern = Pattern.compile(stringTable[64]);
			validationPattern = Pattern.compile(stringTable[37]);
			primaryFormatter = newUpperCaseFilter();
			maxLength = 6;
			errorMessage = WDMSG.getAltMessageNoArgs(stringTable[7]);
			break;
		case MASQUE_CODE_POSTAL_AUT:
			pattern = Pattern.compile(stringTable[74]);
			validationPattern = Pattern.compile(stringTable[65]);
			maxLength = 4;
			errorMessage = WDMSG.getAltMessageNoArgs(stringTable[46]);
			break;
		case MASQUE_CODE_POSTAL_AUS:
			pattern = Pattern.compile(stringTable[74]);
			validationPattern = Pattern.compile(stringTable[65]);
			maxLength = 4;
			errorMessage = WDMSG.getAltMessageNoArgs(stringTable[34]);
			break;
		case MASQUE_CODE_POSTAL_BEL:
			pattern = Pattern.compile(stringTable[74]);
			validationPattern = Pattern.compile(stringTable[65]);
			maxLength = 4;
			errorMessage = WDMSG.getAltMessageNoArgs(stringTable[76]);
			break;
		case MASQUE_CODE_POSTAL_CAN:
			pattern = Pattern.compile(stringTable[38]);
			validationPattern = Pattern.compile(stringTable[95]);
			primaryFormatter = newUpperCaseFilter();
			secondaryFormatter = new CanadaPostalCodeFormatFilter(this);
			maxLength = 7;
			errorMessage = WDMSG.getAltMessageNoArgs(stringTable[78]);
			break;
		case MASQUE_CODE_POSTAL_PB:
			pattern = Pattern.compile(stringTable[43]);
			validationPattern = Pattern.compile(stringTable[41]);
			primaryFormatter = newUpperCaseFilter();
			secondaryFormatter = new NetherlandsPostalCodeFormatFilter(this);
			maxLength = 7;
			errorMessage = WDMSG.getAltMessageNoArgs(stringTable[54]);
			break;
		case MASQUE_CODE_POSTAL_ITA:
			pattern = Pattern.compile(stringTable[96]);
			validationPattern = Pattern.compile(stringTable[93]);
			maxLength = 5;
			errorMessage = WDMSG.getAltMessageNoArgs(stringTable[55]);
			break;
		case MASQUE_CODE_POSTAL_ESP:
			pattern = Pattern.compile(stringTable[96]);
			validationPattern = Pattern.compile(stringTable[93]);
			maxLength = 5;
			errorMessage = WDMSG.getAltMessageNoArgs(stringTable[115]);
			break;
		case MASQUE_CODE_POSTAL_UK:
			pattern = Pattern.compile(stringTable[31]);
			validationPattern = Pattern.compile(stringTable[62]);
			primaryFormatter = newUpperCaseFilter();
			secondaryFormatter = new UkPostalCodeFormatFilter(this);
			maxLength = 8;
			errorMessage = WDMSG.getAltMessageNoArgs(stringTable[52]);
			break;
		case MASQUE_CODE_POSTAL_US:
			pattern = Pattern.compile(stringTable[15]);
			validationPattern = Pattern.compile(stringTable[101]);
			maxLength = 10;
			errorMessage = WDMSG.getAltMessageNoArgs(stringTable[114]);
			break;
		case MASQUE_CODE_POSTAL_BRE:
			pattern = Pattern.compile(stringTable[100]);
			validationPattern = Pattern.compile(stringTable[8]);
			secondaryFormatter = new BrazilPostalCodeFormatFilter(this);

			maxLength = 9;
			errorMessage = WDMSG.getAltMessageNoArgs(stringTable[80]);
			break;
		case MASQUE_CODE_POSTAL_GRE:
			pattern = Pattern.compile(stringTable[96]);
			validationPattern = Pattern.compile(stringTable[93]);
			maxLength = 5;
			errorMessage = WDMSG.getAltMessageNoArgs(stringTable[53]);
			break;
		case MASQUE_CODE_POSTAL_POR:
			pattern = Pattern.compile(stringTable[36]);
			validationPattern = Pattern.compile(stringTable[118]);
			primaryFormatter = newUpperCaseFilter();
			secondaryFormatter = new PortugalPostalCodeFormatFilter(this);
			maxLength = 38;
			errorMessage = WDMSG.getAltMessageNoArgs(stringTable[106]);
			break;
		case MASQUE_CODE_POSTAL_SING:
			pattern = Pattern.compile(stringTable[25]);
			validationPattern = Pattern.compile(stringTable[51]);
			maxLength = 6;
			errorMessage = WDMSG.getAltMessageNoArgs(stringTable[60]);
			break;
		case MASQUE_CODE_POSTAL_SUI:
			pattern = Pattern.compile(stringTable[74]);
			validationPattern = Pattern.compile(stringTable[65]);
			maxLength = 4;
			errorMessage = WDMSG.getAltMessageNoArgs(stringTable[19]);
			break;
		case MASQUE_ISBN_13:
			pattern = Pattern.compile(stringTable[6]);
			primaryFormatter = new Isbn13Filter(this);
			validationPattern = Pattern.compile(stringTable[35]);
			maxLength = 17;
			// Shares error entry 90 with MASQUE_ISBN_10.
			errorMessage = WDMSG.getAltMessageNoArgs(stringTable[90]);
			break;
		case MASQUE_RIB:
			pattern = Pattern.compile(stringTable[20]);
			validationPattern = Pattern.compile(stringTable[71]);
			primaryFormatter = new RibFilter(this);
			secondaryFormatter = new RibFormatFilter(this);
			maxLength = 26;
			errorMessage = WDMSG.getAltMessageNoArgs(stringTable[82]);
			break;
		case MASQUE_MAIL_MULTIPLE:
			// Unlike the RFC 2822 multiple mode, this one sets no validation pattern and no
			// filter, so matchesValidation returns true for any text.
			pattern = Pattern.compile(stringTable[58]);
			maxLength = Integer.MAX_VALUE;
			errorMessage = WDMSG.getAltMessageNoArgs(stringTable[13]);
			break;
		case MASQUE_ADRESSE_EMAIL_RFC2822_MULT:
			// The true, true and false, true calls give the doubled base built by
			// buildSeparatorPattern for the multiple-address variant.
			pattern = Pattern.compile(buildSeparatorPattern(true, true));
			validationPattern = Pattern.compile(buildSeparatorPattern(false, true));
			primaryFormatter = newLowerCaseFilter();
			maxLength = Integer.MAX_VALUE;
			errorMessage = WDMSG.getAltMessageNoArgs(stringTable[105]);
			break;
		default:
			mode = MASQUE_VIDE;
			break;
		}
	}

	/**
	 * Cette fonction ne fait rien.
	 */
	@Override
	public void setText(String str) {
	}

	/**
	 * Secondary pass, run by formatText when onlySecondaryFormatter is set or called directly;
	 * lastInput is updated only when a secondary filter exists, otherwise it keeps its previous
	 * value.
	 */
	public String applySecondaryFormatter(String text, int position, TextInput input) {
		String result = text;
		if (secondaryFormatter != null) {
			lastInput = result;
			result = secondaryFormatter.filter(result, position, input);
		}
		return result;
	}

	@Override
	public boolean isComplete() {
		// Reports completion whatever the text or the mode.
		return true;
	}

	public boolean matchesValidation(String texte) {
		boolean bValide = true;
		// With no validation pattern every text passes; otherwise the whole string must match, not
		// a prefix.
		if (validationPattern != null)
			bValide = validationPattern.matcher(texte).matches();
		return bValide;
	}

	@Override
	final public int getSelectionStart() {
		// Reads the static array, so the value is the one left by the most recent formatText call
		// on any instance, or by later writes through getSelectionBounds.
		return selectionBounds[0];
	}

	/**
	 * Permet de vérifier si le texte correspond au mdf
	 */
	public boolean matchesFormat(String texte) {
		boolean bValide = true;
		// Checks the text exactly as given: unlike formatText it applies no maxLength cut and no
		// filter.
		if (pattern != null) {
			bValide = pattern.matcher(texte).matches();
		}
		return bValide;
	}

	@Override
	final public int getSelectionEnd() {
		// Same shared array as getSelectionStart; -1 when unset.
		return selectionBounds[1];
	}

	final public String getLastInput() {
		// Null after formatText or reset until a secondary filter runs through
		// applySecondaryFormatter.
		return lastInput;
	}

	final public int getMode() {
		return mode;
	}

	final public int getMaxLength() {
		// -1 when the mode sets no limit, Integer.MAX_VALUE for the e-mail, multiple-mail and
		// Roman numeral modes.
		return maxLength;
	}

	final public String getErrorMessage() {
		// "" or null depending on whether setMode or reset ran last, otherwise the WDMSG text
		// fetched for the mode.
		return errorMessage;
	}
}
