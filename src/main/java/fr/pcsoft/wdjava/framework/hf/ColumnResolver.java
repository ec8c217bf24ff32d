/*
 * Extends FieldLookup with lookup by name of column or relation metadata, returned as ColumnInfo.
 */
package fr.pcsoft.wdjava.framework.hf;

public interface ColumnResolver extends FieldLookup
{

   public ColumnInfo getColumnInfo( String col );

   public ColumnInfo getRelationInfo( String l_strRelName );

}
