package fr.pcsoft.wdjava.framework.conversion;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.Random;

public class RandomUtils
{
   private static String[] ms_messages = {
         decode( toChars( "" ) ),
         decode( toChars( "" ) ) };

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
               l_ik = 42;
               break;
            case 1:
               l_ik = 6;
               break;
            case 2:
               l_ik = 42;
               break;
            case 3:
               l_ik = 64;
               break;
            default:
               l_ik = 76;
               break;
         }
         p_chars[i] = (char) ( l_ik ^ p_chars[i] );
      }
      return new String( p_chars ).intern( );
   }

   private static char[] toChars( String s )
   {
      char[] l_chars = s.toCharArray( );
      if( l_chars.length == 1 )
      {
         l_chars[0] ^= 76;
      }
      return l_chars;
   }

   // initialisation de l'outil
   public static Random ms_random = new Random( );

   /**
    * renvoie un nombre aléatoire entre 0 et 1
    * 
    * @return double
    */
   public final static synchronized double nextDouble( )
   {
      return ms_random.nextDouble( );
   }

   /**
    * To generate a random integer in a range. An error is raised if the first border is
    * strictly greater than the second one.
    * 
    * @param a
    *           the first border (<b>included</b>)
    * @param b
    *           the second border (<b>included</b>)
    * @return a random integer between the two borders
    */
   public final static synchronized int nextIntInRange( final int a , final int b )
   {
      int lowerBound = a;
      int higherBound = b;

      if( higherBound == Integer.MAX_VALUE )
      {
         higherBound--;
      }

      if( lowerBound > higherBound )
      {
         WDErreurManager.raiseError( WDMSG.formatMessage( ms_messages[0] ,
                                     WDMSG.getMessage( ms_messages[1] ) ) );
      }

      // Calcul en long : l'écart entre les bornes peut dépasser un int
      final long nombreValeurs = Math.abs( ( long ) higherBound - lowerBound ) + 1;

      if( nombreValeurs > Integer.MAX_VALUE )
      {
         return ( int ) ( lowerBound + ( long ) ( ms_random.nextDouble( ) * nombreValeurs ) );
      }
      return ms_random.nextInt( ( int ) nombreValeurs ) + lowerBound;
   }

   /**
    * Synchronized version to set the seed of the random number generator.
    * 
    * @param seed
    *           see {@link Random#setSeed(long)}
    */
   public final static synchronized void setSeed( final int seed )
   {
      if( seed == -1 )
      {
         ms_random.setSeed( System.currentTimeMillis( ) );
      }
      else
      {
         ms_random.setSeed( seed );
      }
   }
}
