/*
 * Stores a signed duration as one millisecond count. The component getters split that count, and
 * the string form is the plain count that setValeur(String) parses back.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.conversion.ValueConverter;

/**
 * Durée, en millisecondes (négative si la durée l'est). Chaque composante lue (jours, heures ...) porte le
 * signe de la durée.
 */
public class WDDuree extends WDValeurSimple implements IWDVariableTemporelle
{
	private long ms = 0;

	/**
	 * Durée nulle.
	 */
	public WDDuree()
	{
	}

	public WDDuree(long ms)
	{
		this.ms = ms;
	}

	public WDDuree(WDObjet o)
	{
		setValeur(o);
	}

	/**
	 * @param signe 1 ou -1.
	 */
	public WDDuree(int jours, int heures, int minutes, int secondes, int millisecondes, int signe)
	{
		// The sum is built in long from 24L onward, so large day counts do not overflow int, and
		// signe is applied last. Example: 1 day and 2 hours with signe -1 gives minus 26 hours in
		// milliseconds.
		ms = signe * ((((jours * 24L + heures) * 60 + minutes) * 60 + secondes) * millisPerSecond + millisecondes);
	}

	public int _getJour()
	{
		return (int) (ms / millisPerDay);
	}

	public int _getHeure()
	{
		// Java's / and % truncate toward zero, so for a negative count each remainder stays
		// negative: minus 90 minutes gives hour -1 and minute -30.
		return (int) (ms % millisPerDay / millisPerHour);
	}

	public int _getMinute()
	{
		return (int) (ms % millisPerHour / millisPerMinute);
	}

	public int _getSeconde()
	{
		return (int) (ms % millisPerMinute / millisPerSecond);
	}

	public int _getMilliSeconde()
	{
		return (int) (ms % millisPerSecond);
	}

	public int _getCentiemeSeconde()
	{
		return _getMilliSeconde() / 10;
	}

	public int _getDixiemeSeconde()
	{
		return _getMilliSeconde() / 100;
	}

	public boolean isDureeNegative()
	{
		return ms < 0;
	}

	@Override
	public WDObjet getClone()
	{
		return new WDDuree(ms);
	}

	@Override
	public String getString()
	{
		return String.valueOf(ms);
	}

	@Override
	public long getDuree()
	{
		return ms;
	}

	@Override
	public long getLong()
	{
		return ms;
	}

	@Override
	public double getDouble()
	{
		return ms;
	}

	@Override
	public int getTypeVar()
	{
		return 27;
	}

	@Override
	public boolean isDuree()
	{
		return true;
	}

	@Override
	public void setValeur(WDObjet o)
	{
		// Reads through getDuree of the underlying value, which falls back on getLong for values
		// that are not durations.
		ms = o.getValeur().getDuree();
	}

	@Override
	public void setValeur(String s)
	{
		ms = ValueConverter.parseLong(s);
	}

	@Override
	public void setValeur(int i)
	{
		ms = i;
	}

	@Override
	public void setValeur(double d)
	{
		ms = (long) d;
	}

	@Override
	public void razVariable()
	{
		ms = 0;
	}
}
