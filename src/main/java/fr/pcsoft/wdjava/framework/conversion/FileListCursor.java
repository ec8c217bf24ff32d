/*
 * Keeps one shared instance, created when the class initializes and reached through getInstance.
 * The private constructor prevents any other instance.
 */
package fr.pcsoft.wdjava.framework.conversion;

import java.io.File;

class FileListCursor
{
   private File[]          files   = null;

   private int             index   = 0;

   private boolean         hasMore = true;

   private static FileListCursor instance = new FileListCursor( );

   static FileListCursor getInstance( )
   {
      return instance ;
   }

   private FileListCursor( )
   {
   }
}
