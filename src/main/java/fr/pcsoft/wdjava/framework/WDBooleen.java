/*
 * Holds a boolean and converts it through the integer 1 or 0, which getLong, getDouble and
 * getMonetaire all reach via getInt. Comparisons inherited from WDValeurSimple use that number
 * unless the other side is a string.
 */
package fr.pcsoft.wdjava.framework;

import java.math.BigDecimal;

/**
 * Booléen : vaut 1 (vrai) ou 0 (faux) dans les conversions.
 */
public class WDBooleen extends WDValeurSimple
{
	private boolean valeur = false;

	public WDBooleen()
	{
	}

	public WDBooleen(boolean b)
	{
		valeur = b;
	}

	@Override
	public WDObjet getClone()
	{
		return new WDBooleen(valeur);
	}

	@Override
	public boolean getBoolean()
	{
		return valeur;
	}

	@Override
	public String getString()
	{
		return valeur ? "1" : "0";
	}

	@Override
	public int getInt()
	{
		return valeur ? 1 : 0;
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
	public BigDecimal getMonetaire()
	{
		return new BigDecimal(getInt());
	}

	@Override
	public int getTypeVar()
	{
		return 1;
	}

	@Override
	public boolean isBooleen()
	{
		return true;
	}

	@Override
	public void setValeur(WDObjet o)
	{
		valeur = o.getBoolean();
	}

	@Override
	public void setValeur(String s)
	{
		// The text goes through WDChaine, whose getBoolean tests its leading number against zero:
		// "2" and "0,5" give true, while "0" or text with no leading number gives false.
		valeur = new WDChaine(s).getBoolean();
	}

	@Override
	public void setValeur(int i)
	{
		valeur = i != 0;
	}

	@Override
	public void setValeur(double d)
	{
		valeur = d != 0;
	}

	@Override
	public void setValeur(boolean b)
	{
		valeur = b;
	}

	@Override
	public void razVariable()
	{
		valeur = false;
	}
}
