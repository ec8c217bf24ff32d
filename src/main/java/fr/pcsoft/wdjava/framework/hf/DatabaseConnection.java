/*
 * Declares what a connection to a specific database offers beyond Connection. It can open data
 * access on a table with a FieldType and run request strings that return a QueryResult. It can
 * also give a column name by index, compare field values, report and end its connection state, and
 * browse a file on a given item.
 */
package fr.pcsoft.wdjava.framework.hf;

import fr.pcsoft.wdjava.framework.WDDataAccess;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.connection.Connection;
import fr.pcsoft.wdjava.framework.hf.query.QueryResult;

/**
 * Interface de connection à une base de données spécifique.
 * 
 */
public interface DatabaseConnection extends Connection
{
   public WDDataAccess openDataAccess( String p_strTable,
                                       FieldType p_enuFieldType );

   /**
    * The query overloads take the request text followed by zero, one, four or seven extra string
    * arguments.
    */
   public QueryResult query( String p_strRequest );

   public QueryResult query( String p_strRequest, String p_champ );

   public QueryResult query( String p_strRequest, String p_champ1,
                             String p_champ2, String p_champ3, String p_champ4 );

   public QueryResult query( String p_strRequest, String p_strChamp1,
                             String p_strChamp2, String p_strChamp3,
                             String p_strChamp4, String p_strChamp5,
                             String p_strChamp6, String p_strChamp7 );

   public String getColumnName( int p_iIndexCol );

   public void disconnect( );

   /**
    * Takes a field index and two values, and reports the outcome of comparing them as a boolean.
    */
   public boolean compareValue( int p_iIndexField,
                             WDObjet value,
                             WDObjet tempVal );

   public boolean isConnected( );

   /**
    * Parcourt le fichier sur la rubrique donnée selon l'action demandée.
    * 
    * @return true si un enregistrement a été lu.
    */
   public boolean parcourir( int p_iAction, String p_strFichier,
                             String p_strRubrique );

}
