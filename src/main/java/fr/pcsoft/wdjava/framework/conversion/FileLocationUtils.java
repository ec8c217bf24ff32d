/*
 * Tests whether a file lies in or below the external storage directory by comparing lowercased
 * path text. It logs any failure to resolve the file's canonical path.
 */
package fr.pcsoft.wdjava.framework.conversion;

import fr.pcsoft.wdjava.framework.log.Logger;

import java.io.File;
import java.io.IOException;

public class FileLocationUtils
{
   /** debug message */
   private static String ms_strexternalStorageFile = decode( toChars( "" ) );

   /**
    * Builds a string by XORing each char in place with one of five fixed values picked by index
    * modulo 5. The result is interned.
    */
   private static String decode( char[] p_chars )
   {
      int i;
      int l_iMax = p_chars.length;
      final int l_iOperatorCount = 5;
      for( i = 0; l_iMax > i; i++ )
      {
         int l_ik = 0;
         switch( i % l_iOperatorCount )
         {
            case 0:
               l_ik = 31;
               break;
            case 1:
               l_ik = 12;
               break;
            case 2:
               l_ik = 9;
               break;
            case 3:
               l_ik = 102;
               break;
            default:
               l_ik = 38;
               break;
         }
         p_chars[i] = ( char ) ( l_ik ^ p_chars[i] );
      }
      return new String( p_chars ).intern( );
   }

   private static char[] toChars( String s )
   {
      char[] l_chars = s.toCharArray( );
      if( l_chars.length == 1 )
      {
         l_chars[0] ^= 38;
      }
      return l_chars;
   }

   /**
    * Indique si le chemin canonique du fichier est celui du stockage externe ou se trouve
    * dessous (comparaison en minuscules).
    */
   public final static boolean isUnderRoot( final File src )
   {
      String filename = "";
      try
      {
         // On IOException the error is logged with the message prefix and the raw path. filename
         // then stays empty for the comparison below.
         filename = src.getCanonicalPath( );
      }
      catch( final IOException ex )
      {
         Logger.logException( ms_strexternalStorageFile + src.getPath( ) , ex );
      }
      final String root = DeviceInfo.getExternalStorageDirectory( ).getPath( ).toLowerCase( );
      filename = filename.toLowerCase( );
      // Appending the separator keeps sibling names from matching. With root /sdcard, the paths
      // /sdcard and /sdcard/a pass but /sdcardx fails; after lowercasing, /SDCard/A passes too.
      return filename.equals( root ) || filename.startsWith( root + File.separator );
   }

   public final static boolean isExcluded( final File file )
   {
      // Returns false for every file.
      return false;
   }
}
