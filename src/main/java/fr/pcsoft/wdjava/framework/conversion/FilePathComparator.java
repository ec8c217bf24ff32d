/*
 * Orders File objects by case-sensitive lexicographic comparison of their path strings. Any
 * argument that is not a File throws ClassCastException at the cast.
 */
package fr.pcsoft.wdjava.framework.conversion;

import java.io.File;
import java.util.Comparator;

final class FilePathComparator implements Comparator
{
   public int compare( Object o1 , Object o2 )
   {
      return ((File) o1).getPath( ).compareTo( ((File)o2).getPath( ) );
   }
}
