package fr.pcsoft.wdjava.framework;

/**
 * Classe de base des valeurs simples (chaîne, booléen, entier, réel, monétaire, date, heure, durée ...).<br>
 * Les opérateurs de comparaison reposent sur {@link #compare(WDObjet)}.
 */
public abstract class WDValeurSimple extends WDObjet
{
	/**
	 * Compare la valeur à une autre valeur.
	 * <p>
	 * Si l'une des deux valeurs est une chaîne, la comparaison se fait sur les chaînes ; sinon elle se fait
	 * sur les valeurs numériques.
	 * 
	 * @param other L'autre valeur.
	 * @return Un nombre négatif, nul ou positif selon que la valeur est inférieure, égale ou supérieure.
	 */
	protected double compare(WDObjet other)
	{
		// getValeur unwraps objects such as fields to the value they carry.
		WDObjet operande = other.getValeur();
		if (isChaine() || operande.isChaine())
		{
			// A string on either side makes the comparison textual, so "10" comes before "9".
			return getString().compareTo(operande.getString());
		}
		// Double.compare puts NaN above everything and equal to itself, and -0.0 below 0.0.
		return Double.compare(getDouble(), operande.getDouble());
	}

	/**
	 * Retourne le nom du type utilisé lors de la sérialisation XML.
	 */
	public String getTypeXMLPourSerialisation()
	{
		return getNomType();
	}

	@Override
	public boolean opEgal(WDObjet other)
	{
		return compare(other) == 0;
	}

	@Override
	public boolean opDiff(WDObjet other)
	{
		return compare(other) != 0;
	}

	@Override
	public boolean opInf(WDObjet other)
	{
		return compare(other) < 0;
	}

	@Override
	public boolean opInfEgal(WDObjet other)
	{
		return compare(other) <= 0;
	}

	@Override
	public boolean opSup(WDObjet other)
	{
		return compare(other) > 0;
	}

	@Override
	public boolean opSupEgal(WDObjet other)
	{
		return compare(other) >= 0;
	}
}
