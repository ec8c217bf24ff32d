/*
 * Stores a double whose string form comes from versChaine, which WDObjet.setValeur(double) also
 * uses.
 */
package fr.pcsoft.wdjava.framework;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * Réel (double précision).
 */
public class WDReel extends WDValeurSimple
{
	private double valeur = 0;

	public WDReel()
	{
	}

	public WDReel(double d)
	{
		valeur = d;
	}

	/**
	 * Écrit un réel en notation décimale sur au plus 15 chiffres significatifs, sans exposant ni zéros
	 * inutiles ("2.5", "3", "0.0001").
	 */
	static String versChaine(double d)
	{
		if (Double.isNaN(d) || Double.isInfinite(d))
		{
			// BigDecimal.valueOf rejects NaN and infinities, so those keep the spelling Double
			// gives them.
			return String.valueOf(d);
		}
		// valueOf goes through Double.toString, so 0.1 stays 0.1 instead of its binary expansion.
		// Rounding to 15 digits then turns 0.1 + 0.2 (0.30000000000000004) into "0.3" and 1/3 into
		// "0.333333333333333".
		return BigDecimal.valueOf(d).round(new MathContext(15)).stripTrailingZeros().toPlainString();
	}

	@Override
	public WDObjet getClone()
	{
		return new WDReel(valeur);
	}

	@Override
	public String getString()
	{
		return versChaine(valeur);
	}

	@Override
	public double getDouble()
	{
		return valeur;
	}

	@Override
	public long getLong()
	{
		return (long) valeur;
	}

	@Override
	public BigDecimal getMonetaire()
	{
		// new BigDecimal takes the exact binary value, which is then rounded half up to 6
		// decimals: 2.5 gives 2.500000.
		return new BigDecimal(valeur).setScale(6, BigDecimal.ROUND_HALF_UP);
	}

	@Override
	public int getTypeVar()
	{
		return 12;
	}

	@Override
	public boolean isReel()
	{
		return true;
	}

	@Override
	public void setValeur(WDObjet o)
	{
		valeur = o.getDouble();
	}

	@Override
	public void setValeur(String s)
	{
		valeur = new WDChaine(s).atof();
	}

	@Override
	public void setValeur(int i)
	{
		valeur = i;
	}

	@Override
	public void setValeur(double d)
	{
		valeur = d;
	}

	@Override
	public void razVariable()
	{
		valeur = 0;
	}
}
