package fr.pcsoft.wdjava.framework.conversion;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDDateHeure;
import fr.pcsoft.wdjava.framework.WDDuree;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.text.StringCharacterIterator;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fonctions utilitaires de conversion.
 */
public class ValueConverter {
	/**
	 * Chaines constantes encodées, décodées au chargement de la classe.
	 */
	private static String[] strings = { xorDecode(toCharArray2("")), xorDecode(toCharArray2("")),
			xorDecode(toCharArray2("")), xorDecode(toCharArray2("")), xorDecode(toCharArray2("")), xorDecode(toCharArray2("")), xorDecode(toCharArray2("")),
			xorDecode(toCharArray2("")),
			xorDecode(toCharArray2("")), xorDecode(toCharArray2("")), xorDecode(toCharArray2("")),
			xorDecode(toCharArray2("")),
			xorDecode(toCharArray2("")), xorDecode(toCharArray2("")), xorDecode(toCharArray2("")), xorDecode(toCharArray2("")),
			xorDecode(toCharArray2("")), xorDecode(toCharArray2("")), xorDecode(toCharArray2("")), xorDecode(toCharArray2("")),
			xorDecode(toCharArray2("")), xorDecode(toCharArray2("")), xorDecode(toCharArray2("")), xorDecode(toCharArray2("")),
			xorDecode(toCharArray2("")), xorDecode(toCharArray2("")), xorDecode(toCharArray2("")), xorDecode(toCharArray2("")),
			xorDecode(toCharArray2("")), xorDecode(toCharArray2("")), xorDecode(toCharArray2("")),
			xorDecode(toCharArray2("")), xorDecode(toCharArray2("")), xorDecode(toCharArray2("")),
			xorDecode(toCharArray2("")), xorDecode(toCharArray2("")), xorDecode(toCharArray2("")),
			xorDecode(toCharArray2("")), xorDecode(toCharArray2("")), xorDecode(toCharArray2("")),
			xorDecode(toCharArray2("")), xorDecode(toCharArray2("")),
			xorDecode(toCharArray2("")), xorDecode(toCharArray2("")), xorDecode(toCharArray2("")),
			xorDecode(toCharArray2("")), xorDecode(toCharArray2("")), xorDecode(toCharArray2("")), xorDecode(toCharArray2("")), xorDecode(toCharArray2("")),
			xorDecode(toCharArray2("")), xorDecode(toCharArray2("")), xorDecode(toCharArray2("")),
			xorDecode(toCharArray2("")), xorDecode(toCharArray2("")), xorDecode(toCharArray2("")),
			xorDecode(toCharArray2("")), xorDecode(toCharArray2("")), xorDecode(toCharArray2("")),
			xorDecode(toCharArray2("")), xorDecode(toCharArray2("")), xorDecode(toCharArray2("")),
			xorDecode(toCharArray2("")), xorDecode(toCharArray2("")),
			xorDecode(toCharArray2("")), xorDecode(toCharArray2("")),
			xorDecode(toCharArray2("")),
			xorDecode(toCharArray2("")),
			xorDecode(toCharArray2("")), xorDecode(toCharArray2("")), xorDecode(toCharArray2("")), xorDecode(toCharArray2("")), xorDecode(toCharArray2("")), xorDecode(toCharArray2("")),
			xorDecode(toCharArray2("")), xorDecode(toCharArray2("")), xorDecode(toCharArray2("")), xorDecode(toCharArray2("")), xorDecode(toCharArray2("")), xorDecode(toCharArray2("")),
			xorDecode(toCharArray2("")), xorDecode(toCharArray2("")), xorDecode(toCharArray2("")), xorDecode(toCharArray2("")), xorDecode(toCharArray2("")),
			xorDecode(toCharArray2("")) };
	private static GregorianCalendar calendar = null;
	private static SimpleDateFormat dateFormat = null;
	private static Pattern datePattern = null;
	private static Pattern timePattern = null;
	private static Pattern dateTimePattern = null;
	private static SimpleDateFormat dateTimeFormat = null;
	private static SimpleDateFormat timeFormat = null;

	/**
	 * Fonction permettant de convertir une chaine exprimée dans la base fournie en un nombre.
	 * <p>
	 * @param chaine
	 *            La chaine à convertir.
	 * @param base
	 *            La base (bornée entre 2 et 36).
	 * @return Le nombre.
	 */
	public static final double parseRadixDouble(String chaine, int base) {
		double valeur = 0;

		// On borne la base entre 2 et 36.
		int baseModulo = base;
		if (baseModulo < 2) {
			baseModulo = 2;
		} else if (baseModulo > 36) {
			baseModulo = 36;
		} else if (baseModulo == 10) {
			// Si la base est 10 alors on fait un simple parse.
			valeur = parseDouble(chaine);
			return valeur;
		}

		// On converti le chaine en minuscule
		String minString = chaine.toLowerCase();

		String valeurs = strings[64];
		int index = 0;

		// On va maintenant isoler la chaine des caractères à évaluer
		StringBuffer textNombre = new StringBuffer("");

		StringCharacterIterator it = new StringCharacterIterator(minString);
		char c = it.first();
		while (index < it.getEndIndex()) {
			int recherche = valeurs.indexOf(c);
			if (recherche == -1 || recherche >= baseModulo) {
				break;
			}
			textNombre.append(c);
			c = it.next();
			index++;
		}

		// On converti la chaine
		if (!textNombre.toString().equals("")) {
			valeur = new BigInteger(textNombre.toString(), baseModulo).doubleValue();
		}

		return valeur;
	}
	
	public static final int alphaNumericValue(char c) {
		// Les minuscules sont ramenées aux majuscules, les majuscules et chiffres gardent leur code,
		// tout autre caractère vaut 0.
		int v = 0;
		int x = (int)c;
		if(x >= 97 && x <=122) {
			// c est un petit caractère...
			v = 'A' + (x- 97);
		} else if((x >= 65 && x <= 90) || (x>= 48 && x <= 57)) {
			// On est un majuscule ou un chiffre...
			v = x;
		} else {
			// Ce n'est pas un caractère traité....
			switch(x) {
			case 33: // !				
			case 34: // "			
			case 35: // #
			case 36: // $			
			case 38: // &
			case 39: // '
			case 40: // (
			case 41: // )
			case 42: // *		
			case 43: // +
			case 44: // ,				
			case 45: // -
			case 46: // .
			case 47: // /
			case 58: // :		
			case 59: // ;
			case 60: // <
			case 61: // =
			case 62: // >				
			case 63: // ?	
			case 64: // @
			case 91: // [
			case 92: // backslash
			case 93: // ]				
			case 94: // ^
			case 95: // _
			case 96: // `
			case 123: // {
			case 125: // }
			default:
				v = 0;				
			}
		}
		
		return v;
	}

	/**
	 * Fonction de Conversion d'une date en un nombre de jour après le 1er Janvier 1800.
	 * <p> 
	 * @param annee
	 *            L'année.
	 * @param mois
	 *            Le mois.
	 * @param jour
	 *            Le jour.
	 * @return Le nombre de jour écoulé.
	 */
	public static final int toJulianDay(int annee, int mois, int jour) {
		GregorianCalendar cal = getCalendar();

		// Les années bissextiles depuis 1800.
		int nbAnneeBissextile = (((annee - 1) / 4) - ((annee - 1) / 100) + ((annee - 1) / 400)) - 436;
		// Le nombre d'années depuis 1800 moins le nombre d'années bissextiles.
		int nbAnnee = (annee - 1800) - nbAnneeBissextile;
		// Le nombre de jours écoulés durant l'année en cours.
		cal.clear();
		cal.set(annee, mois - 1, jour);
		int nbJourAnnee = cal.get(GregorianCalendar.DAY_OF_YEAR);
		
		int j = 0;
		if(annee < 1582 || (annee == 1582 && mois <=11 && jour <= 4)) {
			int n = (int)Math.floor((annee-1500)/100);
			j = 10-(n-(int)Math.floor(n/4));
		}
		return j + ((nbAnnee * 365) + nbAnneeBissextile * 366 + nbJourAnnee);
	}
	
	/**
	 * Fonction retournant le numéro du jour dans l'année ou la valeur entière de la date.
	 * @param date
	 *            La date que l'on veut convertir.
	 * @param isDayOfYear
	 *            Indique s'il faut retourner le numéro du jour dans l'année.
	 * @return Le jour de l'année ou la valeur entière de la date.
	 */
	public static int dayOfYear(WDDate date, boolean isDayOfYear) {
		return isDayOfYear ? date.nbJourAnneeCourante() : date.getInt();
	}
	
	/**
	 * Fonction permettant de transformer une chaine de caractères en un nombre entier.
	 * <p>
	 * Si la chaine est vide alors la fonction retourne la valeur 0
	 * 
	 * @param nombre
	 *            La chaine de caractères représentant le nombre à convertir.
	 * @return Le nombre entier.
	 */
	public static final int parseInt(String nombre) {
		int nb = 0;
		char[] chars = nombre.trim().toCharArray();
		int signe = 1;
		int i = 0;
		if (chars.length != 0) {
			if (chars[0] == '+') {
				i++;
				signe = 1;
			} else if (chars[0] == '-') {
				i++;
				signe = -1;
			}

			while (i < chars.length && Character.isDigit(chars[i])) {
				nb = nb * 10 + Character.digit(chars[i++], 10);
			}
		}

		return signe * nb;
	}

	/**
	 * Fonction de convertion d'un objet WDObjet en un objet WDDate
	 * <p>
	 * 
	 * @param obj
	 *            L'objet à convertir en date
	 * @return Le WDDate qui contient la date
	 */
	public static final WDDate toDate(WDObjet obj, boolean changement, boolean century) {
		WDDate dt;
		if (obj.getValeur().isDate()) {
			dt = (WDDate) obj.getValeur();
		} else {
			dt = new WDDate(obj);
		}

		if (changement) {
			dt.verifDate(century);
		}
		return dt;
	}

	/**
	 * Fonction permettant de transformer une chaine de caractères sous la forme
	 * AnneeMoisJour dans la date fournie.
	 * <p>
	 * 
	 * @param chaine
	 *            La chaine à parser.
	 * @return date La date objet dans laquelle mettre le résultat.
	 */
	public static final WDDate parseDateInto(String chaine, WDDate date) {
		String[] champs = chaine.split("");
		if (champs.length > 0) {
			date.setAnneeSansVerif(parseInt(champs[0]));
		}
		if (champs.length > 1) {
			date.setMoisSansVerif(parseInt(champs[1]));
		}
		if (champs.length > 2) {
			date.setJourSansVerif(parseInt(champs[2]));
		}		
		return date;
	}

	/**
	 * Fonction permettant de parser une chaine pour en faire un WDDateHeure.
	 * <p>
	 * 
	 * @param chaine
	 *            La chaine originale.
	 * @param dateAG
	 *            Le dateheure destination.
	 * @return Le dateheure
	 */		
	public static final WDDateHeure parseDateTimeInto(String chaine, WDDateHeure dateAG) {
		String[] champs = chaine.split("");
		String date = "";
		String heure = "";

		if (champs.length > 0) {
			date = champs[0];
		}
		if (champs.length > 1) {
			heure = champs[1];
		}
		
		//Traitement de la date
		if(date.equals("") == false) {
			String[] champsDate = date.split("");
			if (champsDate.length > 0) {
				dateAG.setAnneeSansVerif(parseInt(champsDate[0]));
			}
			if (champsDate.length > 1) {
				dateAG.setMoisSansVerif(parseInt(champsDate[1]));
			}
			if (champsDate.length > 2) {
				dateAG.setJourSansVerif(parseInt(champsDate[2]));
			}
		}
		
		
		//Traitement de l'heure
		if(heure.equals("") == false) {
			String[] champsHeure = heure.split("");
			if (champsHeure.length > 0) {
				dateAG.setHeureSansVerif(parseInt(champsHeure[0]));
			}
			if (champsHeure.length > 1) {
				dateAG.setMinuteSansVerif(parseInt(champsHeure[1]));
			}
			if (champsHeure.length > 2) {
				String[] champ = champsHeure[2].split(strings[6]);
				dateAG.setSecondeSansVerif(champ.length > 0 ? parseInt(champ[0]) : 0);
				dateAG.setMillisecondeSansVerif(champ.length > 1 ? parseInt(champ[1]) : 0);		
			}
		}
		
		return dateAG;
	}

	/**
	 * Fonction de convertion d'un objet WDObjet en un objet WDDuree
	 * <p>
	 * 
	 * @param obj
	 *            L'objet à convertir en durée
	 * @return WDDuree La durée
	 */
	public static WDDuree toDuree(WDObjet obj) {
		WDDuree duree;
		if (obj.getValeur().isDuree()) {
			duree = (WDDuree) obj.getValeur();
		} else {
			duree = new WDDuree(obj);
		}
		return duree;
	}

	/**
	 * Fonction de convertion d'un objet WDObjet en un objet WDHeure
	 * <p>
	 * 
	 * @param obj
	 *            L'objet à convertir en heure
	 * @return WDHeure L'heure convertie
	 */
	public static WDHeure toHeure(WDObjet obj, boolean changement) {
		WDHeure h;
		if (obj.getValeur().isHeure()) {
			h = (WDHeure) obj.getValeur();
		} else {
			h = new WDHeure(obj);
		}
		if (changement) {
			h.verifHeure();
		}

		return h;
	}

	/**
	 * Fonction permettant de parser une chaine de caractères pour en faire une
	 * heure.
	 * 
	 * @param chaine
	 *            La chaine à évaluer
	 * @param heure
	 *            Le WDHeure devant être remplis.
	 */
	public static final WDHeure parseTimeInto(String chaine, WDHeure heure) {
		String[] champs = chaine.split("");

		if (champs.length > 0) {
			heure.setHeureSansVerif(parseInt(champs[0]));
		}
		if (champs.length > 1) {
			heure.setMinuteSansVerif(parseInt(champs[1]));
		}
		if (champs.length > 2) {
			
			String[] champ = champs[2].split(strings[6]);

			heure.setSecondeSansVerif(champ.length > 0 ? parseInt(champ[0]) : 0);
			
			heure.setMillisecondeSansVerif(champ.length > 1 ? parseInt(champ[1]) : 0);	
		}
		return heure;
	}

	/**
	 * Fonction permettant de retourner une représentation d'un nombre sous la forme
	 * d'un string.
	 * 
	 * @param valeur
	 *            La valeur à transformer en chaine.
	 * @param partieEntiere
	 *            Le nombre de chiffres de la partie entière.
	 * @return La chaine contenant la valeur.
	 */
	public static String formatDouble(double valeur, int partieEntiere) {
		String retour;
		/*On applique le forçage sur infini et non NaN*/
		boolean isInfini = Double.isInfinite(valeur);

		if(isInfini) {
			retour = strings[0];
		}else {
			/* Gestion du signe */
			String signe = "";
			double valeurAbs = valeur;
			if (valeur < 0) {
				signe = "";
				valeurAbs = Math.abs(valeur);
			}

			NumberFormat formatter = NumberFormat.getInstance(Locale.ENGLISH);
			formatter.setMaximumFractionDigits(15);
			formatter.setMinimumFractionDigits(0);
			formatter.setGroupingUsed(false);
			String nbAvant = formatter.format(valeurAbs);

			int pos = nbAvant.indexOf("");
			if (pos != -1) {
				nbAvant = nbAvant.substring(0, pos);
			}

			if (nbAvant.length() > partieEntiere) {
				String nbAvecVirgule = nbAvant.substring(0, partieEntiere) + ""
						+ nbAvant.substring(partieEntiere, nbAvant.length());
				long rounding = Math.round(Double.parseDouble(nbAvecVirgule));
				String str = StringUtils.insertAt(Long.toString(rounding), (nbAvecVirgule.length() - 1),
						"");
				retour = signe + str;
			} else {
				if (pos == -1) {
					retour = signe + nbAvant;
				} else {
					formatter.setMaximumFractionDigits(partieEntiere - nbAvant.length());
					retour = signe + formatter.format(valeurAbs);
				}
			}
		}

		return retour;
	}

	/**
	 * Fonction permettant de préfixer une chaine si elle possède un nombre inférieur à la taille donnée.
	 * <p>
	 * 
	 * @param valeur
	 *            La valeur à préfixer par des 0
	 * @param taillePrefixe
	 *            La taille totale du préfixage
	 * @return La chaine préfixée si besoin.
	 */
	public static String zeroPad(int valeur, int taillePrefixe) {
		String retour = String.valueOf(valeur);
		int length = retour.length();
		if (length < taillePrefixe) {
			StringBuffer bf = new StringBuffer(taillePrefixe);
			for (int i = 0, len = taillePrefixe - length; i < len; i++) {
				bf.append('0');
			}
			retour = bf.append(retour).toString();
		}
		return retour;
	}

	/**
	 * Fonction permettant de retourner une chaine représentant une date fonction de sa partie demandée.
	 * <p>
	 * 
	 * @param date
	 *            La date sous forme de nombre de jours écoulés depuis le 1er Janvier 1800.
	 * @param fmt
	 *            La partie correspond à l'année, au mois ou au jour a retourner.
	 * @return La chaine représentant la partie de la date.
	 */
	public static String formatSerialDate(int date, String fmt) {
		Date serial = serialToDate(date);
		String dateStr = formatDate(serial);
		
		if (fmt != null && fmt.equals("") == false) {
			WDDate wdDate = new WDDate(dateStr);

			switch (fmt.charAt(0 /*Index du code de la date qui nous interesse*/)) {
			case 'D':
			case 'd':
			case 'J':
			case 'j':
				dateStr = wdDate.getChaineJour();
				break;
			case 'M':
			case 'm':
				dateStr = wdDate.getChaineMois();
				break;
			case 'Y':
			case 'y':
			case 'A':
			case 'a':
				dateStr = wdDate.getChaineAnnee();
				break;
			default:
				dateStr = wdDate.getString();
			}
		}

		return dateStr;
	}

	/**
	 * Fonction permettant de retourner une chaine contenant les infos d'un wddate sous la forme JJMMAAAA.
	 * <p>
	 * 
	 * @param date
	 *            La date à convertir en chaine.
	 * @return La chaine JJMMAAAA
	 */
	public static final String toDayMonthYear(WDDate date) {
		String j = date.getChaineJour();
		String m = date.getChaineMois();
		String a = date.getChaineAnnee();
		return j + "" + m + "" + a;
	}

	/**
	 * Fonction permettant de retourner une date + heure dans une représentation sous forme AAAA-MM-JJTHH:MM:SS.MMM.
	 * <p>
	 * @param dateheure La date à convertir
	 * @return La chaine AAAA-MM-JJTHH:MM:SS.MMM
	 */
	public static final String toSortableDateTime(WDDateHeure dateheure) {
		int nbComposant = 23;
		StringBuffer sb = new StringBuffer(nbComposant);
		sb.append(dateheure.getChaineAnnee());
		sb.append('-');
		sb.append(dateheure.getChaineMois());
		sb.append('-');
		sb.append(dateheure.getChaineJour());
		sb.append('T');
		sb.append(dateheure.getChaineHeure());
		sb.append(':');
		sb.append(dateheure.getChaineMinute());
		sb.append(':');
		sb.append(dateheure.getChaineSeconde());
		sb.append('.');
		sb.append(dateheure.getChaineMilliseconde());
		return sb.toString();
	}

	/**
	 * Fonction permettant de retourner une représentation de l'heure dans une chaine, avec au plus deux
	 * chiffres pour les millisecondes.
	 * <p>
	 * @param heure L'heure à convertir en chaine.
	 * @return La chaine.
	 */
	public static final String toCompactTime(WDHeure heure) {
		String ms = heure.getChaineMilliseconde();
		String s = heure.getChaineSeconde();
		String m = heure.getChaineMinute();
		String h = heure.getChaineHeure();

		int nbDebut = Math.min(ms.length(), 2);
		int nbComposant = 2 + 1 + 2 + 1 + 2 + 1 + 2;
		StringBuffer sb = new StringBuffer(nbComposant);
		sb.append(h);
		sb.append("");
		sb.append(m);
		sb.append("");
		sb.append(s);
		sb.append("");
		sb.append(ms.substring(0, nbDebut));

		return sb.toString();
	}

	/**
	 * Fonction permettant de retourner une date à partir d'une chaine de caractères
	 * source, d'une chaine de caractères pattern. Telle que chaine respecte le
	 * pattern.
	 * <p>
	 * 
	 * @param chaine
	 *            La chaine de caractères source.
	 * @param pattern
	 *            La chaine de caractères pattern de la date à retourner.
	 * @return La date sous forme AAAAMMJJ.
	 */
	public static final String parseDateWithPattern(String chaine, String pattern) {
		String patt = pattern.toUpperCase();
		int size = patt.length();
		int decalage = 0;
		char[] motif = "\u0000\u0000\u0000\u0000".toCharArray();

		int day = 0;
		int mois = 0;
		int year = 0;
		String retour = "";

		try {
			int i = 0;
			while (i < size) {
				char currentChar = patt.charAt(i /* The current character of the pattern. */);
				switch (currentChar) {
				case 'D':
				case 'J':
					Arrays.fill(motif, currentChar);
					if (patt.indexOf(new String(motif, 0, 2), i) == i) {
						day = parseInt(chaine.substring(decalage + i, decalage + i + 2));
						i++;
					} else if (patt.indexOf(currentChar, i) == i) {
						/*
						 * Simple 'd' we can have two form : with a char on one size (like '3') and with
						 * dual chars like ('31').
						 */
						day = parseInt(chaine.substring(decalage + i, decalage + i + 1));
						int next = parseInt(chaine.substring(decalage + i, decalage + i + 2));
						if (day != next) {
							decalage++;
							day = next;
						} else {
							day = next;
						}
					}

					break;
				case 'M':
					if (patt.indexOf(strings[70], i) == i) {
						mois = parseInt(chaine.substring(decalage + i, decalage + i + 2));
						i++;
					} else if (patt.indexOf("", i) == i) {
						/*
						 * Simple 'm' we can have two form : with a char on one size (like '3') and with
						 * dual chars like ('11').
						 */
						int number1 = parseInt(chaine.substring(decalage + i, decalage + i + 1));
						int number2 = parseInt(chaine.substring(decalage + i, decalage + i + 2));
						if (number1 != number2) {
							decalage++;
							mois = number2;
						} else {
							mois = number2;
						}
					}
					break;
				case 'Y':
				case 'A':
					Arrays.fill(motif, currentChar);
					if (patt.indexOf(new String(motif, 0, 4)) == i) {
						/* The pattern is "YYYY" */
						year = parseInt(chaine.substring(decalage + i, decalage + i + 4));
						i += 3;
					} else if (patt.indexOf(new String(motif, 0, 2), i) == i) {
						/* Le pattern est 'yy', on complète l'année selon sa valeur */
						String annee2Chiffres = chaine.substring(decalage + i, decalage + i + 2);
						if (parseInt(annee2Chiffres) <= 50) {
							year = parseInt(strings[75] + annee2Chiffres);
						} else {
							year = parseInt(strings[74] + annee2Chiffres);
						}						
						i++;
					}
					break;
				default:
				}

				++i; // On avance dans le pattern.
			}
			if (!(year == 0 || mois == 0 || day == 0)) {
				if (chaine.length() != (decalage + size)) {				
					retour = "";
				} else {
					int nbComposant = 8;
					StringBuffer sb = new StringBuffer(nbComposant);
					sb.append(zeroPad(year, 4));
					sb.append(zeroPad(mois, 2));
					sb.append(zeroPad(day, 2));
					retour = sb.toString();
				}				
			}			
		} catch (IndexOutOfBoundsException e) {
			
		}

		return retour;
	}

	/**
	 * Fonction retournant un identifiant lisible par un langage de programation de type Java, C#, etc... à partir d'une chaine de caractères.
	 * <p>
	 * Si le premier caractère est un digit alors on remplace par un '_'
	 * @param chaine
	 *            La chaine de caractères à parser.
	 * @param premiereMinuscule
	 *            Indique s'il faut mettre la première lettre de l'identifiant en minuscule.
	 * @return L'identifiant équivalent.
	 */
	public static String toIdentifier(String chaine, boolean premiereMinuscule) {
		String chn = StringUtils.normalize(chaine);

		StringBuffer sb = new StringBuffer();
		int lg = chn.length();
		for (int i = 0; i < lg; i++) {
			char c = chn.charAt(i);
			switch (c) {
			case '@':
				sb.append('A');
				break;
			case ' ':
			case '!':				
			case '_':
				sb.append('_');
				break;
			case '$':
				sb.append('S');
				break;			
			default:
				if (Character.isLetterOrDigit(c)) {
					sb.append(c);
				} else {
					if (i > 0) {
						if (chn.charAt(i - 1) != '_')
							sb.append('_');
					}
				}
				break;
			}
		}

		String id;
		if (sb.length() == 0) {
			id = "";
		} else {
			char ch = sb.charAt(0);
			if (Character.isDigit(ch)) {
				sb.setCharAt(0, '_');
			} else {
				if (premiereMinuscule)
					sb.setCharAt(0, Character.toLowerCase(ch));
			}
			id = sb.toString();
		}

		return id;
	}
	
	/**
	 * Fonction permettant de retourner une chaine contenant une représentation de la date.
	 * <p>
	 * @param date La date à convertir.
	 * @return La chaine représentant la date.
	 */
	public static final String formatDate(Date date) {
		return (date == null) ? strings[3] : getDateFormat().format(date);
	}

	/**
	 * Fonction retourner le format de date que l'on veut utiliser.
	 * <p>
	 * @return Le SimpleDateFormat associé.
	 */
	private static SimpleDateFormat getDateFormat() {
		if (dateFormat == null) {
			dateFormat = new SimpleDateFormat(strings[66]);
		}
		return dateFormat;
	}
	
	
	/**
	 * Fonction permettant de retourner une date en fonction d'un nombre d'entier qui correspond au nombre de
	 * jour écoulé depuis le 1er Janvier 1800.
	 * <p>
	 * @param dateSer
	 *            La date sous forme de nombre de jour écoulé depuis le 1er Janvier 1800.
	 * @return La date reconstruite.
	 */
	public static Date serialToDate(int dateSer) {
		GregorianCalendar cal = getCalendar();
		cal.clear();
		cal.set(1800, 0, 1);
		cal.add(Calendar.DAY_OF_MONTH, (dateSer - 1));
		int j = 0;
		if(cal.get(Calendar.YEAR) < 1582 || (cal.get(Calendar.YEAR) == 1582 && cal.get(Calendar.MONTH) <= 10 && cal.get(Calendar.DAY_OF_MONTH) <= 4)) {
			int n = (int)Math.floor((cal.get(Calendar.YEAR)-1500)/100);
			j = 10-(n-(int)Math.floor(n/4));
		}
		cal.add(Calendar.DAY_OF_MONTH, -j);		
		return cal.getTime();
	}

	/**
	 * Fonction permettant de retourner une date en fonction d'une duree.
	 * <p>
	 * @param duree
	 *            La durée.
	 * @param enMillisecondes
	 *            Indique si la durée est déjà en millisecondes ; sinon elle est exprimée en centièmes.
	 * @return La date résultat. 
	 */
	public static Date addDuration(long duree, boolean enMillisecondes) {
		GregorianCalendar cal = getCalendar();
		cal.clear();
		do {
			int tranche = 0;

			if (duree > Integer.MAX_VALUE) {
				tranche = Integer.MAX_VALUE;
				duree -= Integer.MAX_VALUE;
			} else {
				tranche = (int) duree;
				duree = 0;
			}

			if (enMillisecondes == false) {
				// Secondes et reste en millisecondes : tranche * 10 dépasserait un int.
				cal.add(Calendar.SECOND, tranche / 100);
				cal.add(Calendar.MILLISECOND, (tranche % 100) * 10);
			} else {
				cal.add(Calendar.MILLISECOND, tranche);
			}

		} while (duree > 0);

		return cal.getTime();
	}

	/**
	 * Fonction permettant de retourner un tableau d'octets pour une valeur double fournie.
	 * <p>
	 * @param value La valeur à convertir sous forme de tableau d'octets.
	 * @return Le tableau d'octets.
	 */
	public static byte[] doubleToBytes(double value) {
		return longToBytes(Double.doubleToLongBits(value));
	}

	/**
	 * Fonction retournant un tableau d'octets pour la valeur entière fournie.
	 * <p>
	 * @param value La valeur.
	 * @return Un tableau d'octets vide.
	 */
	public static byte[] longToBytes(long value) {
		byte[] b = {};
		return b;
	}

	/**
	 * Fonction permettant de retourner un tableau d'octets contenant un octet de valeur 1 ou 0 fonction de la valeur booléenne fournie.
	 * <p>
	 * @param b La valeur booléenne.
	 * @return Le tableau d'octets.
	 */
	public static byte[] booleanToBytes(boolean b) {
		byte[] buffer = { (byte) (b == true ? 1 : 0) };
		return buffer;
	}

	/**
	 * Fonction permettant de retourner un tableau d'objets en tableau de chaines.
	 * <p>
	 * @param tabObj Le tableau d'objets.
	 * @return Le tableau de chaines.
	 */
	public static String[] getStrings(WDObjet[] tabObj) {
		String[] tabStr = new String[tabObj.length];
		for (int i = 0; i < tabStr.length; i++) {
			tabStr[i] = tabObj[i].getString();
		}
		return tabStr;
	}

	/**
	 * Fonction permettant de convertir un objet en un dateheure.
	 * <p>
	 * @param obj L'objet.
	 * @param changement Indique s'il faut vérifier le dateheure.
	 * @param century Paramètre transmis à la vérification.
	 * @return Le dateheure.
	 */
	public static final WDDateHeure toDateTime(WDObjet obj, boolean changement, boolean century) {
		WDDateHeure dt;
		if (obj.getValeur().isDateHeure()) {
			dt = (WDDateHeure) obj.getValeur();
		} else {
			dt = new WDDateHeure(obj);
		}
		if (changement) {
			dt.verifDateHeure(century);
		}
		return dt;
	}

	/**
	 * Fonction permettant de récupérer une durée depuis une chaîne et un masque.
	 * <p>
	 * @param chaine La chaine source.
	 * @param pattern Le masque de la chaine source.
	 * @return La durée.
	 */
	public static WDDuree parseDuree(String chaine, String pattern) {
		WDDuree duree = null;
		int taillePatt = pattern.length();
		int tailleChaine = chaine.length();

		if (taillePatt != 0) {
			int millisecondes = 0;
			int sec = 0;
			int minutes = 0;
			int heures = 0;
			int jours = 0;
			int signe = 1;

			// Les curseurs de lecture, de la fin vers le début
			int pi = taillePatt - 1;
			int ci = tailleChaine - 1;

			while (pi >= 0) {
				char c = pattern.charAt(pi);
				if (ci < 0)
					break;
				switch (c) {
				case 'S':
					if (pi >= 1
							&& pattern.indexOf(strings[71],
									pi - 1) == pi - 1) {
						sec = parseInt(chaine.substring(Math.max(0, ci - 1),
								Math.min(tailleChaine, ci + 1)));
						pi -= 2;
						ci -= 2;
					} else {
						ci--;
						pi--;
					}
					break;
				case 'L':
					if (pi >= 2
							&& pattern
									.indexOf(strings[68],
											pi - 2) == pi - 2) {
						// On lit 3 digits
						millisecondes = parseInt(chaine.substring(
								Math.max(ci - 2, 0),
								Math.min(tailleChaine, ci + 1)));
						pi -= 3;
						ci -= 3;
					} else if (pi >= 1
							&& pattern
									.indexOf(strings[69],
											pi - 1) == pi - 1) {
						// On lit 2 digits
						millisecondes = 10 * parseInt(chaine.substring(
								Math.max(0, ci - 1),
								Math.min(tailleChaine, ci + 1)));
						pi -= 2;
						ci -= 2;
					} else {
						// On lit 1 seul digit
						millisecondes = 100 * parseInt(chaine.substring(
								Math.max(0, ci), Math.min(tailleChaine, ci + 1)));
						ci--;
						pi--;
					}
					break;
				case 'M':
					if (pi >= 1
							&& pattern.indexOf(strings[70],
									pi - 1) == pi - 1) {
						// On prend deux digits
						minutes = parseInt(chaine.substring(Math.max(0, ci - 1),
								Math.min(tailleChaine, ci + 1)));
						pi -= 2;
						ci -= 2;
					} else {
						ci--;
						pi--;
					}
					break;
				case 'H':
					if (pi >= 1
							&& pattern.indexOf(strings[72],
									pi - 1) == pi - 1) {
						heures = parseInt(chaine.substring(Math.max(0, ci - 1),
								Math.min(tailleChaine, ci + 1)));
						pi -= 2;
						ci -= 2;
					} else {
						ci--;
						pi--;
					}
					break;
				case 'J':					
					StringBuffer value = new StringBuffer();
					/* On lit le maximum de digits */
					while (ci >= 0 && Character.isDigit(chaine.charAt(ci))) {
						value.append(chaine.charAt(ci));
						ci--;
					}
					jours = parseInt(value.reverse().toString());
					pi--;
					break;
				case '+':
					if (ci >= 0
							&& chaine.indexOf('-', ci) == ci) {
						// il s'agit d'une durée negative
						signe = -1;
					}
					ci--;
					pi--;
					break;
				default:
					ci--;
					pi--;
				}
			}

			duree = new WDDuree(jours, heures, minutes, sec, millisecondes, signe);
		} else {
			duree = new WDDuree(); // Durée à zéro
		}

		return duree;
	}

	/**
	 * Fonction retournant un objet Calendar.
	 * <p>
	 * @return L'objet Calendar.
	 */
	public final static GregorianCalendar getCalendar() {
		if (calendar == null) {
			calendar = new GregorianCalendar(Locale.FRANCE);
		}
		return calendar;
	}

	/**
	 * Fonction permettant de retourner une Chaine à partir d'un WDDateHeure au format Iso.
	 * <p>
	 * @param dateheure
	 *            Le dateheure à convertir en chaine au format ISO.
	 * @return La chaine au format ISO.
	 */
	public static final String toIsoDateTime(WDDateHeure dateheure) {
		String ms = dateheure.getChaineMilliseconde();
		String s = dateheure.getChaineSeconde();
		String m = dateheure.getChaineMinute();
		String h = dateheure.getChaineHeure();
		String j = dateheure.getChaineJour();
		String mm = dateheure.getChaineMois();
		String a = dateheure.getChaineAnnee();

		int nbComposant = 23;
		StringBuffer sb = new StringBuffer(nbComposant);
		sb.append(a);
		sb.append('-');
		sb.append(mm);
		sb.append('-');
		sb.append(j);
		sb.append('T');
		sb.append(h);
		sb.append(':');
		sb.append(m);
		sb.append(':');
		sb.append(s);
		sb.append('.');
		sb.append(ms);
		return sb.toString();
	}

	/**
	 * Fonction permettant de retourner une heure dans une chaine à partir d'un WDHeure.
	 * <p>
	 * @param heure L'heure à utiliser.
	 * @return La chaine.
	 */
	public static final String toTimeDigits(WDHeure heure) {
		String ms = heure.getChaineMilliseconde();
		String s = heure.getChaineSeconde();
		String m = heure.getChaineMinute();
		String h = heure.getChaineHeure();

		int nbComposant = 12;
		StringBuffer sb = new StringBuffer(nbComposant);
		sb.append(h);
		sb.append("");
		sb.append(m);
		sb.append("");
		sb.append(s);
		sb.append("");
		sb.append(ms);

		return sb.toString();
	}

	/**
	 * Fonction permettant de retourner une heure dans une chaine à partir d'un WDHeure et de le formater en HH:MM:SS.MMM.
	 * <p>
	 * @param heure L'heure à utiliser.
	 * @return La chaine au format HH:MM:SS.MMM.
	 */
	public static final String toTimeWithColons(WDHeure heure) {
		String ms = heure.getChaineMilliseconde();
		String s = heure.getChaineSeconde();
		String m = heure.getChaineMinute();
		String h = heure.getChaineHeure();

		int nbComposant = 12;
		StringBuffer sb = new StringBuffer(nbComposant);
		sb.append(h);
		sb.append(':');
		sb.append(m);
		sb.append(':');
		sb.append(s);
		sb.append('.');
		sb.append(ms);

		return sb.toString();
	}
	

	/**
	 * Fonction permettant de retourner les 14 premiers caractères de la représentation d'une date.
	 * <p>
	 * @param cal La date à convertir en chaine.
	 * @return La chaine.
	 */
	public static final String formatDateTimeSeconds(Date cal) {
		return (cal == null) ? strings[1] : getDateTimeFormat().format(cal).substring(0, 14);
	}

	/**
	 * Fonction permettant de retourner la représentation complète d'une date.
	 * <p>
	 * @param cal La date à convertir en chaine.
	 * @return La chaine.
	 */
	public static final String formatDateTime(Date cal) {
		return (cal == null) ? strings[1] : getDateTimeFormat().format(cal);
	}

	
	/**
	 * Fonction retournant le motif de date que l'on veut utiliser.
	 * <p>
	 * @return Le Pattern associé.
	 */
	private static Pattern getDatePattern() {
		if (datePattern == null) {
			datePattern = Pattern.compile(strings[67]);
		}
		return datePattern;
	}

	/**
	 * Fonction permettant de tester si une chaine correspond à un nombre entier non null.
	 * <p>
	 * @param chaine La chaine à tester.
	 * @return Vrai si c'est le cas.
	 */
	public static final boolean isNonZeroInteger(String chaine) {
		boolean result;
		if (chaine.equals(strings[5])) {
			result = true;
		} else {
			result = parseInt(chaine) != 0;
		}

		return result;
	}

	/**
	 * Fonction retournant un tableau d'octets pour la valeur entière fournie.
	 * <p>
	 * @param value La valeur entière
	 * @return Un tableau d'octets vide.
	 */
	public static byte[] intToBytes(int value) {
		byte[] b = {};
		return b;
	}

	/**
	 * Fonction permettant de récupérer le message d'erreur fonction du code d'erreur fourni.
	 * <p>
	 * @param iErrorCode Le code de l'erreur
	 * @return Le message d'erreur.
	 */
	public static String getErrorMessage(int iErrorCode) {
		String message;
		switch (iErrorCode) {
			case 1: {
				message = WDMSG.getExtraMessageNoArgs(strings[47]);
				break;
			}
			case 4:
			case 8: {
				message = WDMSG.getExtraMessageNoArgs(strings[26]);
				break;
			}
			case 5:
			case 9: {
				message = WDMSG.getExtraMessageNoArgs(strings[57]);
				break;
			}
			case 10: {
				message = WDMSG.getExtraMessageNoArgs(strings[20]);
				break;
			}
			case 12: {
				message = WDMSG.getExtraMessageNoArgs(strings[60]);
				break;
			}
			case 14: {
				message = WDMSG.getExtraMessageNoArgs(strings[31]);
				break;
			}
			case 16:
			case 17:
			case 21:
			case 22:
			case 23:
			case 81: {
				message = WDMSG.getExtraMessageNoArgs(strings[21]);
				break;
			}
			case 19: {
				message = WDMSG.getExtraMessageNoArgs(strings[21]);
				break;
			}
			case 20: {
				message = WDMSG.getExtraMessageNoArgs(strings[18]);
				break;
			}
			case 24: {
				message = WDMSG.getExtraMessageNoArgs(strings[17]);
				break;
			}
			case 25: {
				message = WDMSG.getExtraMessageNoArgs(strings[33]);
				break;
			}
			case 26: {
				message = WDMSG.getExtraMessageNoArgs(strings[34]);
				break;
			}
			case 27: {
				message = WDMSG.getExtraMessageNoArgs(strings[19]);
				break;
			}
			case 28: {
				message = WDMSG.getExtraMessageNoArgs(strings[52]);
				break;
			}
			case 30: {
				message = WDMSG.getExtraMessageNoArgs(strings[38]);
				break;
			}
			case 34: {
				message = WDMSG.getExtraMessageNoArgs(strings[28]);
				break;
			}
			case 36: {
				message = WDMSG.getExtraMessageNoArgs(strings[43]);
				break;
			}
			case 37: {
				message = WDMSG.getExtraMessageNoArgs(strings[12]);
				break;
			}
			case 62: {
				message = WDMSG.getExtraMessageNoArgs(strings[30]);
				break;
			}
			case 70: {
				message = WDMSG.getExtraMessageNoArgs(strings[25]);
				break;
			}
			case 111: {
				message = WDMSG.getExtraMessageNoArgs(strings[40]);
				break;
			}
			case 1000: {
				message = WDMSG.getExtraMessageNoArgs(strings[15]);
				break;
			}
			case 1001: {
				message = WDMSG.getExtraMessageNoArgs(strings[49]);
				break;
			}
			case 1002: {
				message = WDMSG.getExtraMessageNoArgs(strings[22]);
				break;
			}
			case 1003: {
				message = WDMSG.getExtraMessageNoArgs(strings[44]);
				break;
			}
			case 1004: {
				message = WDMSG.getExtraMessageNoArgs(strings[29]);
				break;
			}
			case 1005: {
				message = WDMSG.getExtraMessageNoArgs(strings[22]);
				break;
			}
			case 1006: {
				message = WDMSG.getExtraMessageNoArgs(strings[29]);
				break;
			}
			case 1007: {
				message = WDMSG.getExtraMessageNoArgs(strings[59]);
				break;
			}
			case 1008: {
				message = WDMSG.getExtraMessageNoArgs(strings[46]);
				break;
			}
			case 1009: {
				message = WDMSG.getExtraMessageNoArgs(strings[48]);
				break;
			}
			case 1010: {
				message = WDMSG.getExtraMessageNoArgs(strings[14]);
				break;
			}
			case 1011: {
				message = WDMSG.getExtraMessageNoArgs(strings[27]);
				break;
			}
			case 1012: {
				message = WDMSG.getExtraMessageNoArgs(strings[45]);
				break;
			}
			case 1013: {
				message = WDMSG.getExtraMessageNoArgs(strings[51]);
				break;
			}
			case 1014: {
				message = WDMSG.getExtraMessageNoArgs(strings[13]);
				break;
			}
			case 1015: {
				message = WDMSG.getExtraMessageNoArgs(strings[36]);
				break;
			}
			case 1016: {
				message = WDMSG.getExtraMessageNoArgs(strings[44]);
				break;
			}
			case 1017: {
				message = WDMSG.getExtraMessageNoArgs(strings[61]);
				break;
			}
			case 1018: {
				message = WDMSG.getExtraMessageNoArgs(strings[42]);
				break;
			}
			case 1019: {
				message = WDMSG.getExtraMessageNoArgs(strings[27]);
				break;
			}
			case 1020: {
				message = WDMSG.getExtraMessageNoArgs(strings[54]);
				break;
			}
			case 1021: {
				message = WDMSG.getExtraMessageNoArgs(strings[23]);
				break;
			}
			case 1022: {
				message = WDMSG.getExtraMessageNoArgs(strings[37]);
				break;
			}
			case 1023: {
				message = WDMSG.getExtraMessageNoArgs(strings[16]);
				break;
			}
			case 1024: {
				message = WDMSG.getExtraMessageNoArgs(strings[56]);
				break;
			}
			case 1025: {
				message = WDMSG.getExtraMessageNoArgs(strings[35]);
				break;
			}
			case 1026: {
				message = WDMSG.getExtraMessageNoArgs(strings[39]);
				break;
			}
			case 2001: {
				message = WDMSG.getExtraMessageNoArgs(strings[55]);
				break;
			}
			case 2002: {
				message = WDMSG.getExtraMessageNoArgs(strings[58]);
				break;
			}
			case 2003: {
				message = WDMSG.getExtraMessageNoArgs(strings[24]);
				break;
			}
			case 2004: {
				message = WDMSG.getExtraMessageNoArgs(strings[41]);
				break;
			}
			case 2005: {
				message = WDMSG.getExtraMessageNoArgs(strings[50]);
				break;
			}
			case 2006: {
				message = WDMSG.getExtraMessageNoArgs(strings[32]);
				break;
			}
			default: {
				message = WDMSG.getExtraMessageNoArgs(strings[53]);
				break;
			}
		}

		return message;
	}

	/**
	 * Fonction permettant de représenter une date sous la forme AAAA-MM-JJ.
	 * <p>
	 * @param date La date à convertir.
	 * @return La chaine au format AAAA-MM-JJ.
	 */
	public static final String toIsoDate2(WDDate date) {
		String j = date.getChaineJour();
		String m = date.getChaineMois();
		String a = date.getChaineAnnee();

		int nbComposant = 4 + 1 + 2 + 1 + 2;
		StringBuffer sb = new StringBuffer(nbComposant);
		sb.append(a);
		sb.append('-');
		sb.append(m);
		sb.append('-');
		sb.append(j);

		return sb.toString();
	}

	/**
	 * Fonction permettant de représenter une date sous la forme AAAA-MM-JJ.
	 * <p>
	 * @param date La date à convertir.
	 * @return La chaine au format AAAA-MM-JJ.
	 */
	public static final String toIsoDate(WDDate date) {
		String j = date.getChaineJour();
		String m = date.getChaineMois();
		String a = date.getChaineAnnee();

		int nbComposant = 4 + 1 + 2 + 1 + 2;
		StringBuffer sb = new StringBuffer(nbComposant);
		sb.append(a);
		sb.append('-');
		sb.append(m);
		sb.append('-');
		sb.append(j);

		return sb.toString();
	}

	/**
	 * Fonction retourner le format de date et heure que l'on veut utiliser.
	 * <p>
	 * @return Le SimpleDateFormat associé.
	 */
	private static SimpleDateFormat getDateTimeFormat() {
		if (dateTimeFormat == null) {
			dateTimeFormat = new SimpleDateFormat(strings[73]);
		}
		return dateTimeFormat;
	}

	private static Pattern getDateTimePattern() {
		if (dateTimePattern == null) {
			dateTimePattern = Pattern.compile(strings[11]);
		}
		return dateTimePattern;
	}

	public static final BigDecimal parseDecimal(String decimal) {
		BigDecimal valeur;

		try {
			Double.parseDouble(decimal);
			valeur = new BigDecimal(decimal);
		} catch (NumberFormatException e) {
			valeur = new BigDecimal(new WDChaine(decimal).atof());
		}

		return valeur;
	}

	/**
	 * Fonction permettant de tester si une chaine est au format numérique.
	 * 
	 * <p>
	 * Les critères sont les suivants :<br>
	 * <li>On tient compte du premier caractère du parametre ch</li><br>
	 * <li>Si le premier caractère est une + ou un - alors le parametre ch doit au
	 * moins 2 caractères</li>
	 * 
	 * @param ch
	 *            La chaine à tester.
	 * @return Vrai si c'est le cas.
	 */
	public static boolean isNumericLiteral(String ch) {
		boolean estUnNombre = true;
		if (ch != null && !ch.equals("")) {
			char c = ch.charAt(0);
			if (!Character.isDigit(c)) {
				switch (c) {
				case '+':
				case '-':
					if (ch.length() > 1) {
						c = ch.charAt(1);
						if (!Character.isDigit(c)) {
							if (c == '.') {
								if (ch.length() > 2) {
									if (!Character.isDigit(ch.charAt(2))) {
										estUnNombre = false;
									}
								} else {
									estUnNombre = false;
								}
							} else {
								estUnNombre = false;
							}
						}
					} else {
						estUnNombre = false;
					}
					break;
				case '.':
					if (ch.length() > 1) {
						if (!Character.isDigit(ch.charAt(1))) {
							estUnNombre = false;
						}
					} else {
						estUnNombre = false;
					}
					break;
				default:
					estUnNombre = false;
					break;
				}
			}
		} else {
			estUnNombre = false;
		}

		return estUnNombre;
	}

	/**
	 * Fonction retournant un identifiant en minuscules à partir d'une chaine de caractères, en conservant les points.
	 * <p>
	 * Si le premier caractère est un digit alors il est remplacé.
	 * @param chaine
	 *            La chaine de caractères à parser.
	 * @return L'identifiant équivalent.
	 */
	public static String toIdentifierLower(String chaine) {
		String chn = StringUtils.normalize(chaine).toLowerCase();

		StringBuffer sb = new StringBuffer();
		int lg = chn.length();
		for (int i = 0; i < lg; i++) {
			char c = chn.charAt(i);
			switch (c) {
			case '@':
				sb.append('A');
				break;
			case ' ':
			case '!':				
			case '_':
				sb.append('_');
				break;
			case '.':
				sb.append('.');
				break;
			case '$':
				sb.append('S');
				break;
			default:
				if (Character.isLetterOrDigit(c)) {
					sb.append(c);
				} else {
					if (i > 0) {
						if (chn.charAt(i - 1) != '_')
							sb.append('_');
					}
				}
				break;
			}
		}

		String id = sb.toString();
		if (id.equals("")) {
			id = "";
		}

		if (Character.isDigit(id.charAt(0))) {
			id = "" + id.substring(1, id.length());
		}

		return id;
	}
	
	

	/**
	 * Fonction retournant le motif d'heure que l'on veut utiliser.
	 * <p>
	 * @return Le Pattern associé.
	 */
	private static Pattern getTimePattern() {
		if (timePattern == null) {
			timePattern = Pattern.compile(strings[7]);
		}
		return timePattern;
	}


	public static final long parseLong(String nombre) {
		long nb = 0;
		char[] chars = nombre.trim().toCharArray();
		int signe = 1;
		int i = 0;
		if (chars.length != 0) {
			if (chars[0] == '+') {
				i++;
				signe = 1;
			} else if (chars[0] == '-') {
				i++;
				signe = -1;
			}

			while (i < chars.length && Character.isDigit(chars[i])) {
				nb = nb * 10 + Character.digit(chars[i++], 10);
			}
		}

		return signe * nb;
	}

	/**
	 * Fonction permettant de retourner les 6 premiers caractères de la représentation d'une date.
	 * <p>
	 * @param cal La date à utiliser pour la conversion en chaine.
	 * @return La chaine.
	 */
	public static final String formatShortDate(Date cal) {
		return (cal == null) ? strings[65] : getTimeFormat().format(cal).substring(0, 6);
	}

	/**
	 * Fonction retourner le format d'heure que l'on veut utiliser.
	 * <p>
	 * @return Le SimpleDateFormat associé.
	 */
	private static SimpleDateFormat getTimeFormat() {
		if (timeFormat == null) {
			timeFormat = new SimpleDateFormat(strings[63]);
		}
		return timeFormat;
	}

	/**
	 * Fonction permettant de transformer une chaine de caractères en un nombre
	 * double.
	 * <p>
	 * Si la chaine est vide alors la fonction retourne la valeur 0
	 * 
	 * @param nombre
	 *            La chaine de caractères représentant le nombre à convertir.
	 * @return Le nombre double.
	 */

	public static final double parseDouble(String nombre) {
		double nb = 0;
		char[] chars;
		int signe = 1;
		int i = 0;
		int exposant = 0;

		chars = nombre.trim().toCharArray();
		int decimales = 0;
		if (chars.length != 0) {
			if (chars[0] == '+') {
				i++;
				signe = 1;
			} else if (chars[0] == '-') {
				i++;
				signe = -1;
			}

			while (i < chars.length && Character.isDigit(chars[i])) {
				nb = nb * 10 + Character.digit(chars[i++], 10);
			}

			if (i < chars.length && chars[i] == '.') {
				i++;
			}
			while (i < chars.length && Character.isDigit(chars[i])) {
				nb = nb * 10 + Character.digit(chars[i++], 10);
				decimales++;
			}

			if (i < chars.length && (chars[i] == 'e' || chars[i] == 'E' || chars[i] == 'd' || chars[i] == 'D')) {
				i++;
				int expsigne = 1;

				if (i < chars.length && chars[i] == '+') {
					i++;
				} else if (i < chars.length && chars[i] == '-') {
					i++;
					expsigne = -1;
				}

				int expvaleur = 0;

				while (i < chars.length && Character.isDigit(chars[i])) {
					expvaleur = expvaleur * 10 + Character.digit(chars[i++], 10);
				}
				exposant = expsigne * expvaleur;
			}

		}

		return signe * nb * Math.pow(10, exposant - decimales);
	}

	/**
	 * Fonction permettant de retourner les 8 premiers caractères de la représentation d'une date.
	 * <p>
	 * @param cal La date à utiliser.
	 * @return La chaine.
	 */
	public static final String formatDateYyyymmdd(Date cal) {
		return (cal == null) ? strings[3] : getTimeFormat().format(cal).substring(0, 8);
	}

	/**
	 * Fonction permettant de retourner la représentation d'une date selon le format d'heure.
	 * <p>
	 * @param cal La date à utiliser.
	 * @return La chaine.
	 */
	public static final String formatTime(Date cal) {		
		return (cal == null) ? strings[10] : getTimeFormat().format(cal);
	}

	/**
	 * Fonction permettant de retourner Le code associé au nom du Type AG fourni.
	 * <p>
	 * @param typeName Le nom du type à retrouver.
	 * @return le code correspondant.
	 */
	public static int typeNameToCode(String typeName) {
		int retCode = 16;
		if(typeName.equals(strings[79])){
			retCode = 1;
		}else if(typeName.equals(strings[76])){
			retCode = 16;
		}else if(typeName.equals(strings[80])){
			retCode = 24;
		}else if(typeName.equals(strings[82])){
			retCode = 26;
		}else if(typeName.equals(strings[85])){
			retCode = 27;
		}else if(typeName.equals(strings[84])){
			retCode = 8;
		}else if(typeName.equals(strings[78])){
			retCode = 9;
		}else if(typeName.equals(strings[77])){
			retCode = 25;
		}else if(typeName.equals(strings[83])){
			retCode = 10;
		}else if(typeName.equals(strings[81])){
			retCode = 12;
		}
		
		return retCode;
	}
	
	/**
	 * Fonction normalisant la date fournie.
	 * <p>
	 * 
	 * @param dateUtilisateur
	 *            La date dont on veut normaliser.
	 * @return La date normalisée.
	 */
	public static final String normalizeDate(String dateUtilisateur) {
		if (null != dateUtilisateur) {
			if (dateUtilisateur.equals("") == false) {
				// On construit le StringBuffer.
				int nbComposant = 2 + 2 + 4;
				StringBuffer sb = new StringBuffer(nbComposant);

				// On instancie le Matcher.
				Matcher m = getDatePattern().matcher(dateUtilisateur);
				if (m.find()) {
					int nbgroup = m.groupCount();

					// On traite les 3 groupes.
					for (int i = 1; i <= 3; i++) {
						String group = null;
						// Dans le cas d'un masque incomplet le groupe
						// n'existe pas
						if (i <= nbgroup) {
							group = m.group(i);
						}

						if ((group != null) && (group.equals("") == false)) {
							sb.append(group);
						} else {
							// Groupe vide alors on lui met la valeur par défaut
							switch (i) {
							case 1:
								sb.append(strings[2]);
								break;
							case 2:								
							case 3:
								sb.append(strings[4]);
								break;
							}							
						}
					}
					dateUtilisateur = sb.toString();
				} else {
					// La date ne peut être acceptée.
					dateUtilisateur = strings[3];
				}
			}
		} else {
			dateUtilisateur = strings[3];
		}

		return dateUtilisateur;
	}
	

	/**
	 * Fonction normalisant l'heure fournie.
	 * <p>
	 * 
	 * @param heureUtilisateur
	 *            L'heure dont on veut normaliser.
	 * @return L'heure normalisée.
	 */
	public static final String normalizeTime(String heureUtilisateur) {
		if (null != heureUtilisateur) {
			if (!heureUtilisateur.equals("")) {
				// On construit le StringBuffer.
				int nbComposant = 2 + 2 + 2 + 3;
				StringBuffer sb = new StringBuffer(nbComposant);

				// On instancie le Matcher.
				Matcher m = getTimePattern().matcher(heureUtilisateur);

				if (m.find()) {
					int nbgroup = m.groupCount();
					// On traite les 4 groupes.
					for (int i = 1; i <= 4; i++) {
						String group = null;

						// Dans le cas d'un masque incomplet le groupe
						// n'existe pas
						if (i <= nbgroup) {
							group = m.group(i);
						}

						if ((group != null) && !group.equals("")) {
							sb.append(group);
						} else {
							// Groupe vide alors on lui met la valeur par défaut.
							switch (i) {
							case 1:
							case 2:
							case 3:
								sb.append(strings[8]);
								break;
							case 4:
								sb.append(strings[9]);
								break;
							}
						}
					}
					heureUtilisateur = sb.toString();
				} else {
					// L'heure ne peut être acceptée.
					heureUtilisateur = strings[10];
				}
			}
		} else {
			heureUtilisateur = strings[10];
		}

		return heureUtilisateur;
	}

	/**
	 * Fonction normalisant le dateheure fournie.
	 * <p>
	 * 
	 * @param dateHeure
	 *            Le dateheure dont on veut normaliser.
	 * @return Le dateheure normalisée.
	 */
	public static final String normalizeDateTime(String dateHeure) {
		if (null != dateHeure) {
			if (dateHeure.equals("") == false) {
				// On construit le StringBuffer.
				int nbComposant = 2 + 2 + 4 + 2 + 2 + 2 + 3;
				StringBuffer sb = new StringBuffer(nbComposant);

				// On instancie le Matcher.
				Matcher m = getDateTimePattern().matcher(dateHeure);

				if (m.find()) {
					int nbgroup = m.groupCount();
					// On traite les 7 groupes.
					for (int i = 1; i <= 7; i++) {
						String group = null;

						// Dans le cas d'un masque incomplet le groupe
						// n'existe pas
						if (i <= nbgroup) {
							group = m.group(i);
						}

						if ((group != null) && (group.equals("") == false)) {
							sb.append(group);
						} else {
							// Groupe vide alors on lui met la valeur par défaut
							switch (i) {
							case 1:
								sb.append(strings[2]);
								break;
							case 2:
							case 3:
								sb.append(strings[4]);
								break;
							case 4:
							case 5:
							case 6:
								sb.append(strings[8]);
								break;
							case 7:
								sb.append(strings[9]);
								break;
							}
						}
					}
					dateHeure = sb.toString();
				} else {
					// Le dateheure ne peut être accepté.
					dateHeure = strings[62];
				}
			}
		} else {
			dateHeure = strings[62];
		}

		return dateHeure;
	}

	private static String xorDecode(char[] s) {
		int i = 0;
		int j = s.length;
		while (j > i) {
			char c = s[i];
			int k;
			switch (i % 5) {
			case 0:
				k = 27;
				break;

			case 1:
				k = 35;
				break;

			case 2:
				k = 46;
				break;

			case 3:
				k = 87;
				break;

			default:
				k = 30;
				break;
			}
			s[i] = (char) (c ^ k);
			i++;
		}
		return new String(s).intern();
	}

	private static char[] toCharArray2(String s) {
		char[] tc = s.toCharArray();
		if (tc.length == 1) {
			tc[0] ^= 30;
		}
		return tc;
	}
}
