package standin.hf;

import fr.pcsoft.wdjava.framework.WDDataAccess;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.hf.DatabaseConnection;
import fr.pcsoft.wdjava.framework.hf.FieldType;
import fr.pcsoft.wdjava.framework.hf.query.QueryResult;

/**
 * STAND-IN : tient la place du moteur de base de données que l'application n'embarque pas (un moteur
 * entier, non reconstruit ici). Il ne contient aucun fichier : un parcours ne lit aucun
 * enregistrement, une requête n'a pas de résultat. Il est fourni au runtime par
 * META-INF/services (voir WDAppelContexte.getOrCreateContexte).
 */
public class BaseDeDonneesStandIn implements DatabaseConnection
{
	@Override
	public boolean parcourir(int action, String fichier, String rubrique)
	{
		return false;
	}

	@Override
	public WDDataAccess openDataAccess(String table, FieldType type)
	{
		return null;
	}

	@Override
	public QueryResult query(String requete)
	{
		return null;
	}

	@Override
	public QueryResult query(String requete, String champ)
	{
		return null;
	}

	@Override
	public QueryResult query(String requete, String champ1, String champ2, String champ3, String champ4)
	{
		return null;
	}

	@Override
	public QueryResult query(String requete, String champ1, String champ2, String champ3, String champ4, String champ5,
			String champ6, String champ7)
	{
		return null;
	}

	@Override
	public String getColumnName(int indexColonne)
	{
		return "";
	}

	@Override
	public void disconnect()
	{
	}

	@Override
	public boolean compareValue(int indexRubrique, WDObjet valeur, WDObjet valeurTemp)
	{
		return valeur.opEgal(valeurTemp);
	}

	@Override
	public boolean isConnected()
	{
		return false;
	}
}
