package fr.pcsoft.wdjava.framework.conversion;

public class DeviceModels {

	public static final String	ARCHOS_101_IT	= decodeToString(toCharBuffer(""));

	/**
	 * Déchiffre une chaîne de caractères constante.
	 * 
	 * @param asciiBytes Tableau de caractères à charger.
	 * @return La chaîne chargée.
	 */
	private static String decodeToString(final char[] asciiBytes)
	{
		int key;// clé de chiffrement.
		final int nLen = asciiBytes.length;
		for (int j = 0; nLen > j; j++) {
			switch (j % 5) {
				case 0:
					key = 0x58;
					break;
				case 1:
					key = 0x79;
					break;
				case 2:
					key = 0x28;
					break;
				case 3:
					key = 0x5c;
					break;
				case 4:
				default:
					key = 0x18;
					break;
			}
			asciiBytes[j] = (char) (key ^ asciiBytes[j]);
		}
		return new String(asciiBytes).intern();
	}

	private static char[] toCharBuffer(final String _string)
	{
		char[] buffer = _string.toCharArray();
		if (buffer.length == 1) {
			// Chaîne courte : masquage préalable du premier caractère
			buffer[0] ^= 0x18;
		}
		return buffer;
	}

}
