/*
 * Checks and adapts an argument before it is bound to a procedure parameter. The class, array and
 * associative-array variants each run their own structural checks, then pass a fixed expected type
 * to traiterParametre. traiterParametre then clones, converts or rejects the argument, depending
 * on whether it is passed by value. Every failure, including exceptions raised by the checks
 * themselves, is caught and reported through WDErreurManager.throwError. The report names the
 * parameter number, followed by the underlying message.
 */
package fr.pcsoft.wdjava.framework.projet;

import fr.pcsoft.wdjava.framework.IWDTableau;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.allocation.ObjectFactory;
import fr.pcsoft.wdjava.framework.conversion.ValueConverter;
import fr.pcsoft.wdjava.framework.exception.GeneralException;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.poo.GestionnaireClasses;
import fr.pcsoft.wdjava.framework.poo.ObjetClasse;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class WDParametre
{
   /**
    * Index 1 heads every error report with the parameter number; the other entries are the
    * specific templates used by the checks below.
    */
   private static final String[] chainesMessage = new String[] { dechiffrer(convertirEnChars("")),
                                                                 dechiffrer(convertirEnChars("")),
                                                                 dechiffrer(convertirEnChars("")),
                                                                 dechiffrer(convertirEnChars("")),
                                                                 dechiffrer(convertirEnChars("")),
                                                                 dechiffrer(convertirEnChars("")),
                                                                 dechiffrer(convertirEnChars(""))
   };

   /**
    * nThisType 0 accepts any type. Otherwise the argument's getTypeVar must match, or, for a
    * by-value argument, be convertible to one of the listed types.
    */
   public static WDObjet traiterParametre(
                                                                      WDObjet param , int numero , boolean paramEnValeur , int nThisType )
   {
      try
      {
         final int nParamType = param.getTypeVar();
         if( paramEnValeur )
         {
            // By value, with a matching or unconstrained type, the callee works on the object
            // returned by getClone rather than on the caller's object.
            if( nThisType == 0 || nParamType == nThisType )
            {
               param = param.getClone();
            }
            else
            {
               // On effectue une copie car le paramètre attendu ne correspond pas
               // au type du paramètre reçu
               switch ( nThisType )
               {
                  case 1 :
                  case 4 :
                  case 5 :
                  case 8 :
                  case 9 :
                  case 10 :
                  case 12 :
                  case 13 :
                  case 14 :
                  case 16 :
                  case 17 :
                  case 19 :
                  case 21 :
                  case 22 :
                  case 23 :
                  case 24 :
                  case 25 :
                  case 26 :
                  case 27 :
                  case 28 :
                  case 30 :
                  case 31 :
                  case 81 :
                  {
                     // Conversion builds a fresh object of the expected type and assigns the
                     // argument into it. For example, expected type 8 with an argument of type 4
                     // returns a new type-8 object, while expected type 2 with the same argument
                     // hits default and fails.
                     final WDObjet p = ObjectFactory.createObjet( nThisType );
                     p.setValeur( param );
                     param = p;
                     break;
                  }

                  default :
                  {
                     throw new GeneralException( WDMSG.getMessage2Args( chainesMessage[2] , ValueConverter.getErrorMessage( nParamType ) , ValueConverter.getErrorMessage( nThisType ) ) );
                  }
               }
            }
         }
         else
         {
            // By reference there is no conversion, so any type difference is an error unless
            // nThisType is 0.
            if( nThisType != 0 && nThisType != nParamType )
            {
               throw new GeneralException( WDMSG.getMessage2Args( chainesMessage[0] , ValueConverter.getErrorMessage( nParamType ) , ValueConverter.getErrorMessage( nThisType ) ) );
            }
         }
      }
      catch( final Exception e )
      {
         // This catch also receives the GeneralException thrown above, so each failure is reported
         // with the parameter number on the first line and the detail after a newline.
         WDErreurManager.throwError( WDMSG.getMessage1Arg( chainesMessage[1] , String.valueOf( numero ) )+"\n"+e.getMessage() ); //$NON-NLS-1$
      }
      return param;
   }

   public static WDObjet traiterParametreClasse(
                                                                            WDObjet param , int numero ,
                                                                            boolean paramEnValeur , String sThisClass ,
                                                                            boolean paramEstReference )
   {
      try
      {
         // checkType gives the ObjetClasse behind param, or null when there is none, in which case
         // the name check is skipped.
         final ObjetClasse objMembre = (ObjetClasse)param.checkType( ObjetClasse.class );
         if( objMembre != null )
         {
            // si la classe de l'objet référencé diffère de la classe spécifiée
            // il s'agit d'une erreur de signature
            final String theClassName = GestionnaireClasses.getNomClasse( objMembre.getClass() );
            // The mismatch is raised only when param is itself an ObjetClasse, and class names are
            // compared ignoring case.
            if( param instanceof ObjetClasse && !sThisClass.equalsIgnoreCase( theClassName ) )
            {
               throw new GeneralException( WDMSG.getMessage2Args( chainesMessage[0] , GestionnaireClasses.getNomClasseObjet( objMembre ) , GestionnaireClasses.formaterNomClasse( sThisClass ) ) );
            }
         }
      }
      catch( final Exception e )
      {
         WDErreurManager.throwError( WDMSG.getMessage1Arg( chainesMessage[1] , String.valueOf( numero ) )+"\n"+e.getMessage() ); //$NON-NLS-1$
      }
      // The expected type passed on is 36 for a reference, 111 when sThisClass names a class that
      // chercherClasse finds, and 37 otherwise.
      int nThisType = 37;

      if( paramEstReference )
      {
         nThisType = 36;
      }
      else
      {
         // Type différent si la classe attendue est trouvée
         if( GestionnaireClasses.chercherClasse( sThisClass ) != null )
         {
            nThisType = 111;
         }
      }
      return traiterParametre( param , numero , paramEnValeur , nThisType );
   }

   public static WDObjet traiterParametreTableau(
                                                                          WDObjet param , int numero ,
                                                                          boolean paramEnValeur ,
                                                                          int[] tailleCollection ,
                                                                          int typeElement , String sNomClasseElement )
   {
      try
      {

         // Arguments that are not IWDTableau skip these checks and are judged by type alone in
         // traiterParametre.
         if( param instanceof IWDTableau )
         {
            final IWDTableau tableau = (IWDTableau)param;
            // Vérification de la dimension
            final int dimensionTableau = tableau.getNbDimension();
            if( dimensionTableau != tailleCollection.length )
            {
               throw new GeneralException( WDMSG.getMessage2Args( chainesMessage[5] , String.valueOf( tailleCollection.length ) , String.valueOf( dimensionTableau ) ) );
            }
            long nDim;
            // getNbElement counts dimensions from 1. For example, tailleCollection {3,4} against a
            // 3 by 5 array passes dimension 1 and fails dimension 2 with the arguments 4, 2 and 5.
            for( int i = 0 ; i < tailleCollection.length ; i++ )
            {
               nDim = tableau.getNbElement( i + 1 );
               // Vérification de la taille des dimensions
               if( nDim != tailleCollection[i] )
               {
                  throw new GeneralException( WDMSG.getMessage3Args( chainesMessage[6] , String.valueOf( tailleCollection[i] ) , String.valueOf( i + 1 ) , String.valueOf( nDim ) ) );
               }
            }
            // The element type must match exactly, and for arrays of class objects the class name
            // must also match, ignoring case.
            if( typeElement != tableau.getTypeElement() ||
                  ( tableau.isTableauClasse() && !tableau.getNomClasse().equalsIgnoreCase( sNomClasseElement ) ) )
            {
               throw new GeneralException( WDMSG.getMessageNoArgs( chainesMessage[4] ) );
            }
         }
      }
      catch( final Exception e )
      {
         WDErreurManager.throwError( WDMSG.getMessage1Arg( chainesMessage[1] , String.valueOf( numero ) )+"\n"+e.getMessage() ); //$NON-NLS-1$
      }
      // After the structural checks, the argument is still checked or cloned as type 34.
      return traiterParametre( param , numero , paramEnValeur , 34 );
   }

   public static WDObjet traiterParametreTableauAssociatif(
                                                                                    WDObjet param , int numero ,
                                                                                    boolean paramEnValeur ,
                                                                                    int typeElement , String sNomClasseElement )
   {
      try
      {
         if( param.isTableauAssociatif() )
         {
            // An associative array passed by value is rejected before any element check.
            if( paramEnValeur )// on a affaire à un tableau : interdit de passer
            // un tableau associatif en valeur
            {
               throw new GeneralException( WDMSG.getMessageNoArgs( chainesMessage[3] ) );
            }
            // The cast expects associative arrays to implement IWDTableau; a ClassCastException
            // would be caught below and reported like any other failure.
            final IWDTableau tb = (IWDTableau)param;
            if( typeElement != tb.getTypeElement()
                  || ( tb.isTableauClasse() && !tb.getNomClasse().equalsIgnoreCase( sNomClasseElement ) ) )
            {
               throw new GeneralException( WDMSG.getMessageNoArgs( chainesMessage[4] ) );
            }
         }
      }
      catch( final Exception e )
      {
         WDErreurManager.throwError( WDMSG.getMessage1Arg( chainesMessage[1] , String.valueOf( numero ) )+"\n"+e.getMessage() ); //$NON-NLS-1$
      }
      // Arguments that are not associative arrays reach traiterParametre unchecked, and fail there
      // unless their type is 62.
      return traiterParametre( param , numero , paramEnValeur , 62 );
   }
   
   /**
    * Uses the same in-place XOR over five constants cycled by index modulo 5 (33, 18, 72, 1, 61)
    * and returns an interned string.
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
			   case 0: ce=33; break;
			   case 1: ce=18; break;
			   case 2: ce=72; break;
			   case 3: ce=1; break;
			   default: ce=61;
		   }
		   txt[ i ]=( char )(c^ce);
	   }
	   return( new String(txt).intern() );
   }

   /**
    * A one-character text is first XORed with '='; texts of other lengths are copied unchanged.
    */
   private static char[] convertirEnChars(String txt)
   {
	   char []datas=txt.toCharArray();
	   if(datas.length==1)
	   {
		   datas[0]^='='; // xor contre valeur en ascii
	   }
	   return( datas );
   }   
}
