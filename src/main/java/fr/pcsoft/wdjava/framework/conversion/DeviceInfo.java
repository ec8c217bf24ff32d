package fr.pcsoft.wdjava.framework.conversion;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;

import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;

import java.io.File;

/**
 * Classe qui contient les principales informations systèmes liées au device.
 */
public class DeviceInfo
{
	// Liste des clefs
	private static String[]	strings	= {
	
			/* 0 */decodeToString(toCharBuffer("")),
			/* 1 */decodeToString(toCharBuffer("")),
			/* 2 */decodeToString(toCharBuffer("")),
			/* 3 */decodeToString(toCharBuffer("")),
			/* 4 */decodeToString(toCharBuffer("")),
			/* 5 */decodeToString(toCharBuffer("")),
			/* 6 */decodeToString(toCharBuffer("")),
			/* 7 */decodeToString(toCharBuffer("")),
			/* 8 */decodeToString(toCharBuffer("")),
			/* 9 */decodeToString(toCharBuffer("")),
			/* 10 */decodeToString(toCharBuffer("")),
			/* 11 */decodeToString(toCharBuffer("")) };

	public static final long getAvailableSpace(int nTypeEspace)
	{
		long lngTailleEspaceDispo = 0;
		File fichier = getExternalStorageDirectory();
		if (fichier != null && fichier.exists()) {
			StatFs statsFichier = new StatFs(fichier.getPath());
			if (statsFichier != null) {
				// 4 : taille totale, sinon espace disponible
				if (nTypeEspace == 4) {
					lngTailleEspaceDispo = (long) statsFichier.getBlockCount()
							* statsFichier.getBlockSize();
				}
				else {
					lngTailleEspaceDispo = (long) statsFichier.getAvailableBlocks()
							* statsFichier.getBlockSize();
				}
			}
		}
		return lngTailleEspaceDispo;
	}

	public static final File getDatabaseDirectory()
	{
		String filePath = strings[8];
		File fichier = ActivityHolder.getActivity().getDatabasePath(filePath);
		filePath = StringUtils.replace(fichier.getPath(), filePath, "");
		return new File(FileUtils.normalizePath(filePath));
	}

	public static final File getExternalStorageDirectory()
	{
		return Environment.getExternalStorageDirectory();
	}

	public static final int getExternalStorageState()
	{
		String state = Environment.getExternalStorageState();
		int retour = 0;
		if (strings[10].equals(state)) {
			retour = 1;
		}
		else if (strings[9].equals(state)) {
			retour = 2;
		}
		return retour;
	}

	public static final String getDeviceId()
	{
		TelephonyManager tMgr = (TelephonyManager) ActivityHolder
				.getActivity().getSystemService(
						strings[11]);
		try {
			return tMgr == null ? "" : tMgr.getDeviceId();
		}
		catch (SecurityException e) {
			// Android refuse l'identifiant sans permission privilégiée
			return "";
		}
	}

	/**
	 * Permet de retourner une description du téléphone composée de la marque,
	 * du produit et du device.
	 * 
	 * @return une description du téléphone.
	 */
	public static final String getDeviceDescription()
	{
		final StringBuffer renvoi = new StringBuffer();
		renvoi.append(android.os.Build.BRAND)
				.append("")
				.append(android.os.Build.PRODUCT)
				.append("")
				.append(android.os.Build.DEVICE);

		return renvoi.toString();
	}

	/**
	 * Permet de savoir si une classe donnée est disponible.
	 * 
	 * @return <i>boolean</i> indiquant si la classe est disponible
	 */
	public static final boolean isClassAvailable()
	{
		try {
			Class.forName(DeviceInfo.strings[7]);
			return true;
		}
		catch (ClassNotFoundException e) {
		}
		return false;
	}

	/**
	 * Renvoie la version SDK de l'appareil sur lequel est installé notre
	 * application.
	 * 
	 * @return <i>int</i> numéro de la version SDK installée
	 */
	public static final int getSdkVersion()
	{
		return ValueConverter.parseInt(Build.VERSION.SDK);
	}
	
	/**
	 * Renvoie la version release de l'appareil sur lequel est installé notre
	 * application.
	 * 
	 * @return <i>String</i> la version release installée
	 */
	public static final String getReleaseVersion()
	{
		return Build.VERSION.RELEASE;
	}
	
	/**
	 * Renvoie le nom de la version d'Android installée sur l'appareil.
	 * 
	 * @return <i>String</i> le nom de la version d'android installée.
	 */
	public static final String getAndroidVersionName()
	{
		String versionName;
		switch (getSdkVersion()) {
			case 3:
				versionName = strings[5];
				break;
			case 4:
				versionName = strings[6];
				break;
			case 5:
			case 6:
			case 7:
				versionName = strings[4];
				break;
			case 8:
				versionName = strings[0];
				break;
			case 9:
			case 10:
				versionName = strings[1];
				break;
			case 11:
			case 12:
			case 13:
				versionName = strings[2];
				break;
			case 14:
				versionName = strings[3];
				break;
			default:
				versionName = "";
				break;
		}
		return versionName;
	}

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
					key = 0x6d;
					break;
				case 1:
					key = 0x37;
					break;
				case 2:
					key = 0x44;
					break;
				case 3:
					key = 0x6b;
					break;
				case 4:
				default:
					key = 0x5f;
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
			buffer[0] ^= 0x5F;
		}
		return buffer;
	}
}
