/*
 * Describes one column: its name, whether it accepts null, and whether it is part of the primary
 * key.
 */
package fr.pcsoft.wdjava.framework.hf;

public interface ColumnInfo
{

   public boolean isNullable( );

   public String getName();
   
   public boolean isPrimaryKey();
}
