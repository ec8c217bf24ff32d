package fr.pcsoft.wdjava.framework.conversion;

import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDDateHeure;
import fr.pcsoft.wdjava.framework.WDDuree;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.text.StringCharacterIterator;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

  public static final byte JANVIER = 1;
  public static final byte FEVRIER = 2;
  public static final byte MARS = 3;
  public static final byte AVRIL = 4;
  public static final byte MAI = 5;
  public static final byte JUIN = 6;
  public static final byte JUILLET = 7;
  public static final byte AOUT = 8;
  public static final byte SEPTEMBRE = 9;
  public static final byte OCTOBRE = 10;
  public static final byte NOVEMBRE = 11;
  public static final byte DECEMBRE = 12;

  public static final byte LUNDI = 1;
  public static final byte MARDI = 2;
  public static final byte MERCREDI = 3;
  public static final byte JEUDI = 4;
  public static final byte VENDREDI = 5;
  public static final byte SAMEDI = 6;
  public static final byte DIMANCHE = 7;

  public static final int NB_JOUR_SEMAINE = 7;

  private static String[] texts = {decode(toCharBuffer("")), decode(toCharBuffer("")),
      decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")),
      decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")),
      decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")),
      decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")),
      decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")),
      decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")),
      decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")),
      decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")),
      decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")),
      decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")),
      decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")),
      decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")),
      decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer(""))};

  public static String ms_strDateDefaut = null;
  public static String ms_strHeureDefaut = null;

  private static final int[] daysInMonth = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

  /**
   * Cette méthode permet d'obtenir la différence entre deux dates.
   * 
   * @param pDateDebut
   * @param pDateFin
   * @return int
   */
  public static final int dateDifference(WDDate pDateDebut, WDDate pDateFin) {
    return pDateFin.getInt() - pDateDebut.getInt();
  }

  /**
   * Cette méthode permet d'obtenir la différence entre deux heures.
   * 
   * @param pHeureDebut
   * @param pHeureFin
   * @return int
   */
  public static int timeDifference(WDHeure pHeureDebut, WDHeure pHeureFin) {        
    return pHeureFin.getValeur().getInt() - pHeureDebut.getValeur().getInt();
  }

  /**
   * Cette méthode permet d'ajouter à la date-heure passée en paramètre la durée
   * de décalage lié au fuseau horaire (décalage de zone et heure d'été), en
   * millisecondes.
   * 
   * @param pDate
   * @return long
   */
  public static final long addTimeZoneOffset(long pDate) {
    // Prend en compte l'heure d'été
    Calendar calendrier = Calendar.getInstance();
    calendrier.setTimeInMillis(pDate);
    return pDate + (calendrier.get(Calendar.DST_OFFSET) + calendrier.get(Calendar.ZONE_OFFSET));
  }

  /**
   * Cette méthode permet d'obtenir la date courante sous forme de chaîne.
   * 
   * @return String - Date courante.
   */
  public static final String getCurrentDate() {
    return ValueConverter.formatDate(new Date());
  }

  public static String formatEasterDate(int pAnnee) {
    final String dateEaster;
    final short easterParts[] = computeEasterParts(pAnnee);
    if (easterParts == null) {
      dateEaster = "";
    }
    else {
      StringBuffer buffer = new StringBuffer(8);
      dateEaster = buffer.append(easterParts[0]).append(ValueConverter.zeroPad(easterParts[1], 2))
          .append(ValueConverter.zeroPad(easterParts[2], 2)).toString();
    }
    return dateEaster;
  }

  /**
   * Cette méthode permet d'obtenir la date sous forme textuelle selon le
   * masque pFormatDate.
   * 
   * @param pDate
   * @param pFormatDate
   * @return String
   */
  public static final String formatDate(WDDate pDate, String pFormatDate) {

    pDate.verifDate(true);

    StringBuffer sb = new StringBuffer();
    if (pFormatDate.equals(texts[16]))
      pFormatDate = WDProjet.getInstance().getFormatMasqueDate();

    String strFormatMaj = pFormatDate.toUpperCase();

    char[] formatChar = new char[4];
    int longueur = pFormatDate.length();
    int i = 0;
    while (i < longueur) {
      switch (strFormatMaj.charAt(i)) {
        case 'A':
        case 'Y':
          Arrays.fill(formatChar, strFormatMaj.charAt(i));
          if (strFormatMaj.indexOf(new String(formatChar, 0, 4), i) == i) {
            sb.append(pDate.getChaineAnnee());
            i += 4;
          }
          else if (strFormatMaj.indexOf(new String(formatChar, 0, 2), i) == i) {
            sb.append(pDate.getChaineAnnee().substring(2, 4));
            i += 2;
          }
          else {
            sb.append(pFormatDate.charAt(i));
            i++;
          }
          break;
        case 'M':
          if (strFormatMaj.indexOf(texts[39], i) == i) {
            sb.append(pDate.getMoisEnLettre());
            i += 4;
          }
          else if (strFormatMaj.indexOf(texts[40], i) == i) {
            sb.append(pDate.getMoisEnLettreSur3());
            i += 3;
          }
          else if (strFormatMaj.indexOf(texts[1], i) == i) {
            sb.append(pDate.getChaineMois());
            i += 2;
          }
          else if (pFormatDate.indexOf("", i) == i) {
        	  
            sb.append(pDate._getMois());
            i++;
          }
          else {
            sb.append(pFormatDate.charAt(i));
            i++;
          }
          break;
        case 'J':
        case 'D':
          Arrays.fill(formatChar, strFormatMaj.charAt(i));
          if (strFormatMaj.indexOf(new String(formatChar, 0, 4), i) == i) {
            sb.append(pDate.getJourEnLettre());
            i += formatChar.length;
          }
          else if (strFormatMaj.indexOf(new String(formatChar, 0, 3), i) == i) {
            sb.append(pDate.getJourEnLettreSur3());
            i += 3;
          }
          else if (strFormatMaj.indexOf(new String(formatChar, 0, 2), i) == i) {
            sb.append(pDate.getChaineJour());
            i += 2;
          }
          else if (strFormatMaj.indexOf(new String(formatChar, 0, 1), i) == i) {
            sb.append(pDate._getJour());
            i++;
          }
          else {
            sb.append(pFormatDate.charAt(i));
            i++;
          }
          break;
        default:
          sb.append(pFormatDate.charAt(i));
          i++;
          break;
      }
    } // end while

    return sb.toString();
  }

  /**
   * Cette méthode permet d'obtenir la différence (donc durée) entre deux
   * date-heures : le signe, puis les jours sur 7 chiffres, les heures, les
   * minutes, les secondes et les centièmes de seconde sur 2 chiffres chacun.
   * 
   * @param pDateTimeDebut
   * @param pDateTimeFin
   * @return String
   */
  public static String formatDateTimeDifference(WDDateHeure pDateTimeDebut, WDDateHeure pDateTimeFin) {

    final long differenceDateTime = pDateTimeFin.getNbMillisecondesDepuisOrigine() - pDateTimeDebut.getNbMillisecondesDepuisOrigine();
    final WDDuree duree = new WDDuree(differenceDateTime);

    int multiplier;
    StringBuffer buffer = new StringBuffer(16);
    if (duree.isDureeNegative()) {
      multiplier = -1;
      buffer.append('-');
    }
    else {
      multiplier = +1;
      buffer.append('+');
    }

    return buffer.append(ValueConverter.zeroPad(duree._getJour() * multiplier, 7))
        .append(ValueConverter.zeroPad(duree._getHeure() * multiplier, 2))
        .append(ValueConverter.zeroPad(duree._getMinute() * multiplier, 2))
        .append(ValueConverter.zeroPad(duree._getSeconde() * multiplier, 2))
        .append(ValueConverter.zeroPad(duree._getCentiemeSeconde() * multiplier, 2)).toString();
  }

  public static final String formatDuration(WDDuree pDuree, String pFormat) {
    StringBuffer sb = new StringBuffer();

    int multiplier;
    if (pDuree.isDureeNegative() == true) {
      multiplier = -1;
    }
    else {
      multiplier = +1;
    }

    char topChar;
    int i = 0;

    StringCharacterIterator it = new StringCharacterIterator(pFormat);
    topChar = it.first();
    i = it.getIndex();

    while (i < it.getEndIndex()) {
      switch (topChar) {
        case '+':
          if (multiplier < 0) {
            sb.append('-');
          }
          topChar = it.next();
          i = it.getIndex();
          break;
        case 'J':
          sb.append(pDuree._getJour() * multiplier);
          topChar = it.next();
          i = it.getIndex();
          break;
        case 'H':
          if (pFormat.indexOf(texts[0], i) == i) {
            sb.append(ValueConverter.zeroPad(pDuree._getHeure() * multiplier, 2));
            i = i + 2;
            topChar = it.setIndex(i);
            i = it.getIndex();
          }
          else {
            sb.append(topChar);
            topChar = it.next();
            i = it.getIndex();
          }
          break;
        case 'M':
          if (pFormat.indexOf(texts[1], i) == i) {
            sb.append(ValueConverter.zeroPad(pDuree._getMinute() * multiplier, 2));
            i = i + 2;
            topChar = it.setIndex(i);
            i = it.getIndex();
          }
          else {
            sb.append(topChar);
            topChar = it.next();
            i = it.getIndex();
          }
          break;
        case 'S':
          if (pFormat.indexOf(texts[4], i) == i) {
            sb.append(ValueConverter.zeroPad(pDuree._getSeconde() * multiplier, 2));
            i = i + 2;
            topChar = it.setIndex(i);
            i = it.getIndex();
          }
          else {
            sb.append(topChar);
            topChar = it.next();
            i = it.getIndex();
          }
          break;
        case 'L':
          // Millisecondes sur 3 chiffres, centièmes sur 2 ou dixièmes
          if (pFormat.indexOf(texts[3], i) == i) {
            sb.append(ValueConverter.zeroPad(pDuree._getMilliSeconde() * multiplier, 3));
            i = i + 3;
            topChar = it.setIndex(i);
            i = it.getIndex();
          }
          else if (pFormat.indexOf(texts[2], i) == i) {
            sb.append(ValueConverter.zeroPad(pDuree._getCentiemeSeconde() * multiplier, 2));
            i = i + 2;
            topChar = it.setIndex(i);
            i = it.getIndex();
          }
          else {
            sb.append(String.valueOf(pDuree._getDixiemeSeconde() * multiplier));
            topChar = it.next();
            i = it.getIndex();
          }
          break;
        default:
          sb.append(topChar);
          topChar = it.next();
          i = it.getIndex();
      }
    }

    return sb.toString();
  }
  public static final String formatTime(WDHeure pHeure, String pFormatTime) {
    // Traitement du formatage lié aux millisecondes
    int maxLengthMilliSeconde = 2;
    int milliSecondLength = Math.min(pHeure.getChaineMilliseconde().length(), maxLengthMilliSeconde);

    String strHeure;
    if(pFormatTime == null || pFormatTime.equals(""))
      strHeure = "";
    else {
      String strFormat = pFormatTime;

      if (strFormat.equals(texts[16]))
        strFormat = WDProjet.getInstance().getFormatMasqueHeure();

      int hours = pHeure._getHeure();
      String ampmString = texts[19];

      final boolean isAMPM = strFormat.toUpperCase().indexOf(texts[18]) >= 0;
      if (isAMPM) {
        if (hours >= 12) {
          ampmString = texts[17];
          if (hours > 12) {
            hours = hours - 12;
          }
        }
        else if (hours == 0) {
          hours = 12;
        }
        strFormat = StringUtils.replace(strFormat, texts[18], ampmString, true);
      }

      strHeure = StringUtils.replace(strFormat, texts[0], ValueConverter.zeroPad(hours, 2), true);
      strHeure = StringUtils.replace(strHeure, texts[1], pHeure.getChaineMinute(), true);
      strHeure = StringUtils.replace(strHeure, texts[4], pHeure.getChaineSeconde(), true);
      strHeure = StringUtils.replace(strHeure, texts[20],
          pHeure.getChaineMilliseconde().substring(0, milliSecondLength), true);
    }

    return strHeure;
  }

  /**
   * Cette méthode permet d'obtenir la partie de la date fournie qui correspond
   * à la dernière occurrence d'un type d'extraction dans le format.
   * 
   * @param pDate Date à étudier
   * @param pFormatDate Format de la date "pDate"
   * @param pTypeExtractionDate Type d'extraction à effectuer comme par
   *          exemple JJ->jour, MM->mois, AA->année.
   * @return string Extraction de caractères de la date.
   */
  public static final String extractLastMatch(String pDate, String pFormatDate,
      String pTypeExtractionDate) {
    String strExtrait = "";
    final int iPosOccurence = pFormatDate.lastIndexOf(pTypeExtractionDate);
    if (iPosOccurence != -1) {
      if (iPosOccurence < pDate.length()) {
        if ((iPosOccurence + pTypeExtractionDate.length()) < pDate.length()) {
          strExtrait = pDate.substring(iPosOccurence,
              (iPosOccurence + pTypeExtractionDate.length()));
        }
        else {
          strExtrait = pDate.substring(iPosOccurence, pDate.length());
        }
      }
      // Préfixe choisi selon la valeur extraite (seuil 50)
      if ((pTypeExtractionDate.compareTo(texts[12]) == 0)
          || (pTypeExtractionDate.compareTo(texts[14]) == 0)) {
        final int annee = ValueConverter.parseInt(strExtrait);
        if (annee <= 50)
          strExtrait = texts[13] + strExtrait;
        else
          strExtrait = texts[15] + strExtrait;
      }
    }
    return strExtrait;
  }

  /**
   * Cette méthode permet de réaliser la validation d'une date : sa chaîne doit
   * faire 8 caractères et la date doit être valide.
   * 
   * @param pDate
   * @return boolean - "true" si la date fournie est valide sinon "false".
   */
  public static final boolean isValidDate(WDDate pDate) {
    if (pDate.getString().length() != 8)
      return false;

    return pDate.estValide();
  }

  /**
   * Cette méthode permet de vérifier si la chaine passée en paramètre
   * correspond à un masque de date.
   * 
   * @param pChaine - Chaine d'informations à analyser.
   * @return boolean - "true" si c'est un masque de date sinon "false".
   */
  public static final boolean isDateMask(String pChaine) {
    return (pChaine.lastIndexOf(texts[37]) != -1 || pChaine.matches(texts[33])
        || pChaine.lastIndexOf(texts[36]) != -1 || pChaine.matches(texts[35]))
        && (pChaine.indexOf(texts[1]) != -1) && ((pChaine.indexOf(texts[34]) != -1) || (pChaine
        .indexOf(texts[38]) != -1));
  }

  /**
   * Cette méthode permet de supprimer de la date-heure donnée en paramètre la
   * durée de décalage lié au fuseau horaire. En pratique cette méthode
   * fonctionne comme {@link #addTimeZoneOffset(long)} excepté que c'est une
   * soustraction.
   * 
   * @param pDateTime Date-heure d'origine donnée en millisecondes.
   * @return Date-Heure modifiée par la durée de décalage.
   */
  public static final long removeTimeZoneOffset(long pDateTime) {
    // Prend en compte l'heure d'été
    Calendar calendrier = Calendar.getInstance();
    calendrier.setTimeInMillis(pDateTime);
    return pDateTime - (calendrier.get(Calendar.DST_OFFSET) + calendrier.get(Calendar.ZONE_OFFSET));
  }

  /**
   * Cette méthode permet d'obtenir les 8 premiers caractères de la date
   * courante.
   * 
   * @return String - Date courante sur 8 caractères.
   */
  public static final String getCurrentDateNumeric() {
    return ValueConverter.formatDateYyyymmdd(new Date()).substring(0, 8);
  }

	/**
	 * Cette méthode permet d'obtenir la période comprise entre deux dates
	 * fournies.
	 * 
	 * @param pDateDebut - Date modèle.
	 * @param pDateFin - Date cible à confronter.
	 * @return String - Format AAAAMMJJ de la période soit 8 caractères.
	 */
	public static final String periodBetween(WDDate pDateDebut, WDDate pDateFin) {
		// On n'effectue la méthode que si les deux dates sont valides
		if ((!pDateDebut.estValide()) || (!pDateFin.estValide()))
			return "";
		if (pDateFin.opInf(pDateDebut))
			return "";
		int annee = pDateFin._getAnnee() - pDateDebut._getAnnee();
		int mois;

		if (pDateFin._getMois() >= pDateDebut._getMois())
			mois = pDateFin._getMois() - pDateDebut._getMois();
		else {
			annee = annee - 1;
			mois = (12 - pDateDebut._getMois()) + pDateFin._getMois();
		}

		int jour;
		if (pDateFin._getJour() >= pDateDebut._getJour())
			jour = pDateFin._getJour() - pDateDebut._getJour();
		else {
			int moisLocal = pDateFin._getMois() - 1;
			if (moisLocal == 0)
				moisLocal = 12;

			int[] jourMois = daysInMonth.clone();

			// On teste maintenant si on est en année bissextile
			if (pDateFin.isBissextile())
				jourMois[1] = 29;

			moisLocal--;
			// Le jour de début est ramené à la fin d'un mois plus court (31 janvier + 1 mois = 28 février)
			jour = (jourMois[moisLocal] - Math.min(pDateDebut._getJour(), jourMois[moisLocal])) + pDateFin._getJour();
			if (mois != 0)
				mois = mois - 1;
			else {
				annee = annee - 1;
				mois = 11;
			}
		}

		// On vérifie que l'année ne dépasse pas 9999
		if ((annee > 9999) || (mois >= 12) || (jour >= 31)) {
			return "";
		}

		StringBuffer sb = new StringBuffer(8);
		return sb.append(ValueConverter.zeroPad(annee, 4)).append(ValueConverter.zeroPad(mois, 2))
		    .append(ValueConverter.zeroPad(jour, 2)).toString();
	}

  private static short[] computeEasterParts(int pAnnee) {
    short resultat[] = null;
    if (pAnnee > 1583 && pAnnee <= 9999) {

      // On effectue les calculs
      int a = pAnnee % 19 + 1;
      int b = pAnnee / 100 + 1;
      int c = 3 * b / 4 - 12;
      int d = (8 * b + 5) / 25 - 5;
      int e = 5 * pAnnee / 4 - c - 10;
      int f = (11 * a + 20 + d - c) % 30;

      if (f == 25 && a > 11 || f == 24) {
        f++;
      }
      int g = 44 - f;
      if (g < 21) {
        g += 30;
      }
      int h = g + 7 - (g + e) % 7;

      int mois, jour;
      if (h > 31) {
        mois = 4;
        jour = h - 31;
      }
      else {
        mois = 3;
        jour = h;
      }
      resultat = new short[] {(short) pAnnee, (short) mois, (short) jour};
    }
    return resultat;
  }

  /**
   * Cette méthode permet d'obtenir le nom en toute lettre du mois lié au
   * paramètre pMonth en fonction de la langue du projet.<br>
   * La méthode {@link WDProjet#getMoisAnnee()} est interrogée afin d'obtenir la
   * liste des mois. Si une liste de mois n'est pas fournie, un nom par défaut
   * est fourni.<br>
   * ATTENTION : La gestion d'erreur se fait sur le retour du nom mais pas sur
   * le paramètre pMonth !
   * 
   * @param pMonth - Numero de mois (1 à 12).
   * @return String - Nom du mois lié à pMonth.
   */
  public static final String getMonthName(int pMonth) {
    WDProjet projet = WDProjet.getInstance();
    String monthStrings = projet.getMoisAnnee();
    String[] months = (monthStrings != null) ? StringUtils.split(monthStrings) : null;

    switch (pMonth) {
      case JANVIER:
        return (months != null && months.length >= 1) ? months[0] : WDMSG.getAltMessageNoArgs(texts[25]);
      case FEVRIER:
        return (months != null && months.length >= 2) ? months[1] : WDMSG.getAltMessageNoArgs(texts[32]);
      case MARS:
        return (months != null && months.length >= 3) ? months[2] : WDMSG.getAltMessageNoArgs(texts[22]);
      case AVRIL:
        return (months != null && months.length >= 4) ? months[3] : WDMSG.getAltMessageNoArgs(texts[27]);
      case MAI:
        return (months != null && months.length >= 5) ? months[4] : WDMSG.getAltMessageNoArgs(texts[30]);
      case JUIN:
        return (months != null && months.length >= 6) ? months[5] : WDMSG.getAltMessageNoArgs(texts[28]);
      case JUILLET:
        return (months != null && months.length >= 7) ? months[6] : WDMSG.getAltMessageNoArgs(texts[23]);
      case AOUT:
        return (months != null && months.length >= 8) ? months[7] : WDMSG.getAltMessageNoArgs(texts[31]);
      case SEPTEMBRE:
        return (months != null && months.length >= 9) ? months[8] : WDMSG.getAltMessageNoArgs(texts[21]);
      case OCTOBRE:
        return (months != null && months.length >= 10) ? months[9] : WDMSG.getAltMessageNoArgs(texts[29]);
      case NOVEMBRE:
        return (months != null && months.length >= 11) ? months[10] : WDMSG.getAltMessageNoArgs(texts[26]);
      default:
        return (months != null && months.length >= 12) ? months[11] : WDMSG.getAltMessageNoArgs(texts[24]);
    }
  }

  /**
   * Similar to {@link #getMonthName(int)} but returns the short representation
   * of the month name.
   * 
   * @param pMonth
   * @return
   */
  public static final String getShortMonthName(int pMonth) {
    final String monthFullName = getMonthName(pMonth);
    final String monthName;

    final int languageId = WDProjet.getInstance().getLangueCourante();
    if (languageId == 5 && (pMonth == JUIN || pMonth == JUILLET)) {
      // Pour juin et juillet, l'abréviation garde 4 caractères
      if (monthFullName.length() > 4) {
        monthName = monthFullName.substring(0, 4) + "";
      }
      else {
        monthName = monthFullName;
      }
    }
    else if (monthFullName.length() > 3) {
      monthName = monthFullName.substring(0, 3) + "";
    }
    else {
      monthName = monthFullName;
    }

    return monthName;
  }

  /**
   * Cette méthode permet d'obtenir le nom complet du jour lié au paramètre
   * pDay en fonction de la langue du projet.<br>
   * La méthode {@link WDProjet#getJourSemaine()} est interrogée afin d'obtenir
   * la liste des jours. Si une liste de jours n'est pas fournie, un nom par
   * défaut est fourni.<br>
   * ATTENTION : La gestion d'erreur se fait sur le retour du nom mais pas sur
   * le paramètre pDay !
   * 
   * @param pDay - Numero de jour (1 = lundi à 7 = dimanche).
   * @return String - Nom du jour lié à pDay, ou chaîne vide.
   */
  public static final String getDayName(int pDay) {
    WDProjet projet = WDProjet.getInstance();
    String dayStrings = projet.getJourSemaine();
    String[] days = (dayStrings != null) ? StringUtils.split(dayStrings) : null;
    switch (pDay) {
      case DIMANCHE:
        return (days != null && days.length >= 7) ? days[6] : WDMSG.getAltMessageNoArgs(texts[11]);
      case LUNDI:
        return (days != null && days.length >= 1) ? days[0] : WDMSG.getAltMessageNoArgs(texts[8]);
      case MARDI:
        return (days != null && days.length >= 2) ? days[1] : WDMSG.getAltMessageNoArgs(texts[10]);
      case MERCREDI:
        return (days != null && days.length >= 3) ? days[2] : WDMSG.getAltMessageNoArgs(texts[7]);
      case JEUDI:
        return (days != null && days.length >= 4) ? days[3] : WDMSG.getAltMessageNoArgs(texts[6]);
      case VENDREDI:
        return (days != null && days.length >= 5) ? days[4] : WDMSG.getAltMessageNoArgs(texts[9]);
      case SAMEDI:
        return (days != null && days.length >= 6) ? days[5] : WDMSG.getAltMessageNoArgs(texts[5]);

    }
    return "";
  }

  /**
   * Renvoie le nom du jour abrégé à 3 caractères.
   */
  public static final String getShortDayName(int pDay) {
    String dayFullName = getDayName(pDay);
    if (dayFullName.length() > 3) {
      return dayFullName.substring(0, 3) + "";
    }
    else {
      return dayFullName;
    }
  }

  public static final String getDayInitial(int pDay)  {
	  
    String dayFullName = getDayName(pDay);
    if (dayFullName.length() > 1) {
      return dayFullName.substring(0, 1);
    }
    else {
      return dayFullName;
    }
  }

  /**
   * Converts a day of week (1 = lundi to 7 = dimanche) to the
   * {@link Calendar} day of week.
   * 
   * @param pDay
   * @return the Calendar day, Calendar.SUNDAY for any other value.
   */
  public static final int toCalendarDayOfWeek(int pDay) {
    switch (pDay) {
      case LUNDI:
        return Calendar.MONDAY;
      case MARDI:
        return Calendar.TUESDAY;
      case MERCREDI:
        return Calendar.WEDNESDAY;
      case JEUDI:
        return Calendar.THURSDAY;
      case VENDREDI:
        return Calendar.FRIDAY;
      case SAMEDI:
        return Calendar.SATURDAY;
      case DIMANCHE:
      default:
        return Calendar.SUNDAY;
    }
  }

  /**
   * Converts a {@link Calendar} day of week to a day of week (1 = lundi to
   * 7 = dimanche).
   * 
   * @param pDay
   * @return the day of week, DIMANCHE for any other value.
   */
  public static final byte fromCalendarDayOfWeek(int pDay) {
    switch (pDay) {
      case Calendar.MONDAY:
        return LUNDI;
      case Calendar.TUESDAY:
        return MARDI;
      case Calendar.WEDNESDAY:
        return MERCREDI;
      case Calendar.THURSDAY:
        return JEUDI;
      case Calendar.FRIDAY:
        return VENDREDI;
      case Calendar.SATURDAY:
        return SAMEDI;
      case Calendar.SUNDAY:
      default:
        return DIMANCHE;
    }
  }

  /**
   * @param pValue
   * @return pValue - 1
   */
  public static final int decrement(int pValue) {
    return --pValue;
  }

  /**
   * @param pValue
   * @return pValue + 1
   */
  public static final int increment(int pValue) {
    return ++pValue;
  }
  
  /**
   * Renvoie la date de pâques de l'année sous forme de tableau.<br/>
   * Elément 0 : année, élément 1 : mois(1-12) , élément 2 : jour.
   * @param pAnnee l'année de la date de pâques
   * @return le tableau, ou null si l'année est hors limites
   */
  static short[] getEasterParts(int pAnnee) {
    return computeEasterParts(pAnnee);
  }

  private static String decode(char[] data) {
    for (int i = 0, l = data.length; l > i; i++) {
      char c = data[i];
      switch (i % 5) {
        case 0 :
          c ^= 27;
          break;
        case 1 :
          c ^= 25;
          break;
        case 2 :
          c ^= 42;
          break;
        case 3 :
          c ^= 87;
          break;
        default :
          c ^= 66;
      }

      data[i] = c;
    }
    return new String(data).intern();
  }

  private static char[] toCharBuffer(String s) {
    char[] c = s.toCharArray();
    // Chaîne d'un seul caractère : le masque est appliqué ici.
    if (c.length == 1) {
      c[0] ^= 66;
    }
    return c;
  }
}
