/*
 * Opens a file or URI in another app through an Android intent. open sets a fixed action on a new
 * intent, then handles the name in one of two ways. A name with no colon, or whose scheme matches
 * FILE_SCHEME, is treated as a local file: it must exist, and getMimeType maps its lowercased
 * extension to a MIME type by comparing it against STRING_TABLE. When no MIME type matches, a
 * four-item chooser dialog is shown, and a message loop holds open until the dialog is dismissed.
 * Any other name is passed unchanged as the intent's data URI. All text, from extensions and MIME
 * types to the action and message keys, comes from STRING_TABLE, which the static initializer
 * fills through toCharArray and decode before any method can run.
 */
package fr.pcsoft.wdandroid.util;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import fr.pcsoft.wdjava.framework.conversion.FileUtils;
import fr.pcsoft.wdjava.framework.exception.MessageException;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.File;

/**
 * Static-only helper. All state is in static fields that are filled once during class
 * initialization; afterwards getMimeType and open only read them, and open is the single public
 * entry point.
 */
public class FileOpener {

	/**
	 * The chooser list built in open has positions 0 to 3 in this order: the text of entry 4,
	 * entry 0, entry 7 and entry 1.
	 */
	private static final int CHOICE_0 = 0;
	private static final int CHOICE_1 = 1;
	private static final int CHOICE_2 = 2;
	private static final int CHOICE_3 = 3;
	/**
	 * open compares this scheme, ignoring case, with the text up to and including the first colon,
	 * and uses it as the fallback for names with no colon. It is declared above STRING_TABLE, so
	 * it is decoded first, because static fields initialize in textual order.
	 */
	private static final String FILE_SCHEME = decode(toCharArray(""));
	/**
	 * Holds every decoded string the class reads, at indices 0 to 344. The static block below
	 * fills each slot, and it must stay after this allocation because static initializers run top
	 * to bottom: an assignment placed earlier would write into a null array.
	 */
	private static String[] STRING_TABLE = new String[345];

	static {
		// Each slot is filled in index order from a masked literal passed through toCharArray and
		// then decode. This entry is the message key for the chooser item at position 1, resolved
		// through WDMSG.getAltMessageNoArgs.
		STRING_TABLE[0] = decode(toCharArray(""));
		// Message key for the chooser item at position 3, the last entry of the list in open.
		STRING_TABLE[1] = decode(toCharArray(""));
		// Message key for the chooser dialog's title, resolved through WDMSG.getAltMessageNoArgs.
		STRING_TABLE[2] = decode(toCharArray(""));
		// Intent action that open sets before it branches, so every intent it starts carries this
		// action.
		STRING_TABLE[3] = decode(toCharArray(""));
		// Message key for the chooser item at position 0, the first entry of the list in open.
		STRING_TABLE[4] = decode(toCharArray(""));
		// Message key for the MessageException thrown when startActivity raises
		// ActivityNotFoundException.
		STRING_TABLE[5] = decode(toCharArray(""));
		// Message key for the MessageException thrown when a local file does not exist.
		STRING_TABLE[6] = decode(toCharArray(""));
		// Message key for the chooser item at position 2.
		STRING_TABLE[7] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 107.
		STRING_TABLE[8] = decode(toCharArray(""));
		// Returned by getMimeType for extension keys 133, 62 and 267.
		STRING_TABLE[9] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 231.
		STRING_TABLE[10] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 99.
		STRING_TABLE[11] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 70.
		STRING_TABLE[12] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 237.
		STRING_TABLE[13] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 206.
		STRING_TABLE[14] = decode(toCharArray(""));
		// Extension key; its first test makes getMimeType return entry 188.
		STRING_TABLE[15] = decode(toCharArray(""));
		// Returned by getMimeType for extension keys 117 and 38.
		STRING_TABLE[16] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 332.
		STRING_TABLE[17] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 31.
		STRING_TABLE[18] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 189.
		STRING_TABLE[19] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 314.
		STRING_TABLE[20] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 47.
		STRING_TABLE[21] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 121.
		STRING_TABLE[22] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 336.
		STRING_TABLE[23] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 207.
		STRING_TABLE[24] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 225.
		STRING_TABLE[25] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 204.
		STRING_TABLE[26] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 160.
		STRING_TABLE[27] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 344.
		STRING_TABLE[28] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 268, through its first test.
		STRING_TABLE[29] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 76.
		STRING_TABLE[30] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 18.
		STRING_TABLE[31] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 221.
		STRING_TABLE[32] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 320.
		STRING_TABLE[33] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 159.
		STRING_TABLE[34] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 261.
		STRING_TABLE[35] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 323.
		STRING_TABLE[36] = decode(toCharArray(""));
		// Returned by getMimeType for extension keys 203 and 193.
		STRING_TABLE[37] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 16.
		STRING_TABLE[38] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 126.
		STRING_TABLE[39] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 208.
		STRING_TABLE[40] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 246.
		STRING_TABLE[41] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 262.
		STRING_TABLE[42] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 331.
		STRING_TABLE[43] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 260.
		STRING_TABLE[44] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 277.
		STRING_TABLE[45] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 50.
		STRING_TABLE[46] = decode(toCharArray(""));
		// Returned by getMimeType for extension keys 21 and 98.
		STRING_TABLE[47] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 151.
		STRING_TABLE[48] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 97.
		STRING_TABLE[49] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 46.
		STRING_TABLE[50] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 243.
		STRING_TABLE[51] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 152.
		STRING_TABLE[52] = decode(toCharArray(""));
		// Returned by getMimeType for extension keys 321 and 202.
		STRING_TABLE[53] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 296.
		STRING_TABLE[54] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 211.
		STRING_TABLE[55] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 182.
		STRING_TABLE[56] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 119.
		STRING_TABLE[57] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 290.
		STRING_TABLE[58] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 224.
		STRING_TABLE[59] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 163.
		STRING_TABLE[60] = decode(toCharArray(""));
		// Extension key; its first test makes getMimeType return entry 141.
		STRING_TABLE[61] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 9.
		STRING_TABLE[62] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 146.
		STRING_TABLE[63] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 130.
		STRING_TABLE[64] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 311.
		STRING_TABLE[65] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 338.
		STRING_TABLE[66] = decode(toCharArray(""));
		STRING_TABLE[67] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 83.
		STRING_TABLE[68] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 233.
		STRING_TABLE[69] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 12.
		STRING_TABLE[70] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 240.
		STRING_TABLE[71] = decode(toCharArray(""));
		// Returned by getMimeType for extension keys 234, 108 and 256.
		STRING_TABLE[72] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 269.
		STRING_TABLE[73] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 212.
		STRING_TABLE[74] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 216.
		STRING_TABLE[75] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 30.
		STRING_TABLE[76] = decode(toCharArray(""));
		// Returned by getMimeType for extension keys 303 and 312.
		STRING_TABLE[77] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 326.
		STRING_TABLE[78] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 241.
		STRING_TABLE[79] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 209.
		STRING_TABLE[80] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 132.
		STRING_TABLE[81] = decode(toCharArray(""));
		// Returned by getMimeType for extension keys 223, 284, 270 and 285.
		STRING_TABLE[82] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 68.
		STRING_TABLE[83] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 261.
		STRING_TABLE[84] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 244.
		STRING_TABLE[85] = decode(toCharArray(""));
		STRING_TABLE[86] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 211.
		STRING_TABLE[87] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 261.
		STRING_TABLE[88] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 124.
		STRING_TABLE[89] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 341.
		STRING_TABLE[90] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 92.
		STRING_TABLE[91] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 91.
		STRING_TABLE[92] = decode(toCharArray(""));
		// Returned by getMimeType for extension keys 181 and 272.
		STRING_TABLE[93] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 248.
		STRING_TABLE[94] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 163.
		STRING_TABLE[95] = decode(toCharArray(""));
		// Extension key; its first test makes getMimeType return entry 200.
		STRING_TABLE[96] = decode(toCharArray(""));
		// Returned by getMimeType for extension keys 49, 220, 165, 190, 251 and 110.
		STRING_TABLE[97] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 47.
		STRING_TABLE[98] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 11.
		STRING_TABLE[99] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 304.
		STRING_TABLE[100] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 139.
		STRING_TABLE[101] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 298.
		STRING_TABLE[102] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 168.
		STRING_TABLE[103] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 265.
		STRING_TABLE[104] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 127.
		STRING_TABLE[105] = decode(toCharArray(""));
		// Extension key tested first in getMimeType; a match returns entry 164 after a single
		// comparison.
		STRING_TABLE[106] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 8.
		STRING_TABLE[107] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 72.
		STRING_TABLE[108] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 178, through its first test.
		STRING_TABLE[109] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 97.
		STRING_TABLE[110] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 167.
		STRING_TABLE[111] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 179.
		STRING_TABLE[112] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 330.
		STRING_TABLE[113] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 127.
		STRING_TABLE[114] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 248.
		STRING_TABLE[115] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 183.
		STRING_TABLE[116] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 16.
		STRING_TABLE[117] = decode(toCharArray(""));
		// Returned by getMimeType for extension keys 242 and 195.
		STRING_TABLE[118] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 57.
		STRING_TABLE[119] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 307.
		STRING_TABLE[120] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 22.
		STRING_TABLE[121] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 187.
		STRING_TABLE[122] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 219.
		STRING_TABLE[123] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 89.
		STRING_TABLE[124] = decode(toCharArray(""));
		// Extension key; its first test makes getMimeType return entry 261.
		STRING_TABLE[125] = decode(toCharArray(""));
		// Returned by getMimeType for extension keys 39 and 299.
		STRING_TABLE[126] = decode(toCharArray(""));
		// Returned by getMimeType for extension keys 105, 172 and 114.
		STRING_TABLE[127] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 257.
		STRING_TABLE[128] = decode(toCharArray(""));
		STRING_TABLE[129] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 64.
		STRING_TABLE[130] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 152.
		STRING_TABLE[131] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 81.
		STRING_TABLE[132] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 9.
		STRING_TABLE[133] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 163.
		STRING_TABLE[134] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 241.
		STRING_TABLE[135] = decode(toCharArray(""));
		// Returned by getMimeType for extension keys 175 and 276.
		STRING_TABLE[136] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 261.
		STRING_TABLE[137] = decode(toCharArray(""));
		// Returned by getMimeType for extension keys 250 and 317.
		STRING_TABLE[138] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 101.
		STRING_TABLE[139] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 309.
		STRING_TABLE[140] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 61, through its first test.
		STRING_TABLE[141] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 214.
		STRING_TABLE[142] = decode(toCharArray(""));
		STRING_TABLE[143] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 302.
		STRING_TABLE[144] = decode(toCharArray(""));
		// Extension key; its first test makes getMimeType return entry 196.
		STRING_TABLE[145] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 63.
		STRING_TABLE[146] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 334.
		STRING_TABLE[147] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 261.
		STRING_TABLE[148] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 245.
		STRING_TABLE[149] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 169.
		STRING_TABLE[150] = decode(toCharArray(""));
		// Returned by getMimeType for extension keys 174, 48 and 306.
		STRING_TABLE[151] = decode(toCharArray(""));
		// Returned by getMimeType for extension keys 131 and 52.
		STRING_TABLE[152] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 173.
		STRING_TABLE[153] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 293.
		STRING_TABLE[154] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 249.
		STRING_TABLE[155] = decode(toCharArray(""));
		// Extension key; its first test makes getMimeType return entry 194.
		STRING_TABLE[156] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 344.
		STRING_TABLE[157] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 313.
		STRING_TABLE[158] = decode(toCharArray(""));
		// Returned by getMimeType for extension keys 198, 34 and 201.
		STRING_TABLE[159] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 27.
		STRING_TABLE[160] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 259.
		STRING_TABLE[161] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 280.
		STRING_TABLE[162] = decode(toCharArray(""));
		// Returned by getMimeType for extension keys 134, 258, 95 and 60.
		STRING_TABLE[163] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 106, the first key in the chain.
		STRING_TABLE[164] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 97.
		STRING_TABLE[165] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 185.
		STRING_TABLE[166] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 111.
		STRING_TABLE[167] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 103.
		STRING_TABLE[168] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 150.
		STRING_TABLE[169] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 236, through its first test.
		STRING_TABLE[170] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 176.
		STRING_TABLE[171] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 127.
		STRING_TABLE[172] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 153.
		STRING_TABLE[173] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 151.
		STRING_TABLE[174] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 136.
		STRING_TABLE[175] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 171.
		STRING_TABLE[176] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 287.
		STRING_TABLE[177] = decode(toCharArray(""));
		// Extension key; its first test makes getMimeType return entry 109.
		STRING_TABLE[178] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 112.
		STRING_TABLE[179] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 308.
		STRING_TABLE[180] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 93.
		STRING_TABLE[181] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 56.
		STRING_TABLE[182] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 116.
		STRING_TABLE[183] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 200.
		STRING_TABLE[184] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 166.
		STRING_TABLE[185] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 337.
		STRING_TABLE[186] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 122.
		STRING_TABLE[187] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 15, through its first test.
		STRING_TABLE[188] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 19.
		STRING_TABLE[189] = decode(toCharArray(""));
		// Extension key; its first test makes getMimeType return entry 97.
		STRING_TABLE[190] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 327.
		STRING_TABLE[191] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 322.
		STRING_TABLE[192] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 37.
		STRING_TABLE[193] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 156, through its first test.
		STRING_TABLE[194] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 118.
		STRING_TABLE[195] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 145, through its first test.
		STRING_TABLE[196] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 283.
		STRING_TABLE[197] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 159.
		STRING_TABLE[198] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 226.
		STRING_TABLE[199] = decode(toCharArray(""));
		// Returned by getMimeType for extension keys 96 and 184.
		STRING_TABLE[200] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 159.
		STRING_TABLE[201] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 53.
		STRING_TABLE[202] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 37.
		STRING_TABLE[203] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 26.
		STRING_TABLE[204] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 328.
		STRING_TABLE[205] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 14.
		STRING_TABLE[206] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 24.
		STRING_TABLE[207] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 40.
		STRING_TABLE[208] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 80.
		STRING_TABLE[209] = decode(toCharArray(""));
		STRING_TABLE[210] = decode(toCharArray(""));
		// Returned by getMimeType for extension keys 335, 254, 87 and 55.
		STRING_TABLE[211] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 74.
		STRING_TABLE[212] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 302.
		STRING_TABLE[213] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 142.
		STRING_TABLE[214] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 261.
		STRING_TABLE[215] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 75.
		STRING_TABLE[216] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 266.
		STRING_TABLE[217] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 302.
		STRING_TABLE[218] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 123.
		STRING_TABLE[219] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 97.
		STRING_TABLE[220] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 32.
		STRING_TABLE[221] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 248.
		STRING_TABLE[222] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 82.
		STRING_TABLE[223] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 59.
		STRING_TABLE[224] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 25.
		STRING_TABLE[225] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 199.
		STRING_TABLE[226] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 261.
		STRING_TABLE[227] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 279, through its first test.
		STRING_TABLE[228] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 261.
		STRING_TABLE[229] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 241.
		STRING_TABLE[230] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 10.
		STRING_TABLE[231] = decode(toCharArray(""));
		// Returned by getMimeType for extension keys 239 and 235.
		STRING_TABLE[232] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 69.
		STRING_TABLE[233] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 72.
		STRING_TABLE[234] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 232.
		STRING_TABLE[235] = decode(toCharArray(""));
		// Extension key; its first test makes getMimeType return entry 170.
		STRING_TABLE[236] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 13.
		STRING_TABLE[237] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 322.
		STRING_TABLE[238] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 232.
		STRING_TABLE[239] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 71.
		STRING_TABLE[240] = decode(toCharArray(""));
		// Returned by getMimeType for extension keys 135, 230 and 79.
		STRING_TABLE[241] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 118.
		STRING_TABLE[242] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 51.
		STRING_TABLE[243] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 85.
		STRING_TABLE[244] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 149.
		STRING_TABLE[245] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 41.
		STRING_TABLE[246] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 292.
		STRING_TABLE[247] = decode(toCharArray(""));
		// Returned by getMimeType for extension keys 115, 222, 94 and 255.
		STRING_TABLE[248] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 155.
		STRING_TABLE[249] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 138.
		STRING_TABLE[250] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 97.
		STRING_TABLE[251] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 269.
		STRING_TABLE[252] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 291.
		STRING_TABLE[253] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 211.
		STRING_TABLE[254] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 248.
		STRING_TABLE[255] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 72.
		STRING_TABLE[256] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 128.
		STRING_TABLE[257] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 163.
		STRING_TABLE[258] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 161.
		STRING_TABLE[259] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 44.
		STRING_TABLE[260] = decode(toCharArray(""));
		// Returned by getMimeType for extension keys 125, 137, 88, 229, 84, 35, 148, 215 and 227.
		STRING_TABLE[261] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 42.
		STRING_TABLE[262] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 344.
		STRING_TABLE[263] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 288.
		STRING_TABLE[264] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 104.
		STRING_TABLE[265] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 217.
		STRING_TABLE[266] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 9.
		STRING_TABLE[267] = decode(toCharArray(""));
		// Extension key; its first test makes getMimeType return entry 29.
		STRING_TABLE[268] = decode(toCharArray(""));
		// Returned by getMimeType for extension keys 73 and 252.
		STRING_TABLE[269] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 82.
		STRING_TABLE[270] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 327.
		STRING_TABLE[271] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 93.
		STRING_TABLE[272] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 324.
		STRING_TABLE[273] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 302.
		STRING_TABLE[274] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 294.
		STRING_TABLE[275] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 136.
		STRING_TABLE[276] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 45.
		STRING_TABLE[277] = decode(toCharArray(""));
		// Extension key; its first test makes getMimeType return entry 330.
		STRING_TABLE[278] = decode(toCharArray(""));
		// Extension key; its first test makes getMimeType return entry 228.
		STRING_TABLE[279] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 162.
		STRING_TABLE[280] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 295.
		STRING_TABLE[281] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 318.
		STRING_TABLE[282] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 197.
		STRING_TABLE[283] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 82.
		STRING_TABLE[284] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 82.
		STRING_TABLE[285] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 329.
		STRING_TABLE[286] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 177.
		STRING_TABLE[287] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 264.
		STRING_TABLE[288] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 316.
		STRING_TABLE[289] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 58.
		STRING_TABLE[290] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 253.
		STRING_TABLE[291] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 247.
		STRING_TABLE[292] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 154.
		STRING_TABLE[293] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 275.
		STRING_TABLE[294] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 281.
		STRING_TABLE[295] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 54.
		STRING_TABLE[296] = decode(toCharArray(""));
		STRING_TABLE[297] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 102.
		STRING_TABLE[298] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 126.
		STRING_TABLE[299] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 319.
		STRING_TABLE[300] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 325.
		STRING_TABLE[301] = decode(toCharArray(""));
		// Returned by getMimeType for extension keys 144, 274, 218 and 213.
		STRING_TABLE[302] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 77.
		STRING_TABLE[303] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 100.
		STRING_TABLE[304] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 340.
		STRING_TABLE[305] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 151.
		STRING_TABLE[306] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 120.
		STRING_TABLE[307] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 180.
		STRING_TABLE[308] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 140.
		STRING_TABLE[309] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 336.
		STRING_TABLE[310] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 65.
		STRING_TABLE[311] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 77.
		STRING_TABLE[312] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 158.
		STRING_TABLE[313] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 20.
		STRING_TABLE[314] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 343.
		STRING_TABLE[315] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 289.
		STRING_TABLE[316] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 138.
		STRING_TABLE[317] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 282.
		STRING_TABLE[318] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 300.
		STRING_TABLE[319] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 33.
		STRING_TABLE[320] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 53.
		STRING_TABLE[321] = decode(toCharArray(""));
		// Returned by getMimeType for extension keys 192 and 238.
		STRING_TABLE[322] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 36.
		STRING_TABLE[323] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 273.
		STRING_TABLE[324] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 301.
		STRING_TABLE[325] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 78.
		STRING_TABLE[326] = decode(toCharArray(""));
		// Returned by getMimeType for extension keys 271 and 191.
		STRING_TABLE[327] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 205.
		STRING_TABLE[328] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 286.
		STRING_TABLE[329] = decode(toCharArray(""));
		// Returned by getMimeType for extension keys 278 and 113.
		STRING_TABLE[330] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 43.
		STRING_TABLE[331] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 17.
		STRING_TABLE[332] = decode(toCharArray(""));
		STRING_TABLE[333] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 147.
		STRING_TABLE[334] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 211.
		STRING_TABLE[335] = decode(toCharArray(""));
		// Returned by getMimeType for extension keys 310 and 23.
		STRING_TABLE[336] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 186.
		STRING_TABLE[337] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 66.
		STRING_TABLE[338] = decode(toCharArray(""));
		// Extension key; its first test makes getMimeType return entry 342.
		STRING_TABLE[339] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 305.
		STRING_TABLE[340] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 90.
		STRING_TABLE[341] = decode(toCharArray(""));
		// Returned by getMimeType for extension key 339, through its first test.
		STRING_TABLE[342] = decode(toCharArray(""));
		// Extension key; a match makes getMimeType return entry 315.
		STRING_TABLE[343] = decode(toCharArray(""));
		// Returned by getMimeType for extension keys 157, 263 and 28, the last slot filled by this
		// block.
		STRING_TABLE[344] = decode(toCharArray(""));
	}

	/**
	 * Récupère le type mime d'un fichier suivant son extension.
	 *
	 * @param file
	 *            Fichier à traiter.
	 * @return Type mime du fichier. Chaîne vide si aucun type mime trouvé.
	 */
	private static final String getMimeType(File file) {
		// The extension is lowercased before any comparison, so an upper-case extension maps the
		// same way as its lower-case form. A table key that holds upper-case letters can therefore
		// never match.
		String extension = FileUtils.extractPathPart(file.getPath(), FileUtils.PARTIE_EXTENSION).toLowerCase();

		// The empty string is the "not found" result that open tests for; it stays in place when
		// no branch below matches.
		String mimeType = "";

		// A linear chain of equals tests: the first key equal to the extension decides, and no
		// later branch is evaluated. An extension's MIME type therefore depends on where its
		// earliest test sits. Before adding or changing a mapping, look for an earlier test of the
		// same key, because a later one is never reached. Example: an extension equal to entry 106
		// yields entry 164 after one comparison, while one that matches no key runs through every
		// test and keeps the empty string.
		if( extension.equals(STRING_TABLE[106]))
			mimeType = STRING_TABLE[164];
		else
			if( extension.equals(STRING_TABLE[135]))
				mimeType = STRING_TABLE[241];
			else
				if( extension.equals(STRING_TABLE[230]))
					mimeType = STRING_TABLE[241];
				else
					if( extension.equals(STRING_TABLE[79]))
						mimeType = STRING_TABLE[241];
					else
						if( extension.equals(STRING_TABLE[65]))
							mimeType = STRING_TABLE[311];
						else
							if( extension.equals(STRING_TABLE[90]))
								mimeType = STRING_TABLE[341];
							else
								if( extension.equals(STRING_TABLE[279]))
									mimeType = STRING_TABLE[228];
								else
									if( extension.equals(STRING_TABLE[158]))
										mimeType = STRING_TABLE[313];
									else
										if( extension.equals(STRING_TABLE[279]))
											mimeType = STRING_TABLE[313];
										else
											if( extension.equals(STRING_TABLE[96]))
												mimeType = STRING_TABLE[200];
											else
												if( extension.equals(STRING_TABLE[96]))
													mimeType = STRING_TABLE[67];
												else
													if( extension.equals(STRING_TABLE[184]))
														mimeType = STRING_TABLE[200];
													else
														if( extension.equals(STRING_TABLE[125]))
															mimeType = STRING_TABLE[261];
														else
															if( extension.equals(STRING_TABLE[181]))
																mimeType = STRING_TABLE[93];
															else
																if( extension.equals(STRING_TABLE[310]))
																	mimeType = STRING_TABLE[336];
																else
																	if( extension.equals(STRING_TABLE[23]))
																		mimeType = STRING_TABLE[336];
																	else
																		if( extension.equals(STRING_TABLE[223]))
																			mimeType = STRING_TABLE[82];
																		else
																			if( extension.equals(STRING_TABLE[284]))
																				mimeType = STRING_TABLE[82];
																			else
																				if( extension.equals(STRING_TABLE[270]))
																					mimeType = STRING_TABLE[82];
																				else
																					if( extension.equals(STRING_TABLE[285]))
																						mimeType = STRING_TABLE[82];
																					else
																						if( extension.equals(STRING_TABLE[39]))
																							mimeType = STRING_TABLE[126];
																						else
																							if( extension.equals(STRING_TABLE[299]))
																								mimeType = STRING_TABLE[126];
																							else
																								if( extension.equals(STRING_TABLE[271]))
																									mimeType = STRING_TABLE[327];
																								else
																									if( extension.equals(STRING_TABLE[191]))
																										mimeType = STRING_TABLE[327];
																									else
																										if( extension.equals(STRING_TABLE[61]))
																											mimeType = STRING_TABLE[141];
																										else
																											if( extension.equals(STRING_TABLE[280]))
																												mimeType = STRING_TABLE[162];
																											else
																												if( extension.equals(STRING_TABLE[314]))
																													mimeType = STRING_TABLE[20];
																												else
																													if( extension.equals(STRING_TABLE[308]))
																														mimeType = STRING_TABLE[180];
																													else
																														if( extension.equals(STRING_TABLE[217]))
																															mimeType = STRING_TABLE[266];
																														else
																															if( extension.equals(STRING_TABLE[56]))
																																mimeType = STRING_TABLE[182];
																															else
																																if( extension.equals(STRING_TABLE[179]))
																																	mimeType = STRING_TABLE[112];
																																else
																																	if( extension.equals(STRING_TABLE[121]))
																																		mimeType = STRING_TABLE[22];
																																	else
																																		if( extension.equals(STRING_TABLE[68]))
																																			mimeType = STRING_TABLE[83];
																																		else
																																			if( extension.equals(STRING_TABLE[174]))
																																				mimeType = STRING_TABLE[151];
																																			else
																																				if( extension.equals(STRING_TABLE[48]))
																																					mimeType = STRING_TABLE[151];
																																				else
																																					if( extension.equals(STRING_TABLE[272]))
																																						mimeType = STRING_TABLE[93];
																																					else
																																						if( extension.equals(STRING_TABLE[236]))
																																							mimeType = STRING_TABLE[170];
																																						else
																																							if( extension.equals(STRING_TABLE[32]))
																																								mimeType = STRING_TABLE[221];
																																							else
																																								if( extension.equals(STRING_TABLE[89]))
																																									mimeType = STRING_TABLE[124];
																																								else
																																									if( extension.equals(STRING_TABLE[291]))
																																										mimeType = STRING_TABLE[253];
																																									else
																																										if( extension.equals(STRING_TABLE[282]))
																																											mimeType = STRING_TABLE[318];
																																										else
																																											if( extension.equals(STRING_TABLE[321]))
																																												mimeType = STRING_TABLE[53];
																																											else
																																												if( extension.equals(STRING_TABLE[202]))
																																													mimeType = STRING_TABLE[53];
																																												else
																																													if( extension.equals(STRING_TABLE[305]))
																																														mimeType = STRING_TABLE[340];
																																													else
																																														if( extension.equals(STRING_TABLE[244]))
																																															mimeType = STRING_TABLE[85];
																																														else
																																															if( extension.equals(STRING_TABLE[115]))
																																																mimeType = STRING_TABLE[248];
																																															else
																																																if( extension.equals(STRING_TABLE[222]))
																																																	mimeType = STRING_TABLE[248];
																																																else
																																																	if( extension.equals(STRING_TABLE[94]))
																																																		mimeType = STRING_TABLE[248];
																																																	else
																																																		if( extension.equals(STRING_TABLE[255]))
																																																			mimeType = STRING_TABLE[248];
																																																		else
																																																			if( extension.equals(STRING_TABLE[175]))
																																																				mimeType = STRING_TABLE[136];
																																																			else
																																																				if( extension.equals(STRING_TABLE[324]))
																																																					mimeType = STRING_TABLE[273];
																																																				else
																																																					if( extension.equals(STRING_TABLE[326]))
																																																						mimeType = STRING_TABLE[78];
																																																					else
																																																						if( extension.equals(STRING_TABLE[339]))
																																																							mimeType = STRING_TABLE[342];
																																																						else
																																																							if( extension.equals(STRING_TABLE[323]))
																																																								mimeType = STRING_TABLE[36];
																																																							else
																																																								if( extension.equals(STRING_TABLE[178]))
																																																									mimeType = STRING_TABLE[109];
																																																								else
																																																									if( extension.equals(STRING_TABLE[40]))
																																																										mimeType = STRING_TABLE[208];
																																																									else
																																																										if( extension.equals(STRING_TABLE[276]))
																																																											mimeType = STRING_TABLE[136];
																																																										else
																																																											if( extension.equals(STRING_TABLE[343]))
																																																												mimeType = STRING_TABLE[315];
																																																											else
																																																												if( extension.equals(STRING_TABLE[203]))
																																																													mimeType = STRING_TABLE[37];
																																																												else
																																																													if( extension.equals(STRING_TABLE[193]))
																																																														mimeType = STRING_TABLE[37];
																																																													else
																																																														if( extension.equals(STRING_TABLE[75]))
																																																															mimeType = STRING_TABLE[216];
																																																														else
																																																															if( extension.equals(STRING_TABLE[99]))
																																																																mimeType = STRING_TABLE[11];
																																																															else
																																																																if( extension.equals(STRING_TABLE[301]))
																																																																	mimeType = STRING_TABLE[325];
																																																																else
																																																																	if( extension.equals(STRING_TABLE[292]))
																																																																		mimeType = STRING_TABLE[247];
																																																																	else
																																																																		if( extension.equals(STRING_TABLE[337]))
																																																																			mimeType = STRING_TABLE[186];
																																																																		else
																																																																			if( extension.equals(STRING_TABLE[264]))
																																																																				mimeType = STRING_TABLE[288];
																																																																			else
																																																																				if( extension.equals(STRING_TABLE[289]))
																																																																					mimeType = STRING_TABLE[316];
																																																																				else
																																																																					if( extension.equals(STRING_TABLE[177]))
																																																																						mimeType = STRING_TABLE[287];
																																																																					else
																																																																						if( extension.equals(STRING_TABLE[187]))
																																																																							mimeType = STRING_TABLE[122];
																																																																						else
																																																																							if( extension.equals(STRING_TABLE[43]))
																																																																								mimeType = STRING_TABLE[331];
																																																																							else
																																																																								if( extension.equals(STRING_TABLE[134]))
																																																																									mimeType = STRING_TABLE[163];
																																																																								else
																																																																									if( extension.equals(STRING_TABLE[258]))
																																																																										mimeType = STRING_TABLE[163];
																																																																									else
																																																																										if( extension.equals(STRING_TABLE[95]))
																																																																											mimeType = STRING_TABLE[163];
																																																																										else
																																																																											if( extension.equals(STRING_TABLE[60]))
																																																																												mimeType = STRING_TABLE[163];
																																																																											else
																																																																												if( extension.equals(STRING_TABLE[49]))
																																																																													mimeType = STRING_TABLE[97];
																																																																												else
																																																																													if( extension.equals(STRING_TABLE[220]))
																																																																														mimeType = STRING_TABLE[97];
																																																																													else
																																																																														if( extension.equals(STRING_TABLE[165]))
																																																																															mimeType = STRING_TABLE[97];
																																																																														else
																																																																															if( extension.equals(STRING_TABLE[190]))
																																																																																mimeType = STRING_TABLE[97];
																																																																															else
																																																																																if( extension.equals(STRING_TABLE[251]))
																																																																																	mimeType = STRING_TABLE[97];
																																																																																else
																																																																																	if( extension.equals(STRING_TABLE[110]))
																																																																																		mimeType = STRING_TABLE[97];
																																																																																	else
																																																																																		if( extension.equals(STRING_TABLE[33]))
																																																																																			mimeType = STRING_TABLE[320];
																																																																																		else
																																																																																			if( extension.equals(STRING_TABLE[234]))
																																																																																				mimeType = STRING_TABLE[72];
																																																																																			else
																																																																																				if( extension.equals(STRING_TABLE[108]))
																																																																																					mimeType = STRING_TABLE[72];
																																																																																				else
																																																																																					if( extension.equals(STRING_TABLE[256]))
																																																																																						mimeType = STRING_TABLE[72];
																																																																																					else
																																																																																						if( extension.equals(STRING_TABLE[103]))
																																																																																							mimeType = STRING_TABLE[168];
																																																																																						else
																																																																																							if( extension.equals(STRING_TABLE[249]))
																																																																																								mimeType = STRING_TABLE[155];
																																																																																							else
																																																																																								if( extension.equals(STRING_TABLE[239]))
																																																																																									mimeType = STRING_TABLE[232];
																																																																																								else
																																																																																									if( extension.equals(STRING_TABLE[235]))
																																																																																										mimeType = STRING_TABLE[232];
																																																																																									else
																																																																																										if( extension.equals(STRING_TABLE[63]))
																																																																																											mimeType = STRING_TABLE[146];
																																																																																										else
																																																																																											if( extension.equals(STRING_TABLE[173]))
																																																																																												mimeType = STRING_TABLE[153];
																																																																																											else
																																																																																												if( extension.equals(STRING_TABLE[15]))
																																																																																													mimeType = STRING_TABLE[188];
																																																																																												else
																																																																																													if( extension.equals(STRING_TABLE[144]))
																																																																																														mimeType = STRING_TABLE[302];
																																																																																													else
																																																																																														if( extension.equals(STRING_TABLE[274]))
																																																																																															mimeType = STRING_TABLE[302];
																																																																																														else
																																																																																															if( extension.equals(STRING_TABLE[218]))
																																																																																																mimeType = STRING_TABLE[302];
																																																																																															else
																																																																																																if( extension.equals(STRING_TABLE[339]))
																																																																																																	mimeType = STRING_TABLE[302];
																																																																																																else
																																																																																																	if( extension.equals(STRING_TABLE[213]))
																																																																																																		mimeType = STRING_TABLE[302];
																																																																																																	else
																																																																																																		if( extension.equals(STRING_TABLE[80]))
																																																																																																			mimeType = STRING_TABLE[209];
																																																																																																		else
																																																																																																			if( extension.equals(STRING_TABLE[57]))
																																																																																																				mimeType = STRING_TABLE[119];
																																																																																																			else
																																																																																																				if( extension.equals(STRING_TABLE[212]))
																																																																																																					mimeType = STRING_TABLE[74];
																																																																																																				else
																																																																																																					if( extension.equals(STRING_TABLE[150]))
																																																																																																						mimeType = STRING_TABLE[169];
																																																																																																					else
																																																																																																						if( extension.equals(STRING_TABLE[107]))
																																																																																																							mimeType = STRING_TABLE[8];
																																																																																																						else
																																																																																																							if( extension.equals(STRING_TABLE[171]))
																																																																																																								mimeType = STRING_TABLE[176];
																																																																																																							else
																																																																																																								if( extension.equals(STRING_TABLE[185]))
																																																																																																									mimeType = STRING_TABLE[166];
																																																																																																								else
																																																																																																									if( extension.equals(STRING_TABLE[260]))
																																																																																																										mimeType = STRING_TABLE[44];
																																																																																																									else
																																																																																																										if( extension.equals(STRING_TABLE[133]))
																																																																																																											mimeType = STRING_TABLE[9];
																																																																																																										else
																																																																																																											if( extension.equals(STRING_TABLE[62]))
																																																																																																												mimeType = STRING_TABLE[9];
																																																																																																											else
																																																																																																												if( extension.equals(STRING_TABLE[267]))
																																																																																																													mimeType = STRING_TABLE[9];
																																																																																																												else
																																																																																																													if( extension.equals(STRING_TABLE[259]))
																																																																																																														mimeType = STRING_TABLE[161];
																																																																																																													else
																																																																																																														if( extension.equals(STRING_TABLE[294]))
																																																																																																															mimeType = STRING_TABLE[275];
																																																																																																														else
																																																																																																															if( extension.equals(STRING_TABLE[205]))
																																																																																																																mimeType = STRING_TABLE[328];
																																																																																																															else
																																																																																																																if( extension.equals(STRING_TABLE[307]))
																																																																																																																	mimeType = STRING_TABLE[120];
																																																																																																																else
																																																																																																																	if( extension.equals(STRING_TABLE[268]))
																																																																																																																		mimeType = STRING_TABLE[29];
																																																																																																																	else
																																																																																																																		if( extension.equals(STRING_TABLE[268]))
																																																																																																																			mimeType = STRING_TABLE[297];
																																																																																																																		else
																																																																																																																			if( extension.equals(STRING_TABLE[160]))
																																																																																																																				mimeType = STRING_TABLE[27];
																																																																																																																			else
																																																																																																																				if( extension.equals(STRING_TABLE[231]))
																																																																																																																					mimeType = STRING_TABLE[10];
																																																																																																																				else
																																																																																																																					if( extension.equals(STRING_TABLE[189]))
																																																																																																																						mimeType = STRING_TABLE[19];
																																																																																																																					else
																																																																																																																						if( extension.equals(STRING_TABLE[58]))
																																																																																																																							mimeType = STRING_TABLE[290];
																																																																																																																						else
																																																																																																																							if( extension.equals(STRING_TABLE[335]))
																																																																																																																								mimeType = STRING_TABLE[211];
																																																																																																																							else
																																																																																																																								if( extension.equals(STRING_TABLE[254]))
																																																																																																																									mimeType = STRING_TABLE[211];
																																																																																																																								else
																																																																																																																									if( extension.equals(STRING_TABLE[87]))
																																																																																																																										mimeType = STRING_TABLE[211];
																																																																																																																									else
																																																																																																																										if( extension.equals(STRING_TABLE[55]))
																																																																																																																											mimeType = STRING_TABLE[211];
																																																																																																																										else
																																																																																																																											if( extension.equals(STRING_TABLE[92]))
																																																																																																																												mimeType = STRING_TABLE[91];
																																																																																																																											else
																																																																																																																												if( extension.equals(STRING_TABLE[293]))
																																																																																																																													mimeType = STRING_TABLE[154];
																																																																																																																												else
																																																																																																																													if( extension.equals(STRING_TABLE[59]))
																																																																																																																														mimeType = STRING_TABLE[224];
																																																																																																																													else
																																																																																																																														if( extension.equals(STRING_TABLE[15]))
																																																																																																																															mimeType = STRING_TABLE[210];
																																																																																																																														else
																																																																																																																															if( extension.equals(STRING_TABLE[73]))
																																																																																																																																mimeType = STRING_TABLE[269];
																																																																																																																															else
																																																																																																																																if( extension.equals(STRING_TABLE[252]))
																																																																																																																																	mimeType = STRING_TABLE[269];
																																																																																																																																else
																																																																																																																																	if( extension.equals(STRING_TABLE[190]))
																																																																																																																																		mimeType = STRING_TABLE[269];
																																																																																																																																	else
																																																																																																																																		if( extension.equals(STRING_TABLE[117]))
																																																																																																																																			mimeType = STRING_TABLE[16];
																																																																																																																																		else
																																																																																																																																			if( extension.equals(STRING_TABLE[38]))
																																																																																																																																				mimeType = STRING_TABLE[16];
																																																																																																																																			else
																																																																																																																																				if( extension.equals(STRING_TABLE[303]))
																																																																																																																																					mimeType = STRING_TABLE[77];
																																																																																																																																				else
																																																																																																																																					if( extension.equals(STRING_TABLE[312]))
																																																																																																																																						mimeType = STRING_TABLE[77];
																																																																																																																																					else
																																																																																																																																						if( extension.equals(STRING_TABLE[147]))
																																																																																																																																							mimeType = STRING_TABLE[334];
																																																																																																																																						else
																																																																																																																																							if( extension.equals(STRING_TABLE[50]))
																																																																																																																																								mimeType = STRING_TABLE[46];
																																																																																																																																							else
																																																																																																																																								if( extension.equals(STRING_TABLE[233]))
																																																																																																																																									mimeType = STRING_TABLE[69];
																																																																																																																																								else
																																																																																																																																									if( extension.equals(STRING_TABLE[81]))
																																																																																																																																										mimeType = STRING_TABLE[132];
																																																																																																																																									else
																																																																																																																																										if( extension.equals(STRING_TABLE[64]))
																																																																																																																																											mimeType = STRING_TABLE[130];
																																																																																																																																										else
																																																																																																																																											if( extension.equals(STRING_TABLE[100]))
																																																																																																																																												mimeType = STRING_TABLE[304];
																																																																																																																																											else
																																																																																																																																												if( extension.equals(STRING_TABLE[204]))
																																																																																																																																													mimeType = STRING_TABLE[26];
																																																																																																																																												else
																																																																																																																																													if( extension.equals(STRING_TABLE[192]))
																																																																																																																																														mimeType = STRING_TABLE[322];
																																																																																																																																													else
																																																																																																																																														if( extension.equals(STRING_TABLE[238]))
																																																																																																																																															mimeType = STRING_TABLE[322];
																																																																																																																																														else
																																																																																																																																															if( extension.equals(STRING_TABLE[207]))
																																																																																																																																																mimeType = STRING_TABLE[24];
																																																																																																																																															else
																																																																																																																																																if( extension.equals(STRING_TABLE[70]))
																																																																																																																																																	mimeType = STRING_TABLE[12];
																																																																																																																																																else
																																																																																																																																																	if( extension.equals(STRING_TABLE[296]))
																																																																																																																																																		mimeType = STRING_TABLE[54];
																																																																																																																																																	else
																																																																																																																																																		if( extension.equals(STRING_TABLE[21]))
																																																																																																																																																			mimeType = STRING_TABLE[47];
																																																																																																																																																		else
																																																																																																																																																			if( extension.equals(STRING_TABLE[98]))
																																																																																																																																																				mimeType = STRING_TABLE[47];
																																																																																																																																																			else
																																																																																																																																																				if( extension.equals(STRING_TABLE[246]))
																																																																																																																																																					mimeType = STRING_TABLE[41];
																																																																																																																																																				else
																																																																																																																																																					if( extension.equals(STRING_TABLE[76]))
																																																																																																																																																						mimeType = STRING_TABLE[30];
																																																																																																																																																					else
																																																																																																																																																						if( extension.equals(STRING_TABLE[66]))
																																																																																																																																																							mimeType = STRING_TABLE[338];
																																																																																																																																																						else
																																																																																																																																																							if( extension.equals(STRING_TABLE[157]))
																																																																																																																																																								mimeType = STRING_TABLE[344];
																																																																																																																																																							else
																																																																																																																																																								if( extension.equals(STRING_TABLE[263]))
																																																																																																																																																									mimeType = STRING_TABLE[344];
																																																																																																																																																								else
																																																																																																																																																									if( extension.equals(STRING_TABLE[28]))
																																																																																																																																																										mimeType = STRING_TABLE[344];
																																																																																																																																																									else
																																																																																																																																																										if( extension.equals(STRING_TABLE[25]))
																																																																																																																																																											mimeType = STRING_TABLE[225];
																																																																																																																																																										else
																																																																																																																																																											if( extension.equals(STRING_TABLE[17]))
																																																																																																																																																												mimeType = STRING_TABLE[332];
																																																																																																																																																											else
																																																																																																																																																												if( extension.equals(STRING_TABLE[156]))
																																																																																																																																																													mimeType = STRING_TABLE[194];
																																																																																																																																																												else
																																																																																																																																																													if( extension.equals(STRING_TABLE[156]))
																																																																																																																																																														mimeType = STRING_TABLE[333];
																																																																																																																																																													else
																																																																																																																																																														if( extension.equals(STRING_TABLE[243]))
																																																																																																																																																															mimeType = STRING_TABLE[51];
																																																																																																																																																														else
																																																																																																																																																															if( extension.equals(STRING_TABLE[236]))
																																																																																																																																																																mimeType = STRING_TABLE[71];
																																																																																																																																																															else
																																																																																																																																																																if( extension.equals(STRING_TABLE[240]))
																																																																																																																																																																	mimeType = STRING_TABLE[71];
																																																																																																																																																																else
																																																																																																																																																																	if( extension.equals(STRING_TABLE[306]))
																																																																																																																																																																		mimeType = STRING_TABLE[151];
																																																																																																																																																																	else
																																																																																																																																																																		if( extension.equals(STRING_TABLE[105]))
																																																																																																																																																																			mimeType = STRING_TABLE[127];
																																																																																																																																																																		else
																																																																																																																																																																			if( extension.equals(STRING_TABLE[172]))
																																																																																																																																																																				mimeType = STRING_TABLE[127];
																																																																																																																																																																			else
																																																																																																																																																																				if( extension.equals(STRING_TABLE[114]))
																																																																																																																																																																					mimeType = STRING_TABLE[127];
																																																																																																																																																																				else
																																																																																																																																																																					if( extension.equals(STRING_TABLE[242]))
																																																																																																																																																																						mimeType = STRING_TABLE[118];
																																																																																																																																																																					else
																																																																																																																																																																						if( extension.equals(STRING_TABLE[195]))
																																																																																																																																																																							mimeType = STRING_TABLE[118];
																																																																																																																																																																						else
																																																																																																																																																																							if( extension.equals(STRING_TABLE[145]))
																																																																																																																																																																								mimeType = STRING_TABLE[196];
																																																																																																																																																																							else
																																																																																																																																																																								if( extension.equals(STRING_TABLE[145]))
																																																																																																																																																																									mimeType = STRING_TABLE[129];
																																																																																																																																																																								else
																																																																																																																																																																									if( extension.equals(STRING_TABLE[101]))
																																																																																																																																																																										mimeType = STRING_TABLE[139];
																																																																																																																																																																									else
																																																																																																																																																																										if( extension.equals(STRING_TABLE[262]))
																																																																																																																																																																											mimeType = STRING_TABLE[42];
																																																																																																																																																																										else
																																																																																																																																																																											if( extension.equals(STRING_TABLE[219]))
																																																																																																																																																																												mimeType = STRING_TABLE[123];
																																																																																																																																																																											else
																																																																																																																																																																												if( extension.equals(STRING_TABLE[183]))
																																																																																																																																																																													mimeType = STRING_TABLE[116];
																																																																																																																																																																												else
																																																																																																																																																																													if( extension.equals(STRING_TABLE[206]))
																																																																																																																																																																														mimeType = STRING_TABLE[14];
																																																																																																																																																																													else
																																																																																																																																																																														if( extension.equals(STRING_TABLE[277]))
																																																																																																																																																																															mimeType = STRING_TABLE[45];
																																																																																																																																																																														else
																																																																																																																																																																															if( extension.equals(STRING_TABLE[329]))
																																																																																																																																																																																mimeType = STRING_TABLE[286];
																																																																																																																																																																															else
																																																																																																																																																																																if( extension.equals(STRING_TABLE[309]))
																																																																																																																																																																																	mimeType = STRING_TABLE[140];
																																																																																																																																																																																else
																																																																																																																																																																																	if( extension.equals(STRING_TABLE[131]))
																																																																																																																																																																																		mimeType = STRING_TABLE[152];
																																																																																																																																																																																	else
																																																																																																																																																																																		if( extension.equals(STRING_TABLE[52]))
																																																																																																																																																																																			mimeType = STRING_TABLE[152];
																																																																																																																																																																																		else
																																																																																																																																																																																			if( extension.equals(STRING_TABLE[198]))
																																																																																																																																																																																				mimeType = STRING_TABLE[159];
																																																																																																																																																																																			else
																																																																																																																																																																																				if( extension.equals(STRING_TABLE[34]))
																																																																																																																																																																																					mimeType = STRING_TABLE[159];
																																																																																																																																																																																				else
																																																																																																																																																																																					if( extension.equals(STRING_TABLE[201]))
																																																																																																																																																																																						mimeType = STRING_TABLE[159];
																																																																																																																																																																																					else
																																																																																																																																																																																						if( extension.equals(STRING_TABLE[278]))
																																																																																																																																																																																							mimeType = STRING_TABLE[330];
																																																																																																																																																																																						else
																																																																																																																																																																																							if( extension.equals(STRING_TABLE[113]))
																																																																																																																																																																																								mimeType = STRING_TABLE[330];
																																																																																																																																																																																							else
																																																																																																																																																																																								if( extension.equals(STRING_TABLE[111]))
																																																																																																																																																																																									mimeType = STRING_TABLE[167];
																																																																																																																																																																																								else
																																																																																																																																																																																									if( extension.equals(STRING_TABLE[137]))
																																																																																																																																																																																										mimeType = STRING_TABLE[261];
																																																																																																																																																																																									else
																																																																																																																																																																																										if( extension.equals(STRING_TABLE[88]))
																																																																																																																																																																																											mimeType = STRING_TABLE[261];
																																																																																																																																																																																										else
																																																																																																																																																																																											if( extension.equals(STRING_TABLE[229]))
																																																																																																																																																																																												mimeType = STRING_TABLE[261];
																																																																																																																																																																																											else
																																																																																																																																																																																												if( extension.equals(STRING_TABLE[84]))
																																																																																																																																																																																													mimeType = STRING_TABLE[261];
																																																																																																																																																																																												else
																																																																																																																																																																																													if( extension.equals(STRING_TABLE[35]))
																																																																																																																																																																																														mimeType = STRING_TABLE[261];
																																																																																																																																																																																													else
																																																																																																																																																																																														if( extension.equals(STRING_TABLE[148]))
																																																																																																																																																																																															mimeType = STRING_TABLE[261];
																																																																																																																																																																																														else
																																																																																																																																																																																															if( extension.equals(STRING_TABLE[215]))
																																																																																																																																																																																																mimeType = STRING_TABLE[261];
																																																																																																																																																																																															else
																																																																																																																																																																																																if( extension.equals(STRING_TABLE[227]))
																																																																																																																																																																																																	mimeType = STRING_TABLE[261];
																																																																																																																																																																																																else
																																																																																																																																																																																																	if( extension.equals(STRING_TABLE[125]))
																																																																																																																																																																																																		mimeType = STRING_TABLE[261];
																																																																																																																																																																																																	else
																																																																																																																																																																																																		if( extension.equals(STRING_TABLE[245]))
																																																																																																																																																																																																			mimeType = STRING_TABLE[149];
																																																																																																																																																																																																		else
																																																																																																																																																																																																			if( extension.equals(STRING_TABLE[178]))
																																																																																																																																																																																																				mimeType = STRING_TABLE[143];
																																																																																																																																																																																																			else
																																																																																																																																																																																																				if( extension.equals(STRING_TABLE[250]))
																																																																																																																																																																																																					mimeType = STRING_TABLE[138];
																																																																																																																																																																																																				else
																																																																																																																																																																																																					if( extension.equals(STRING_TABLE[317]))
																																																																																																																																																																																																						mimeType = STRING_TABLE[138];
																																																																																																																																																																																																					else
																																																																																																																																																																																																						if( extension.equals(STRING_TABLE[197]))
																																																																																																																																																																																																							mimeType = STRING_TABLE[283];
																																																																																																																																																																																																						else
																																																																																																																																																																																																							if( extension.equals(STRING_TABLE[237]))
																																																																																																																																																																																																								mimeType = STRING_TABLE[13];
																																																																																																																																																																																																							else
																																																																																																																																																																																																								if( extension.equals(STRING_TABLE[142]))
																																																																																																																																																																																																									mimeType = STRING_TABLE[214];
																																																																																																																																																																																																								else
																																																																																																																																																																																																									if( extension.equals(STRING_TABLE[281]))
																																																																																																																																																																																																										mimeType = STRING_TABLE[295];
																																																																																																																																																																																																									else
																																																																																																																																																																																																										if( extension.equals(STRING_TABLE[128]))
																																																																																																																																																																																																											mimeType = STRING_TABLE[257];
																																																																																																																																																																																																										else
																																																																																																																																																																																																											if( extension.equals(STRING_TABLE[61]))
																																																																																																																																																																																																												mimeType = STRING_TABLE[86];
																																																																																																																																																																																																											else
																																																																																																																																																																																																												if( extension.equals(STRING_TABLE[300]))
																																																																																																																																																																																																													mimeType = STRING_TABLE[319];
																																																																																																																																																																																																												else
																																																																																																																																																																																																													if( extension.equals(STRING_TABLE[298]))
																																																																																																																																																																																																														mimeType = STRING_TABLE[102];
																																																																																																																																																																																																													else
																																																																																																																																																																																																														if( extension.equals(STRING_TABLE[18]))
																																																																																																																																																																																																															mimeType = STRING_TABLE[31];
																																																																																																																																																																																																														else
																																																																																																																																																																																																															if( extension.equals(STRING_TABLE[265]))
																																																																																																																																																																																																																mimeType = STRING_TABLE[104];
																																																																																																																																																																																																															else
																																																																																																																																																																																																																if( extension.equals(STRING_TABLE[199]))
																																																																																																																																																																																																																	mimeType = STRING_TABLE[226];
																																																																																																																																																																																																																else
																																																																																																																																																																																																																	if( extension.equals(STRING_TABLE[278]))
																																																																																																																																																																																																																		mimeType = STRING_TABLE[226];
		// Either the MIME string chosen by the first matching branch or the empty string. It is
		// never null, because decode always returns a String for every slot.
		return mimeType;
	}

	/**
	 * Permet d'ouvrir un fichier avec un intent. Si le type MIME du fichier
	 * n'est pas reconnu, une boîte de dialogue permet de choisir le type
	 * d'intent à exécuter.
	 * <br>
	 * Si la chaîne ne désigne pas un fichier local, elle est transmise
	 * telle quelle à l'intent comme URI.
	 *
	 * @param fileName
	 *            Nom du fichier ou URI
	 * @throws MessageException
	 *            Si le fichier n'existe pas ou si aucune activité ne peut l'ouvrir.
	 */
	public final static void open(String fileName) throws MessageException {
		// Création de l'intent de base
		Intent intent = new Intent();
		// The action is set before the branch on the scheme, so the typed-file intent, the
		// plain-URI intent and the intent passed to the chooser all carry it.
		intent.setAction(STRING_TABLE[3]);

		int indexOfDelim = fileName.indexOf( ':' );
		// A name with no colon, such as "/storage/doc.bin", gets FILE_SCHEME and is treated as a
		// local path. Because a found scheme keeps its colon, a prefixed name only takes the local
		// branch when that prefix equals FILE_SCHEME, ignoring case.
		String scheme = (indexOfDelim >= 0) ? fileName.substring( 0, indexOfDelim+1) : FILE_SCHEME;
		// Local names go through the existence and MIME checks. Any other name skips them and is
		// handed to the intent as a parsed URI, so nothing checks beforehand that its target
		// exists; only startActivity can fail for it.
		if( scheme.equalsIgnoreCase(FILE_SCHEME) ) {
   		// Récupération du fichier
   		File file = FileUtils.toFile( fileName );
   		// A missing file throws a MessageException built from entry 6 straight away, before any
   		// dialog is shown or any activity is started.
   		if( file.exists() ) {
   			// The lookup depends only on the extension taken from the path, never on the file's
   			// contents. A file with no recognised extension goes to the chooser.
   			String mimeType = getMimeType( file );

   			// Android's Intent.setData and Intent.setType each clear the other field, which is why
   			// the file URI and the MIME type are set together through setDataAndType.
   			if( !"".equals( mimeType )) { //$NON-NLS-1$
   				// Le type MIME a été trouvé
   				intent.setDataAndType(Uri.fromFile( file ), mimeType );
   			} else {
   				// Le type MIME n'a pas été trouvé, affichage d'une boite de dialogue pour choisir le type d'intent
   				// qui doit être exécuté.
   				AlertDialog.Builder builder = new AlertDialog.Builder(ActivityHolder.getActivity());
   				// The dialog is cancelable, so back or a tap outside closes it without choosing an
   				// item. A cancel still dismisses the dialog, so the dismiss listener is still
   				// called.
   				builder.setCancelable(true);
   				// The title and the four item labels are keys resolved through
   				// WDMSG.getAltMessageNoArgs, whereas the two error messages in open go through
   				// WDMSG.getMessageNoArgs.
   				builder.setTitle(WDMSG.getAltMessageNoArgs(STRING_TABLE[2]));
   				// Génération des composants de la boite de dialogue
   				final int[] messageIds = new int[] { MessageLoop.nextMessageId() };
   				// The item order fixes the positions that a click reports to FileOpenListener: 0
   				// for entry 4, 1 for entry 0, 2 for entry 7 and 3 for entry 1. The listener holds
   				// the same intent object that startActivity uses once the loop returns, so
   				// whatever it stores on that intent is what gets launched.
   				builder.setItems(new String[]{
   						WDMSG.getAltMessageNoArgs(STRING_TABLE[4]),
   						WDMSG.getAltMessageNoArgs(STRING_TABLE[0]),
   						WDMSG.getAltMessageNoArgs(STRING_TABLE[7]),
   						WDMSG.getAltMessageNoArgs(STRING_TABLE[1])
   				}, new FileOpenListener( intent, file ));
   				// create takes the builder's title, items and cancel flag as they are at this
   				// point, so all of them must be set beforehand.
   				AlertDialog dialog = builder.create();
   				// The dismiss listener is attached before show, so a dismissal right after display
   				// is not missed. It receives the one-element array that holds the id from
   				// MessageLoop.nextMessageId, the same id that loopUntilMessage waits on below.
   				dialog.setOnDismissListener(new DismissListener(messageIds));
   				// show returns at once. It is the MessageLoop.loopUntilMessage call right after
   				// it, keyed on messageIds[0], that keeps open from reaching startActivity while
   				// the dialog is up.
   				dialog.show();
   				// Boucle de messages jusqu'à la fermeture de la boite de dialogue
   				MessageLoop.loopUntilMessage(0L, messageIds[0], true, null);
   			}
   		} else {
   			// Le fichier n'a pas été trouvé
   			throw new MessageException(WDMSG.getMessageNoArgs(STRING_TABLE[6]));
   		}
		} else {
		   // Il s'agit d'une URI qui ne désigne pas un fichier local
		   intent.setData(Uri.parse(fileName));
		}

		// Reached on all three paths: a typed file URI, a plain URI, or a chooser dialog that has
		// closed. Only ActivityNotFoundException is turned into a MessageException (from entry 5);
		// any other runtime exception from startActivity propagates unchanged.
		try {
			// Exécution de l'intent.
			ActivityHolder.getActivity().startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// Aucun intent n'a été trouvé pour exécuter le fichier
			throw  new MessageException(WDMSG.getMessageNoArgs(STRING_TABLE[5]));
		}

	}

   /**
    * Unmasks a character array in place with a five-value XOR key chosen by index modulo 5, then
    * returns the result as an interned String. The argument array is overwritten, and because
    * every call receives a fresh array from toCharArray, no string literal is altered.
    */
   private static String decode(char[] codeIn) {
   	// The length is read once. The loop writes back into the same array, so its length cannot
   	// change while the loop runs.
   	int taille = codeIn.length;
   	char code;
   	char clef;

   	// Worked example: index 7 gives 7 % 5 = 2, so that character is XORed with 0x31; index 10
   	// wraps back to remainder 0 and 0x55.
   	for (int i = 0; taille > i; i++) {
   		code = codeIn[i];
   		// i is never negative, so the remainder is always between 0 and 4 and exactly one key is
   		// picked for each position.
   		switch(i % 5) {
   			case 0: clef = 0x55; break;
   			case 1: clef = 0x1b; break;
   			case 2: clef = 0x31; break;
   			case 3: clef = 0x7e; break;
   			// Remainder 4 falls through to default, which also ensures that clef is assigned
   			// before its use on the next line.
   			default: clef = 0x7c;
   		}
   		// XOR is its own inverse: applying the same key at the same index twice gives back the
   		// original character, so running decode twice on one array restores its input.
   		codeIn[i] = (char)(code ^ clef);
   	}
   	// intern makes equal decoded strings share one instance. getMimeType and open still compare
   	// with equals and equalsIgnoreCase, so they do not depend on that sharing.
   	return new String(codeIn).intern();
   }

   /**
    * Copies the literal into a new array and, for a one-character literal only, adds an extra 0x7c
    * mask that decode's index-0 key 0x55 then combines with. Example: a lone 'A' (0x41) becomes
    * 0x41 ^ 0x7c = 0x3d here, then 0x3d ^ 0x55 = 0x68 in decode, a net XOR of 0x29.
    */
   private static char[] toCharArray(String s) {
   	 // String.toCharArray returns a newly allocated array, so decode's in-place writes never touch
   	 // the literal itself.
   	 char[] retour = s.toCharArray();
   	 // Masque supplémentaire du premier caractère pour les chaînes d'un seul caractère
   	 if( retour.length == 1) {
   		 // Strings of any other length skip this step and get only decode's per-index key; the
   		 // extra mask applies to position 0 alone.
   		 retour[0] ^= 0x7c;
   	 }
   	 // The array is handed to decode still partly masked; decode must be applied to it exactly
   	 // once to yield the stored string.
   	 return retour;
   }
}
