package fr.pcsoft.wdjava.framework.conversion;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

/**
 * Prend en compte le retrait des marques BOM.
 * 
 * @see Encoding
 */
public class BomInputStream extends InputStream
{

   private final Encoding encoding;

   private final PushbackInputStream stream;

   private boolean skipped = false;

   /**
    * Création d'un flux ignorant la marque BOM s'il y a lieu.
    * 
    * @param inputStream
    * Flux contenant les données.
    * @throws NullPointerException
    * @throws IOException
    */
   public BomInputStream( final InputStream inputStream ) throws NullPointerException,
                                                                            IOException
   {
      this.stream = new PushbackInputStream( inputStream , Encoding
                                                                   .getMaxBomLength( ) );
      // reste à null si aucune marque BOM n'est reconnue
      Encoding enc = null;

      // On lit en avance les premiers bytes pour détecté le BOM
      final byte[] buf = new byte[ Encoding.getMaxBomLength( ) ];
      final int len = this.stream.read( buf );
      // on remet dans le flux pour ne rien perdre
      // puis on cherche le BOM

      // On commence par 4 car les UTF32 contiennent des %0 dans les
      // 2 bytes des UTF16 donc ça va échoué.
      switch( len )
      {
         case 4:
            if( Encoding.UTF_32_LE.matches( buf ) )
            {
               enc = Encoding.UTF_32_LE;
               break;
            }
            else if( Encoding.UTF_32_BE.matches( buf ) )
            {
               enc = Encoding.UTF_32_BE;
               break;
            }
         case 3:
            if( Encoding.UTF_8.matches( buf ) )
            {
               enc = Encoding.UTF_8;
               break;
            }
         case 2:
            if( Encoding.UTF_16_LE.matches( buf ) )
            {
               enc = Encoding.UTF_16_LE;
               break;
            }
            else if( Encoding.UTF_16_BE.matches( buf ) )
            {
               enc = Encoding.UTF_16_BE;
               break;
            }
      }

      encoding = enc;
      if( len > 0 )
      {
         if( enc == null )
         {
            // Pas de bom, on lit tout dans le flux.
            this.stream.unread( buf , 0 , len );
         }
         else
         {
            // On enlève le BOM du flux
            this.stream.unread( buf , enc.getLength( ) , len - enc.getLength( ) );
         }
      }
   }

   public final Encoding getEncoding( )
   {
      return encoding;
   }

   @Override
   public int available( ) throws IOException
   {
      return stream.available( );
   }

   /**
    * Saute les marques BOM dans le flux.
    */
   public final BomInputStream skipBom( ) throws IOException    
   {
      // On ne peut pas souvent sauter plusieurs fois le BOM...
      if( !skipped )
      {
         // les données du BOM ne sont plus dans le flux : le constructeur les a retirées.
         skipped = true;
      }
      return this; // pour enchaînement
   }

   @Override
   public void close( ) throws IOException
   {
      stream.close( );
   }

   @Override
   public synchronized void mark( int readlimit )
   {
      stream.mark( readlimit );
   }

   @Override
   public boolean markSupported( )
   {
      return stream.markSupported( );
   }

   @Override
   public int read( ) throws IOException
   {
      return stream.read( );
   }

   @Override
   public int read( byte[] b ) throws IOException, NullPointerException
   {
      return stream.read( b , 0 , b.length );
   }

   @Override
   public int read( byte[] b , int off , int len ) throws IOException, NullPointerException
   {
      return stream.read( b , off , len );
   }

   @Override
   public synchronized void reset( ) throws IOException
   {
      stream.reset( );
   }

   @Override
   public long skip( long n ) throws IOException
   {
      return stream.skip( n );
   }

}
