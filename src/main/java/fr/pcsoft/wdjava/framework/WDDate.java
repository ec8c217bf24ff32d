package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.conversion.DateUtils;
import fr.pcsoft.wdjava.framework.conversion.ValueConverter;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Date, de représentation chaîne AAAAMMJJ et de valeur entière le nombre de jours depuis le 1er janvier
 * 1800 (qui vaut 1).
 */
public class WDDate extends WDValeurSimple implements IWDVariableTemporelle
{
	/**
	 * Fields can hold out-of-range values, from text or from the SansVerif setters, until
	 * verifDate carries them over.
	 */
	private int annee;
	private int mois;
	private int jour;

	/**
	 * Date du jour.
	 */
	public WDDate()
	{
		this(Calendar.getInstance());
	}

	WDDate(Calendar c)
	{
		annee = c.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, while these fields count months from 1.
		mois = c.get(Calendar.MONTH) + 1;
		jour = c.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Date à partir d'une chaîne AAAAMMJJ.
	 */
	public WDDate(String s)
	{
		setValeur(s);
	}

	public WDDate(WDObjet o)
	{
		setValeur(o);
	}

	static boolean isBissextile(int annee)
	{
		// Gregorian rule: 2000 and 2024 are leap years, 1900 is not.
		return (annee % 4 == 0 && annee % 100 != 0) || annee % 400 == 0;
	}

	static int nbJoursMois(int annee, int mois)
	{
		switch (mois)
		{
			case 2:
				return isBissextile(annee) ? 29 : 28;
			case 4:
			case 6:
			case 9:
			case 11:
				return 30;
			default:
				return 31;
		}
	}

	/**
	 * Lit le nombre écrit entre les positions debut et fin de la chaîne (0 si la chaîne est plus courte).
	 */
	static int champ(String s, int debut, int fin)
	{
		// The end is clipped to the string, so "2024031" reads day 1. A string that ends before
		// debut gives 0.
		return (s.length() > debut) ? ValueConverter.parseInt(s.substring(debut, Math.min(fin, s.length()))) : 0;
	}

	public int _getAnnee()
	{
		return annee;
	}

	public int _getMois()
	{
		return mois;
	}

	public int _getJour()
	{
		return jour;
	}

	public String getChaineAnnee()
	{
		return ValueConverter.zeroPad(annee, 4);
	}

	public String getChaineMois()
	{
		return ValueConverter.zeroPad(mois, 2);
	}

	public String getChaineJour()
	{
		return ValueConverter.zeroPad(jour, 2);
	}

	/**
	 * Jour de la semaine, de 1 (lundi) à 7 (dimanche), dans le calendrier grégorien.
	 */
	private int getJourSemaine()
	{
		// Month offsets are indexed by mois - 1. January and February count in the previous year,
		// so a leap day only shifts dates from March on. Example: 2024-01-01 gives (2023 + 505 -
		// 20 + 5 + 0 + 1) % 7 = 1, Monday.
		final int[] decalage = {0, 3, 2, 5, 0, 3, 5, 1, 4, 6, 2, 4};
		int a = (mois < 3) ? annee - 1 : annee;
		int j = (a + a / 4 - a / 100 + a / 400 + decalage[(mois + 11) % 12] + jour) % 7;
		// Remainder 0 is Sunday; 1 to 6 are already Monday to Saturday.
		return (j == 0) ? DateUtils.DIMANCHE : j;
	}

	public String getJourEnLettre()
	{
		return DateUtils.getDayName(getJourSemaine());
	}

	public String getJourEnLettreSur3()
	{
		return DateUtils.getShortDayName(getJourSemaine());
	}

	public String getMoisEnLettre()
	{
		return DateUtils.getMonthName(mois);
	}

	public String getMoisEnLettreSur3()
	{
		return DateUtils.getShortMonthName(mois);
	}

	/**
	 * Indique si la date existe : mois de 1 à 12, jour dans le mois, année de 1 à 9999.
	 */
	public boolean estValide()
	{
		return annee >= 1 && annee <= 9999 && mois >= 1 && mois <= monthsPerYear && jour >= 1
			&& jour <= nbJoursMois(annee, mois);
	}

	public boolean isBissextile()
	{
		return isBissextile(annee);
	}

	/**
	 * Numéro du jour dans l'année (1 pour le 1er janvier).
	 */
	public int nbJourAnneeCourante()
	{
		int n = jour;
		// The bound on monthsPerYear stops an unverified month past the year from adding extra
		// months. Example: 1 March 2024 gives 31 + 29 + 1 = 61.
		for (int m = 1; m < mois && m <= monthsPerYear; m++)
		{
			n += nbJoursMois(annee, m);
		}
		return n;
	}

	public void setAnneeSansVerif(int annee)
	{
		this.annee = annee;
	}

	public void setMoisSansVerif(int mois)
	{
		this.mois = mois;
	}

	public void setJourSansVerif(int jour)
	{
		this.jour = jour;
	}

	/**
	 * Vérifie la date : complète le siècle d'une année sur deux chiffres si demandé (jusqu'à 50 : 20xx,
	 * au-delà : 19xx), puis reporte un mois ou un jour qui dépasse sur les mois et années suivants.
	 * 
	 * @param bSiecle Indique s'il faut compléter le siècle.
	 */
	public void verifDate(boolean bSiecle)
	{
		// A month or day below 1 is not borrowed from, and the date is left untouched.
		if (mois < 1 || jour < 1)
		{
			return;
		}
		// The century is added before carrying so that leap years use the full year: 24 gives
		// 2024, 51 gives 1951.
		if (bSiecle && annee < 100)
		{
			annee += (annee <= 50) ? 2000 : 1900;
		}
		if (mois > monthsPerYear)
		{
			// Example: mois = monthsPerYear + 2 moves one year on and becomes month 2.
			annee += (mois - 1) / monthsPerYear;
			mois = (mois - 1) % monthsPerYear + 1;
		}
		// Day overflow is carried month by month: 30 February 2023 becomes 2 March 2023.
		while (jour > nbJoursMois(annee, mois))
		{
			jour -= nbJoursMois(annee, mois);
			if (++mois > monthsPerYear)
			{
				mois = 1;
				annee++;
			}
		}
	}

	@Override
	protected double compare(WDObjet other)
	{
		WDObjet operande = other.getValeur();
		if (operande.isDate())
		{
			// AAAAMMJJ strings sort like dates as long as the year fits in four digits.
			return getString().compareTo(operande.getString());
		}
		return super.compare(operande);
	}

	@Override
	public WDObjet getClone()
	{
		return new WDDate(getString());
	}

	@Override
	public String getString()
	{
		return getChaineAnnee() + getChaineMois() + getChaineJour();
	}

	@Override
	public int getInt()
	{
		return ValueConverter.toJulianDay(annee, mois, jour);
	}

	@Override
	public long getLong()
	{
		return getInt();
	}

	@Override
	public double getDouble()
	{
		return getInt();
	}

	@Override
	public int getTypeVar()
	{
		return 24;
	}

	@Override
	public boolean isDate()
	{
		return true;
	}

	@Override
	public void setValeur(WDObjet o)
	{
		WDObjet valeur = o.getValeur();
		// A number is read as a day count, and anything else as AAAAMMJJ text.
		if (valeur.isNumerique())
		{
			setValeur(valeur.getInt());
		}
		else
		{
			setValeur(valeur.getString());
		}
	}

	@Override
	public void setValeur(String s)
	{
		// "20240315" gives 15 March 2024. A shorter string leaves the missing fields at 0.
		String chaine = (s != null) ? s.trim() : "";
		annee = champ(chaine, 0, 4);
		mois = champ(chaine, 4, 6);
		jour = champ(chaine, 6, 8);
	}

	/**
	 * Date à partir de son nombre de jours depuis le 1er janvier 1800.
	 */
	@Override
	public void setValeur(int nbJours)
	{
		Date d = ValueConverter.serialToDate(nbJours);
		GregorianCalendar c = new GregorianCalendar();
		c.setTime(d);
		annee = c.get(Calendar.YEAR);
		mois = c.get(Calendar.MONTH) + 1;
		jour = c.get(Calendar.DAY_OF_MONTH);
	}

	@Override
	public void setValeur(double d)
	{
		// Fractional days are truncated toward zero.
		setValeur((int) d);
	}
}
