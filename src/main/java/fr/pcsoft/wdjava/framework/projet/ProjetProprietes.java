/*
 * Holds property-key constants and reads boolean or string values from the property set of a
 * PropType. Every constant, and the table of accepted boolean spellings, is built during static
 * initialisation by passing a literal through convertirEnChars then dechiffrer, so the values are
 * ready before any static method runs.
 */
package fr.pcsoft.wdjava.framework.projet;

import fr.pcsoft.wdjava.framework.projet.WDPropManager.PropType;

public class ProjetProprietes {
	public final static String BUILD_LANGUE = dechiffrer(convertirEnChars("") );
	public final static String BUILD_NUM_MAJOR = dechiffrer(convertirEnChars("") );
	public final static String SYS_SEL_REP_DEFAUT = dechiffrer(convertirEnChars("") );
	public final static String BUILD_NUM_MINOR = dechiffrer(convertirEnChars("") );
	public final static String SYS_SEL_REP_WINDOWS = dechiffrer(convertirEnChars("") );
	public final static String BUILD_NUM_BUILD = dechiffrer(convertirEnChars("") );
	public final static String BUILD_NUM_REVISION = dechiffrer(convertirEnChars("") );

	private static String[] valeursBooleennes=new String[]{dechiffrer(convertirEnChars("")),dechiffrer(convertirEnChars("")),dechiffrer(convertirEnChars("")),dechiffrer(convertirEnChars(""))} ;

	 static public boolean getValeurBooleen( PropType typeProprietes, String clef )
     {
          String valeur = typeProprietes.getProperties().getProperty( clef );
          // A missing key gives false. Otherwise the lowercased value is compared with two
          // literals and with all four entries of valeursBooleennes, and any single match gives
          // true, so the test ignores case.
          return( valeur != null && ( valeur.toLowerCase().equals( "" ) || valeur.toLowerCase().equals( valeursBooleennes[1] ) || valeur.toLowerCase().equals( "" ) || valeur.toLowerCase().equals( valeursBooleennes[ 3 ] ) || valeur.toLowerCase().equals( valeursBooleennes[ 2 ]) || valeur.toLowerCase().equals( valeursBooleennes[ 0 ] ) ) );
     }
     static public String getValeurString( PropType typeProprietes, String clef )
     {
          String valeur = typeProprietes.getProperties().getProperty( clef );
          // A missing key yields an empty string, never null.
          return( valeur == null ? "" : valeur ); //$NON-NLS-1$
     }

	/**
	 * Uses the same in-place XOR as the other helpers, with its own five constants cycled by index
	 * modulo 5; for example, index 0 uses 7 and index 6 uses 124.
	 */
	private static String dechiffrer(char[] txt) 
	   {
		   final int len=txt.length;
		   char ce,c;
		   for( int i=0;len>i;i++ )
		   {
			   c=txt[ i ];
			   switch( i % 5 )
			   {
				   case 0: ce=7; break;
				   case 1: ce=124; break;
				   case 2: ce=113; break;
				   case 3: ce=44; break;
				   default: ce=87;
			   }
			   txt[ i ]=( char )(c^ce);
		   }
		   return( new String(txt).intern() );
	   }

	/**
	 * A one-character text is XORed with 'W' first; texts of other lengths are copied unchanged.
	 */
	private static char[] convertirEnChars(String txt)
	{
		   char []datas=txt.toCharArray();
		   if(datas.length==1)
		   {
			   datas[0]^='W'; // xor contre valeur en ascii
		   }
		   return( datas );
	}
}
