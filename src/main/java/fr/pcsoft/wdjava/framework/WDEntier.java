/*
 * Stores a 32-bit int, and text and reals reach it by truncation toward zero.
 */
package fr.pcsoft.wdjava.framework;

import java.math.BigDecimal;

/**
 * Entier sur 4 octets.
 */
public class WDEntier extends WDValeurSimple
{
	private int valeur = 0;

	public WDEntier()
	{
	}

	public WDEntier(int i)
	{
		valeur = i;
	}

	/**
	 * Entier à partir d'un réel : la partie décimale est tronquée.
	 */
	public WDEntier(double d)
	{
		valeur = (int) d;
	}

	@Override
	public WDObjet getClone()
	{
		return new WDEntier(valeur);
	}

	@Override
	public String getString()
	{
		return String.valueOf(valeur);
	}

	@Override
	public int getInt()
	{
		return valeur;
	}

	@Override
	public long getLong()
	{
		return valeur;
	}

	@Override
	public double getDouble()
	{
		return valeur;
	}

	@Override
	public BigDecimal getMonetaire()
	{
		return new BigDecimal(valeur);
	}

	@Override
	public int getTypeVar()
	{
		return 8;
	}

	@Override
	public boolean isEntier()
	{
		return true;
	}

	@Override
	public void setValeur(WDObjet o)
	{
		valeur = o.getInt();
	}

	@Override
	public void setValeur(String s)
	{
		// WDChaine.atof reads the leading number of the text, taking a comma as the decimal point,
		// and the result is then truncated: "3,7" gives 3 and "12 kg" gives 12.
		valeur = (int) new WDChaine(s).atof();
	}

	@Override
	public void setValeur(int i)
	{
		valeur = i;
	}

	@Override
	public void setValeur(double d)
	{
		// Per the Java cast, a double outside the int range is clamped to Integer.MIN_VALUE or
		// MAX_VALUE, and NaN becomes 0.
		valeur = (int) d;
	}

	@Override
	public void razVariable()
	{
		valeur = 0;
	}
}
