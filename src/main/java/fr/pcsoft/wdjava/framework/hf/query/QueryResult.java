/*
 * Declares a query result: its SQL text, name, read-only flag, current value and field presence.
 * It also gives column metadata through a ColumnResolver and its primary and secondary ColumnInfo,
 * a key, and its open and empty states.
 */
package fr.pcsoft.wdjava.framework.hf.query;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.hf.ColumnInfo;
import fr.pcsoft.wdjava.framework.hf.ColumnResolver;

public interface QueryResult
{
   public void clear( );

   public void setSql( String p_strSql );

   public void setReadOnly( boolean p_bReadOnly );

   public WDObjet getValue( );

   public boolean hasField( String p_strCol );

   public String getSql( );

   public void setName( String p_strName );

   public String getName( );

   public ColumnResolver getResolver( );

   public ColumnInfo getPrimaryInfo( );

   public ColumnInfo getSecondaryInfo( );

   public String getKey( );

   public boolean isEmpty( );

   public boolean isOpen( );

}
