/*
 * Combines a WDDate and a WDHeure, both owned here and changed in place, into one date-time value.
 * Field and string reads go to the two parts, and getLong and getDouble count milliseconds from
 * the date's origin. setValeur chooses its path from the type of the incoming value, so a date or
 * a time replaces only its own part.
 */
package fr.pcsoft.wdjava.framework;

import java.util.Calendar;

/**
 * Date et heure, de représentation chaîne AAAAMMJJHHMMSSmmm.
 */
public class WDDateHeure extends WDValeurSimple implements IWDVariableTemporelle
{
	private final WDDate date;
	private final WDHeure heure;

	/**
	 * Date et heure courantes.
	 */
	public WDDateHeure()
	{
		Calendar maintenant = Calendar.getInstance();
		date = new WDDate(maintenant);
		heure = new WDHeure(maintenant);
	}

	public WDDateHeure(WDObjet o)
	{
		// Both parts start empty, with every field 0, because setValeur may fill only one of them,
		// as it does for a time value.
		date = new WDDate("");
		heure = new WDHeure("");
		setValeur(o);
	}

	public String getChaineAnnee()
	{
		return date.getChaineAnnee();
	}

	public String getChaineMois()
	{
		return date.getChaineMois();
	}

	public String getChaineJour()
	{
		return date.getChaineJour();
	}

	public String getChaineHeure()
	{
		return heure.getChaineHeure();
	}

	public String getChaineMinute()
	{
		return heure.getChaineMinute();
	}

	public String getChaineSeconde()
	{
		return heure.getChaineSeconde();
	}

	public String getChaineMilliseconde()
	{
		return heure.getChaineMilliseconde();
	}

	/**
	 * Nombre de millisecondes écoulées depuis le 1er janvier 1800 à 0h.
	 */
	public long getNbMillisecondesDepuisOrigine()
	{
		// 1L puts the day count in long arithmetic before it is multiplied by the day length,
		// since the product can exceed the int range. Subtracting 1 makes the origin day itself
		// count as zero.
		return (date.getInt() - 1L) * millisPerDay + heure.getInt();
	}

	public void setAnneeSansVerif(int v)
	{
		date.setAnneeSansVerif(v);
	}

	public void setMoisSansVerif(int v)
	{
		date.setMoisSansVerif(v);
	}

	public void setJourSansVerif(int v)
	{
		date.setJourSansVerif(v);
	}

	public void setHeureSansVerif(int v)
	{
		heure.setHeureSansVerif(v);
	}

	public void setMinuteSansVerif(int v)
	{
		heure.setMinuteSansVerif(v);
	}

	public void setSecondeSansVerif(int v)
	{
		heure.setSecondeSansVerif(v);
	}

	public void setMillisecondeSansVerif(int v)
	{
		heure.setMillisecondeSansVerif(v);
	}

	/**
	 * Vérifie la date et l'heure : les jours entiers qui dépassent de l'heure sont reportés sur la date, puis
	 * la date est vérifiée (voir {@link WDDate#verifDate(boolean)}).
	 */
	public void verifDateHeure(boolean bSiecle)
	{
		long ms = heure.getInt();
		// floorDiv rounds down, so a negative time borrows whole days: minus one hour gives -1
		// day, and the stored remainder is 23:00.
		long jours = Math.floorDiv(ms, (long) millisPerDay);
		heure.setValeur((int) (ms - jours * millisPerDay));
		date.setJourSansVerif(date._getJour() + (int) jours);
		date.verifDate(bSiecle);
	}

	@Override
	protected double compare(WDObjet other)
	{
		WDObjet operande = other.getValeur();
		if (operande.isDateHeure())
		{
			return getString().compareTo(operande.getString());
		}
		return super.compare(operande);
	}

	@Override
	public WDObjet getClone()
	{
		// The copy goes through setValeur(WDObjet), where a date-time is neither a date nor a
		// time, so it is rebuilt from its string form.
		return new WDDateHeure(this);
	}

	@Override
	public String getString()
	{
		return date.getString() + heure.getString();
	}

	@Override
	public long getLong()
	{
		return getNbMillisecondesDepuisOrigine();
	}

	@Override
	public double getDouble()
	{
		return getNbMillisecondesDepuisOrigine();
	}

	@Override
	public int getTypeVar()
	{
		return 26;
	}

	@Override
	public boolean isDateHeure()
	{
		return true;
	}

	@Override
	public void setValeur(WDObjet o)
	{
		WDObjet valeur = o.getValeur();
		if (valeur.isDate())
		{
			date.setValeur(valeur);
			heure.setValeur(0);
		}
		else if (valeur.isHeure())
		{
			heure.setValeur(valeur);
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
		date.setValeur(chaine);
		// Characters after the first eight (AAAAMMJJ) go to the time. A string of eight characters
		// or fewer leaves every time field at 0.
		heure.setValeur(chaine.length() > 8 ? chaine.substring(8) : "");
	}
}
