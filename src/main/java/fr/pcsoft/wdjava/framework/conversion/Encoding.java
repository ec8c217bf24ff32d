/*
 * Defines the five Unicode byte-order marks as fixed instances, each holding its mark bytes and a
 * name. While the class initializes it records the longest mark length, which BomInputStream uses
 * to size its pushback buffer and its read-ahead. matches does a prefix comparison of a buffer
 * against one mark, and getLength tells the caller how many leading bytes to drop from the stream.
 */
package fr.pcsoft.wdjava.framework.conversion;

/**
 * Jeux de caractères pour l'encodage avec y compris BOM.
 * 
 * Cette classe permet de se débarasser des 'marques' used-less inspirées des jeux de caractères
 * unicode.
 * 
 * @see BomInputStream
 */
public final class Encoding
{
   /**
    * Must stay declared above the constants. Static initializers run in textual order, so this
    * zero is set first and each constructor then raises it. If it were declared after them, its
    * initializer would reset it to 0. It ends at 4, the length of the 32-bit marks.
    */
   private static int maxBomLength = 0;

   /**
    * UTF-8
    */
   public final static Encoding UTF_8 = new Encoding( new byte[ ] { ( byte ) 0xEF, ( byte ) 0xBB, ( byte ) 0xBF },
                                                      decode( toChars( "" ) ) );

   /**
    * UTF-16-LE 
    */
   public final static Encoding UTF_16_LE = new Encoding( new byte[ ] { ( byte ) 0xFF, ( byte ) 0xFE },
                                                          decode( toChars( "" ) ) );

   public final static Encoding UTF_16_BE = new Encoding( new byte[ ] { ( byte ) 0xFE,
                                                             ( byte ) 0xFF },
                                                          decode( toChars( "" ) ) );

   /**
    * The UTF-16-LE mark FF FE is a prefix of this one, so a buffer starting FF FE 00 00 matches
    * both. That is why BomInputStream tests the 32-bit marks before the 16-bit ones.
    */
   public final static Encoding UTF_32_LE = new Encoding( new byte[ ] { ( byte ) 0xFF, ( byte ) 0xFE, 0, 0 },
                                                          decode( toChars( "" ) ) );

   public final static Encoding UTF_32_BE = new Encoding( new byte[ ] { 0, 0, ( byte ) 0xFE, ( byte ) 0xFF },
                                                          decode( toChars( "" ) ) );

   /** marque BOM */
   private final byte bom[];

   /** Nom de l'encodage */
   private final String name;

   private Encoding( final byte[] bytes , final String name )
   {
      this.bom = bytes;
      maxBomLength = Math.max( maxBomLength , bytes.length );
      this.name = name;
   }

   public final static int getMaxBomLength( )
   {
      return maxBomLength;
   }

   /**
    * Changes the array in place: each char is XORed with one of five fixed values, chosen by its
    * index modulo 5. The result is then returned as an interned String.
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
               l_ik = 63;
               break;
            case 1:
               l_ik = 107;
               break;
            case 2:
               l_ik = 98;
               break;
            case 3:
               l_ik = 124;
               break;
            default:
               l_ik = 42;
               break;
         }
         p_chars[i] = ( char ) ( l_ik ^ p_chars[i] );
      }
      return new String( p_chars ).intern( );
   }

   private static char[] toChars( String s )
   {
      char[] l_chars = s.toCharArray( );
      // Only a one-char array is altered here. Empty and longer arrays pass through unchanged.
      if( l_chars.length == 1 )
      {
         l_chars[0] ^= 42;
      }
      return l_chars;
   }

   /**
    * Détecte la présence d'un marque BOM correspondant à la jeu de caractère
    */
   public final boolean matches( byte[] bytes )
   {
      boolean matched = false;
      // A null buffer, or one shorter than the mark, gives false. Trailing bytes beyond the mark
      // are ignored: EF BB BF 41 matches UTF_8 because only the first three bytes are compared.
      if( bytes != null && bytes.length >= bom.length )
      {
         int i = 0;
         final int l = bom.length;
         for( ; i < l; i++ )
         {
            if( bom[i] != bytes[i] )
            {
               return matched;
            }
         }
         matched = true;
      }
      return matched;
   };

   /**
    * Taille de la marque BOM.
    */
   public final int getLength( )
   {
      return bom.length;
   }

   /**
    * Nom du Bom.
    */
   public final String getName( )
   {
      return name;
   }

   /**
    * Marque BOM sous forme de tableaux de bytes.
    */
   public final byte[] getBytes( )
   {
      // Returns a copy, so callers cannot alter the shared mark that matches relies on.
      final byte[] bytes = new byte[ bom.length ];
      System.arraycopy( bom , 0 , bytes , 0 , bom.length );
      return bytes;
   }

   public final String toString( )
   {
      return getName( );
   };
}
