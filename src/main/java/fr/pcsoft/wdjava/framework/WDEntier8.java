/*
 * Stores a 64-bit long. Reads as int narrow it, and text is parsed by ValueConverter.parseLong
 * instead of going through WDChaine.atof.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.conversion.ValueConverter;

import java.math.BigDecimal;

/**
 * Entier sur 8 octets.
 */
public class WDEntier8 extends WDValeurSimple
{
	private long valeur = 0;

	public WDEntier8()
	{
	}

	public WDEntier8(long l)
	{
		valeur = l;
	}

	@Override
	public WDObjet getClone()
	{
		return new WDEntier8(valeur);
	}

	@Override
	public String getString()
	{
		return String.valueOf(valeur);
	}

	@Override
	public int getInt()
	{
		// The cast keeps the low 32 bits, so 4294967297 (2^32 + 1) reads as 1.
		return (int) valeur;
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
		// A BigDecimal built from a long is exact, with scale 0.
		return new BigDecimal(valeur);
	}

	@Override
	public int getTypeVar()
	{
		return 9;
	}

	@Override
	public boolean isEntier()
	{
		return true;
	}

	@Override
	public void setValeur(WDObjet o)
	{
		valeur = o.getLong();
	}

	@Override
	public void setValeur(String s)
	{
		valeur = ValueConverter.parseLong(s);
	}

	@Override
	public void setValeur(int i)
	{
		valeur = i;
	}

	@Override
	public void setValeur(double d)
	{
		// Truncates toward zero: -2.9 gives -2.
		valeur = (long) d;
	}

	@Override
	public void razVariable()
	{
		valeur = 0;
	}
}
