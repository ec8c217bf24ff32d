package fr.pcsoft.wdjava.framework;

import java.math.BigDecimal;

/**
 * Racine de toutes les valeurs et de tous les objets manipulés par le code généré.<br>
 * Les valeurs simples (chaîne, entier, réel, monétaire, date ...) redéfinissent le protocole de
 * valeur déclaré ici ; les objets graphiques (fenêtres, champs) le redéfinissent sur leur valeur.
 */
public abstract class WDObjet
{
	/**
	 * Retourne cet objet s'il est du type demandé, null sinon.
	 */
	public Object checkType(Class c)
	{
		return c.isInstance(this) ? this : null;
	}

	/**
	 * Retourne une copie de l'objet (les objets non valeur sont partagés).
	 */
	public WDObjet getClone()
	{
		return this;
	}

	/**
	 * Retourne la valeur portée par l'objet (l'objet lui-même pour une valeur simple).
	 */
	public WDObjet getValeur()
	{
		return this;
	}

	public String getString()
	{
		return "";
	}

	public int getInt()
	{
		// Each conversion falls back on the next one down to getDouble, so a subclass that
		// overrides getDouble gets the others.
		return (int) getLong();
	}

	public long getLong()
	{
		return (long) getDouble();
	}

	public double getDouble()
	{
		// Blank text and unparseable text both give 0. A comma is accepted as the decimal
		// separator.
		String s = getString().trim();
		if (s.equals(""))
			return 0;
		try
		{
			return Double.parseDouble(s.replace(',', '.'));
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}

	public boolean getBoolean()
	{
		return getDouble() != 0;
	}

	public BigDecimal getMonetaire()
	{
		// new BigDecimal(double) holds the exact binary value, and the scale-6 rounding settles
		// it: 0.1 gives 0.100000.
		return new BigDecimal(getDouble()).setScale(6, BigDecimal.ROUND_HALF_UP);
	}

	public String getDate()
	{
		return getString();
	}

	public String getDateHeure()
	{
		return getString();
	}

	public String getHeure()
	{
		return getString();
	}

	public long getDuree()
	{
		return getLong();
	}

	public String getNomType()
	{
		return getClass().getSimpleName();
	}

	public int getTypeVar()
	{
		return 0;
	}

	public boolean isBooleen()
	{
		return false;
	}

	public boolean isChaine()
	{
		return false;
	}

	public boolean isChamp()
	{
		return false;
	}

	public boolean isDate()
	{
		return false;
	}

	public boolean isDateHeure()
	{
		return false;
	}

	public boolean isDuree()
	{
		return false;
	}

	public boolean isHeure()
	{
		return false;
	}

	public boolean isEntier()
	{
		return false;
	}

	public boolean isReel()
	{
		return false;
	}

	public boolean isMonetaire()
	{
		return false;
	}

	public boolean isDecimal()
	{
		return false;
	}

	public boolean isNumerique()
	{
		// Dates, times, durations and booleans do not count as numeric here.
		return isEntier() || isReel() || isMonetaire() || isDecimal();
	}

	public boolean isNull()
	{
		return false;
	}

	public boolean isObjetAPCode()
	{
		return false;
	}

	public boolean isTableauAssociatif()
	{
		return false;
	}

	public void setValeur(WDObjet valeur)
	{
		// The base class only handles text. The int, double and boolean setters all end in
		// setValeur(String), which does nothing here.
		setValeur(valeur.getString());
	}

	public void setValeur(String valeur)
	{
	}

	public void setValeur(int valeur)
	{
		setValeur(String.valueOf(valeur));
	}

	public void setValeur(double valeur)
	{
		setValeur(WDReel.versChaine(valeur));
	}

	public void setValeur(boolean valeur)
	{
		setValeur(valeur ? 1 : 0);
	}

	public boolean opEgal(WDObjet other)
	{
		return getString().equals(other.getString());
	}

	public boolean opEgal(int other)
	{
		return getDouble() == other;
	}

	public boolean opDiff(WDObjet other)
	{
		return !opEgal(other);
	}

	public boolean opInf(WDObjet other)
	{
		return getString().compareTo(other.getString()) < 0;
	}

	public boolean opInfEgal(WDObjet other)
	{
		// Both go through opInf: a <= b is computed as !(b < a).
		return !opSup(other);
	}

	public boolean opSup(WDObjet other)
	{
		return other.opInf(this);
	}

	public boolean opSupEgal(WDObjet other)
	{
		return !opInf(other);
	}

	public WDObjet opPlus(WDObjet other)
	{
		// In the base class, + concatenates the text forms.
		return new WDChaine(getString() + other.getString());
	}

	public WDObjet opMoins(WDObjet other)
	{
		return new WDReel(getDouble() - other.getDouble());
	}

	public WDObjet opMult(WDObjet other)
	{
		return new WDReel(getDouble() * other.getDouble());
	}

	public WDObjet opDiv(WDObjet other)
	{
		// This is double division, so dividing by 0 gives an infinity or NaN rather than an
		// exception.
		return new WDReel(getDouble() / other.getDouble());
	}

	public WDObjet opMod(WDObjet other)
	{
		return new WDReel(getDouble() % other.getDouble());
	}

	public WDObjet opMoinsUnaire()
	{
		return new WDReel(-getDouble());
	}

	public WDObjet opInc()
	{
		// The new value passes through setValeur(double), so it only sticks where a subclass
		// stores it.
		setValeur(getDouble() + 1);
		return this;
	}

	public WDObjet opDec()
	{
		setValeur(getDouble() - 1);
		return this;
	}

	/**
	 * Remet la variable à sa valeur initiale.
	 */
	public void razVariable()
	{
	}

	/**
	 * Libère les ressources de l'objet.
	 */
	public void release()
	{
	}

	@Override
	public String toString()
	{
		return getString();
	}
}
