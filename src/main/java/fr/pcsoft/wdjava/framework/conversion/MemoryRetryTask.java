package fr.pcsoft.wdjava.framework.conversion;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.log.Logger;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Classe de base de gestion des problèmes de mémoire.
 */
public abstract class MemoryRetryTask
{
   
   private static String[] ms_messages = {
      decode( toChars("") ),
      decode(toChars(""))
   };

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
               l_ik = 26;
               break;
            case 1:
               l_ik = 48;
               break;
            case 2:
               l_ik = 94;
               break;
            case 3:
               l_ik = 102;
               break;
            default:
               l_ik = 52;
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
         l_chars[0] ^= 52;
      }
      return l_chars;
   }

   /**
    * Tache à exécuter (boucle exécution normale)
    */
   protected abstract void doRun( );

   /**
    * Exécution de la tache avec vérification des problèmes de mémooire. En cas de problème de
    * mémoire on tente de libéré la mémoire puis de relancer l'opération. Si ça ne va uncore pas, on
    * génère une erreur memoire.
    */
   public final void runWithRetry( )
   {
      try
      {
         doRun( );
      }
      catch( final OutOfMemoryError error )
      {
         Logger.log( ms_messages[0] );
         System.gc( );
         try
         {
            doRun( );
         }
         catch( final OutOfMemoryError retryError )
         {
            WDErreurManager.raiseError( WDMSG.getErrorMessage( ms_messages[ 1 ] ) );
         }
      }
   }
}
