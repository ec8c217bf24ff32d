package fr.pcsoft.wdjava.framework.conversion;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.text.Normalizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fonctions utilitaires sur les chaînes de caractères.
 */
public class StringUtils
{
	/**
	 * Calcule la clé de contrôle (algorithme de Luhn, celle des numéros SIREN et SIRET) à ajouter aux
	 * chiffres de la chaîne ; les autres caractères sont ignorés.
	 * 
	 * @param s Les chiffres à contrôler.
	 * @return La clé, un chiffre.
	 */
	public static String computeCheckDigit(String s)
	{
		int somme = 0;
		int rang = 0;
		for (int i = s.length() - 1; i >= 0; i--)
		{
			char c = s.charAt(i);
			if (c < '0' || c > '9')
			{
				continue;
			}
			int chiffre = c - '0';
			// Le chiffre qui précède la clé est doublé, puis un sur deux en remontant
			if (rang % 2 == 0)
			{
				chiffre *= 2;
				if (chiffre > 9)
				{
					chiffre -= 9;
				}
			}
			somme += chiffre;
			rang++;
		}
		// The outer % 10 turns a sum that is a multiple of 10 into key 0 instead of 10. Example:
		// "7992739871" sums to 67, so the key is 3.
		return String.valueOf((10 - somme % 10) % 10);
	}

	/**
	 * Remplace dans le format les paramètres {0}, {1} ... par les chaînes fournies.
	 */
	public static String format(String fmt, String[] args)
	{
		// MessageFormat treats apostrophes as quoting, so a literal ' in fmt must be doubled, and
		// text between quotes is not substituted.
		return MessageFormat.format(fmt, (Object[]) args);
	}

	/**
	 * Insère une chaîne à la position donnée.
	 */
	public static String insertAt(String s, int pos, String ins)
	{
		// pos must lie between 0 and s.length(), otherwise substring throws
		// StringIndexOutOfBoundsException.
		return s.substring(0, pos) + ins + s.substring(pos);
	}

	/**
	 * Retire les accents et autres signes diacritiques des lettres ("é" devient "e").
	 */
	public static String normalize(String s)
	{
		// NFD splits an accented letter into its base letter followed by combining marks, which
		// the pattern then removes.
		return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
	}

	/**
	 * Complète la chaîne à droite par le motif de remplissage jusqu'à la longueur donnée.
	 */
	public static String pad(String s, int len, String padding)
	{
		// An empty motif would never lengthen the builder and the loop would not end.
		if (padding.length() == 0)
		{
			return s;
		}
		StringBuilder sb = new StringBuilder(s);
		while (sb.length() < len)
		{
			sb.append(padding);
		}
		// The last copy of the motif may overshoot: "ab", 5, "xy" grows to "abxyxy" and is cut to
		// "abxyx". A string already longer than len is kept whole.
		sb.setLength(Math.max(len, s.length()));
		return sb.toString();
	}

	/**
	 * Remplace toutes les occurrences de from par to.
	 */
	public static String replace(String s, String from, String to)
	{
		return replace(s, from, to, false);
	}

	/**
	 * Remplace toutes les occurrences de from par to, en ignorant la casse si demandé.
	 */
	public static String replace(String s, String from, String to, boolean ignoreCase)
	{
		// An empty from would match between every pair of characters.
		if (from.length() == 0)
		{
			return s;
		}
		int flags = ignoreCase ? Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE : 0;
		// LITERAL and quoteReplacement make from and to plain text, so '$', '\' or regex symbols
		// need no escaping. UNICODE_CASE extends case folding beyond ASCII.
		return Pattern.compile(from, Pattern.LITERAL | flags).matcher(s).replaceAll(Matcher.quoteReplacement(to));
	}

	/**
	 * Remplace tout ce que l'expression régulière from reconnaît par to.
	 */
	public static String replaceAll(String s, String from, String to)
	{
		return s.replaceAll(from, to);
	}

	/**
	 * Remplace chaque caractère de s présent dans from par la chaîne to (vide : le caractère est retiré).
	 */
	public static String replaceCharacters(String s, String from, String to)
	{
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			if (from.indexOf(c) >= 0)
			{
				sb.append(to);
			}
			else
			{
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Découpe une liste dont les éléments sont séparés par une tabulation, un retour à la ligne, un
	 * point-virgule ou une virgule ; les éléments sont débarrassés de leurs espaces.
	 */
	public static String[] split(String s)
	{
		// Limit -1 keeps trailing empty elements, so "a;b;" gives three elements. Both "\n" and
		// "\r\n" count as one separator.
		String[] elements = s.split("\r?\n|[\t;,]", -1);
		for (int i = 0; i < elements.length; i++)
		{
			elements[i] = elements[i].trim();
		}
		return elements;
	}

	/**
	 * Traduit un filtre de noms de fichiers ("*.txt", "rapport?.doc") en expression régulière : '*' vaut
	 * une suite quelconque de caractères et '?' un caractère ; "*.*" vaut tous les noms, avec ou sans
	 * extension.
	 * 
	 * @param filtre Le filtre.
	 * @param bEchapper Indique si les autres caractères spéciaux des expressions régulières doivent être
	 *            pris tels quels.
	 * @return L'expression régulière.
	 */
	public static String toRegex(String filtre, boolean bEchapper)
	{
		// Checked first because the loop would turn "*.*" into a pattern that needs a dot (or,
		// unescaped, one more character) and misses names without extension.
		if (filtre.equals("*.*"))
		{
			return ".*";
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < filtre.length(); i++)
		{
			char c = filtre.charAt(i);
			if (c == '*')
			{
				sb.append(".*");
			}
			else if (c == '?')
			{
				sb.append('.');
			}
			else if (bEchapper && "\\.[]{}()+^$|".indexOf(c) >= 0)
			{
				sb.append('\\').append(c);
			}
			else
			{
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Réécrit la chaîne : tout ce que l'expression régulière from reconnaît est remplacé par to, où $1,
	 * $2 ... désignent les groupes reconnus.
	 */
	public static String transform(String s, String from, String to)
	{
		// An empty expression would match at every position.
		if (from.length() == 0)
		{
			return s;
		}
		return Pattern.compile(from).matcher(s).replaceAll(to);
	}

	/**
	 * Traduit la chaîne caractère par caractère : le caractère de rang i dans from devient celui de rang i
	 * dans to, ou est retiré si to est plus court.
	 */
	public static String translate(String s, String from, String to)
	{
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			// Only the first occurrence of a character in from is used for its rank.
			int rang = from.indexOf(c);
			if (rang < 0)
			{
				sb.append(c);
			}
			else if (rang < to.length())
			{
				sb.append(to.charAt(rang));
			}
		}
		return sb.toString();
	}

	/**
	 * Écrit un nombre en notation décimale, sans exposant ni zéros inutiles après la virgule.
	 * 
	 * @param valeur Le nombre.
	 * @param format Code de format : ses deux derniers chiffres donnent le nombre maximal de décimales.
	 * @return Le nombre écrit.
	 */
	public static String formatNumber(double valeur, int format)
	{
		// NaN and infinities have no BigDecimal form; BigDecimal.valueOf would throw
		// NumberFormatException.
		if (Double.isNaN(valeur) || Double.isInfinite(valeur))
		{
			return String.valueOf(valeur);
		}
		// BigDecimal.valueOf goes through Double.toString, so 0.1 stays 0.1 rather than its binary
		// expansion. Example: 2.345 with format 102 keeps 2 decimals and gives 2.35.
		BigDecimal nombre = BigDecimal.valueOf(valeur).setScale(format % 100, BigDecimal.ROUND_HALF_UP);
		// Any value that rounds to zero is written "0", whatever the scale.
		return (nombre.signum() == 0) ? "0" : nombre.stripTrailingZeros().toPlainString();
	}
}
