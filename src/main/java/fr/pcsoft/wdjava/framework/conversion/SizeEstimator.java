package fr.pcsoft.wdjava.framework.conversion;

/**
 * Estimation de la taille en octets des valeurs
 */
public class SizeEstimator
{
	public final static int	TAILLE_REFERENCE		= 4;

	// Commun
	public final static int	TAILLE_BOOLEAN			= 16;
	public final static int	TAILLE_BYTE				= 12;
	public final static int	TAILLE_SHORT			= 16;
	public final static int	TAILLE_INTEGER			= 16;
	public final static int	TAILLE_LONG				= 16;
	public final static int	TAILLE_FLOAT			= 16;
	public final static int	TAILLE_DOUBLE			= 16;

	public final static int	TAILLE_DATE				= 24;
	public final static int	TAILLE_TIME				= 24;
	public final static int	TAILLE_TIMESTAMP		= 24;

	public final static int	TAILLE_OBJECT			= 8;

	public final static int	TAILLE_BIGDECIMAL		= 72;
	public final static int	TAILLE_BIGINTEGER		= 56;
	
	/**
	 * Renvoie la taille en octets d'un type
	 * @param type code du type
	 * @return la taille en octets, 0 si le type est inconnu
	 */
	public static int sizeOfType(int type)
	{
		int lg;
		switch (type) {
			case 1:
			case 4:
			case 8:
			case 16:
			case 19:
			case 28:
			case 30:
			case 37:
			case 111:
				lg = 4;
				break;
			case 5:
			case 9:
			case 14:
				lg = 8;
				break;
			case 10:
				lg = 10;
				break;
			case 12:
				lg = 8;
				break;
			case 17:
			case 81:
				lg = 1;
				break;
			case 24:
				lg = 9;
				break;
			case 25:
				lg = 10;
				break;
			case 26:
				lg = 8;
				break;
			case 27:
				lg = 8;
				break;
			default:
				lg = 0;
				break;
		}
		return lg;
	}

	/**
	 * Evalue la taille en octets d'une chaine de caractère
	 * @param str la chaîne, éventuellement null
	 * @return la taille estimée, 0 pour null
	 */
	public static long sizeOfString(String str)
	{
		return (str == null) ? 0 : (str.length() * 2 + 38);
	}

	/** 
	 * Evalue la taille en octets d'un tableau d'octets
	 * @param b le tableau d'octets
	 * @return la taille estimée
	 */
	public static long sizeOfBytes(byte[] b)
	{
		return b.length + 14;
	}
}
