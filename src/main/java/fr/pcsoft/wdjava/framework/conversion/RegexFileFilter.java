/*
 * Accepts regular files whose whole name matches a case-insensitive pattern built from the filter
 * text by StringUtils.toRegex.
 */
package fr.pcsoft.wdjava.framework.conversion;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

public class RegexFileFilter implements FileFilter
{
   String  name    = "";

   Pattern pattern = null;

   public RegexFileFilter( String filter )
   {
      filter = StringUtils.toRegex( filter , true );
      
      pattern = Pattern.compile( filter , Pattern.CASE_INSENSITIVE
                                          | Pattern.DOTALL );

   }

   public boolean accept( File f )
   {
      // Directories are refused before matching, so a directory whose name fits the pattern is
      // still rejected.
      if( f.isDirectory( ) )
         return false;

      // matches() requires the entire name to fit the pattern, not just a part of it.
      return pattern.matcher( f.getName( ) ).matches( );
   }

}
