package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.conversion.ValueConverter;

import java.math.BigDecimal;

/**
 * Chaîne de caractères.
 */
public class WDChaine extends WDValeurSimple
{
	private String valeur = "";

	public WDChaine()
	{
	}

	public WDChaine(String s)
	{
		valeur = (s != null) ? s : "";
	}

	public WDChaine(WDObjet o)
	{
		valeur = o.getString();
	}

	/**
	 * Valeur numérique du début de la chaîne (signe, chiffres, point décimal et exposant) ; 0 si la chaîne ne
	 * commence pas par un nombre.
	 */
	public double atof()
	{
		// A comma is accepted as the decimal separator: "3,5" gives 3.5.
		return ValueConverter.parseDouble(valeur.replace(',', '.'));
	}

	/**
	 * Indique si la chaîne est un mémo binaire.
	 */
	public boolean isMemoBinaire()
	{
		return false;
	}

	@Override
	public WDObjet getClone()
	{
		return new WDChaine(valeur);
	}

	@Override
	public String getString()
	{
		return valeur;
	}

	@Override
	public double getDouble()
	{
		return atof();
	}

	@Override
	public BigDecimal getMonetaire()
	{
		return ValueConverter.parseDecimal(valeur.trim());
	}

	@Override
	public int getTypeVar()
	{
		return 16;
	}

	@Override
	public boolean isChaine()
	{
		// Being a string makes WDValeurSimple.compare compare textually against any operand, so
		// "10" sorts before "9".
		return true;
	}

	@Override
	public void setValeur(WDObjet o)
	{
		setValeur(o.getString());
	}

	@Override
	public void setValeur(String s)
	{
		valeur = (s != null) ? s : "";
	}

	@Override
	public void razVariable()
	{
		valeur = "";
	}
}
