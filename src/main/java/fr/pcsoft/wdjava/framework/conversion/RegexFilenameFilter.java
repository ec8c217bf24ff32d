/*
 * Accepts names that fully match a case-insensitive pattern built from the filter text by
 * StringUtils.toRegex.
 */
package fr.pcsoft.wdjava.framework.conversion;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

public class RegexFilenameFilter implements FilenameFilter
{
   String  name    = "";

   Pattern pattern = null;

   public RegexFilenameFilter( String filter )
   {
      filter = StringUtils.toRegex( filter , true );
      
      pattern = Pattern.compile( filter , Pattern.CASE_INSENSITIVE
                                          | Pattern.DOTALL );

   }

   public boolean accept( File f , String name )
   {     
      // Only the name is tested. The directory argument is ignored, so directories are not
      // excluded.
      return pattern.matcher( name ).matches( );
   }
}
