/*
 * Accepts exactly the File entries that are directories, for use wherever a FileFilter is
 * expected.
 */
package fr.pcsoft.wdjava.framework.conversion;

import java.io.File;
import java.io.FileFilter;

final class DirectoryFilter implements FileFilter
{
   public boolean accept( File pathname )
   {
      return pathname.isDirectory( );
   }
}
