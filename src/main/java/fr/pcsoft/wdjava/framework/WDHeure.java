/*
 * Stores a time of day as four separate fields, plus an AM/PM label that is copied by clones but
 * is not part of the string form. The int value, milliseconds since midnight, is computed from the
 * fields on demand, and setValeur(int) splits it back. verifHeure uses that round trip to bring
 * fields set without a check back into range.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.conversion.ValueConverter;

import java.util.Calendar;

/**
 * Heure, de représentation chaîne HHMMSSmmm et de valeur entière le nombre de millisecondes depuis minuit.
 */
public class WDHeure extends WDValeurSimple implements IWDVariableTemporelle
{
	private int heure;
	private int minute;
	private int seconde;
	private int milliseconde;
	/**
	 * Never null, because setAMPM turns null into an empty string.
	 */
	private String ampm = "";

	/**
	 * Heure courante.
	 */
	public WDHeure()
	{
		this(Calendar.getInstance());
	}

	WDHeure(Calendar c)
	{
		heure = c.get(Calendar.HOUR_OF_DAY);
		minute = c.get(Calendar.MINUTE);
		seconde = c.get(Calendar.SECOND);
		milliseconde = c.get(Calendar.MILLISECOND);
	}

	/**
	 * Heure à partir d'une chaîne HHMMSSmmm (HHMMSSCC est lu en centièmes).
	 */
	public WDHeure(String s)
	{
		setValeur(s);
	}

	public WDHeure(WDObjet o)
	{
		setValeur(o);
	}

	public int _getHeure()
	{
		return heure;
	}

	public String getAMPM()
	{
		return ampm;
	}

	public void setAMPM(String ampm)
	{
		this.ampm = (ampm != null) ? ampm : "";
	}

	public String getChaineHeure()
	{
		return ValueConverter.zeroPad(heure, 2);
	}

	public String getChaineMinute()
	{
		return ValueConverter.zeroPad(minute, 2);
	}

	public String getChaineSeconde()
	{
		return ValueConverter.zeroPad(seconde, 2);
	}

	public String getChaineMilliseconde()
	{
		return ValueConverter.zeroPad(milliseconde, 3);
	}

	public void setHeureSansVerif(int v)
	{
		heure = v;
	}

	public void setMinuteSansVerif(int v)
	{
		minute = v;
	}

	public void setSecondeSansVerif(int v)
	{
		seconde = v;
	}

	public void setMillisecondeSansVerif(int v)
	{
		milliseconde = v;
	}

	/**
	 * Vérifie l'heure : les millisecondes, secondes et minutes qui dépassent sont reportées sur l'unité
	 * suivante, et l'heure est ramenée entre 0 et 23.
	 */
	public void verifHeure()
	{
		// floorMod wraps the value into one day, negative values included, and setValeur(int)
		// spreads the carry: minute 75 becomes 1 hour 15, hour 25 becomes 1 and hour -1 becomes
		// 23.
		setValeur(Math.floorMod(getInt(), millisPerDay));
	}

	@Override
	protected double compare(WDObjet other)
	{
		WDObjet operande = other.getValeur();
		if (operande.isHeure())
		{
			return Integer.compare(getInt(), operande.getInt());
		}
		return super.compare(operande);
	}

	@Override
	public WDObjet getClone()
	{
		// The string form does not carry ampm, so it is copied separately.
		WDHeure h = new WDHeure(getString());
		h.setAMPM(ampm);
		return h;
	}

	@Override
	public String getString()
	{
		return getChaineHeure() + getChaineMinute() + getChaineSeconde() + getChaineMilliseconde();
	}

	@Override
	public int getInt()
	{
		return ((heure * 60 + minute) * 60 + seconde) * millisPerSecond + milliseconde;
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
		return 25;
	}

	@Override
	public boolean isHeure()
	{
		return true;
	}

	@Override
	public void setValeur(WDObjet o)
	{
		WDObjet valeur = o.getValeur();
		if (valeur.isNumerique())
		{
			setValeur(valeur.getInt());
		}
		else if (valeur.isDateHeure())
		{
			// The first eight characters of a date-time string are the AAAAMMJJ date, and the rest
			// is the time.
			setValeur(valeur.getString().substring(8));
		}
		else
		{
			setValeur(valeur.getString());
		}
	}

	@Override
	public void setValeur(String s)
	{
		String chaine = (s != null) ? s.trim() : "";
		heure = WDDate.champ(chaine, 0, 2);
		minute = WDDate.champ(chaine, 2, 4);
		seconde = WDDate.champ(chaine, 4, 6);
		milliseconde = WDDate.champ(chaine, 6, 9);
		// Moins de trois chiffres : dixièmes ou centièmes de seconde
		for (int n = chaine.length() - 6; n > 0 && n < 3; n++)
		{
			// Each pass adds one missing digit. "1230455" has one digit after the seconds, so 5
			// becomes 500, and "12304512" has two, so 12 becomes 120. With no digits, n starts at
			// 0 or below and the value stays 0.
			milliseconde *= 10;
		}
	}

	/**
	 * Heure à partir de son nombre de millisecondes depuis minuit.
	 */
	@Override
	public void setValeur(int ms)
	{
		// No range check is done here: a negative count, or one longer than a day, gives negative
		// fields or an hour above 23. verifHeure wraps the count before calling this.
		heure = ms / millisPerHour;
		minute = ms % millisPerHour / millisPerMinute;
		seconde = ms % millisPerMinute / millisPerSecond;
		milliseconde = ms % millisPerSecond;
	}

	@Override
	public void setValeur(double d)
	{
		setValeur((int) d);
	}
}
