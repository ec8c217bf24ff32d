/*
 * Reacts to a non-fatal runtime error in the way set by the mode given at construction. Depending
 * on the mode it rethrows the error, runs a named callback procedure, shows a message and ends the
 * application, shows a message and throws FocusError, or attaches a return value before
 * rethrowing. The context, mode, action object and PCode are set once in the constructor and only
 * read afterwards. executer does all the work. The static prefixe is built once at class load
 * through convertirEnChars then dechiffrer, and it heads every log line written when the callback
 * fails.
 */
package fr.pcsoft.wdjava.framework.projet;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVoid;
import fr.pcsoft.wdjava.framework.dialogue.WDMessageBoxManager;
import fr.pcsoft.wdjava.framework.exception.FocusError;
import fr.pcsoft.wdjava.framework.exception.GestionErreurNonFatale;
import fr.pcsoft.wdjava.framework.exception.WDErreurNonFatale;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.log.Logger;
import fr.pcsoft.wdjava.framework.projet.WDContexte.PCode;

import java.lang.reflect.InvocationTargetException;

class ErreurHandler implements GestionErreurNonFatale
{
   private static String prefixe = dechiffrer(convertirEnChars("") );

   final WDContexte  contexte;
   final int     mode;
   /**
    * objet is read as a procedure name in mode 1, through toString. In modes 5 and 6 it is a
    * return value and must be null or a WDObjet.
    */
   final Object  objet;
   final PCode   code;

   ErreurHandler(WDContexte pile,int modetraitement,Object action,PCode pcode)
   {
      super();
      contexte = pile;
      mode = modetraitement;
      objet = action;
      code = pcode;
   }


   @Override
   public int getMode()
   {
      return mode;
   }

   @Override
   public void executer(WDErreurNonFatale e)
   {
      // Some errors are dropped with no effect: modes outside 0 to 6 fall to default, mode 1 finds
      // no matching procedure, or modes 5 and 6 get an objet that is neither null nor a WDObjet.
      switch( mode )
      {
      case 0:
         throw e;

      case 1:
      {
         // The procedure is looked up by the text of objet, so objet must be non-null here or
         // toString throws NullPointerException.
         WDCallback pcCallBack = WDCallback.chercherProcedure(objet.toString(),0);

         if(pcCallBack!=null)
         {
            Object retour=null;
            try
            {
               // The callback runs with no arguments. Reflection failures are only logged and e
               // itself is not rethrown in this mode, so control returns to the caller of
               // executer.
               retour = pcCallBack.executerProcedureCallback(new WDObjet[0],false);
            }
            catch(IllegalArgumentException ie)
            {
               Logger.logException(prefixe + objet,ie);
            }
            catch(NoSuchMethodException pe)
            {
               Logger.logException(prefixe + objet ,pe);
            }
            catch(IllegalAccessException ae)
            {
               Logger.logException(prefixe + objet ,ae);
            }
            catch(InvocationTargetException ite)
            {
               Logger.logException(prefixe + objet ,ite);
               // Only a WDException raised inside the callback is propagated; any other target
               // exception stops at the log.
               Throwable exinvoked=ite.getTargetException();
               if(exinvoked instanceof WDException)
                  throw (WDException)exinvoked;
            }
            // A numeric WDObjet return selects what follows: one value becomes a FocusError and
            // another ends the application. Any other value, or a non-numeric return, lets
            // execution continue.
            if(retour!=null && retour instanceof WDObjet && ((WDObjet)retour).isNumerique())
            {
               switch(((WDObjet)retour).getInt())
               {
                  case -2147483645:
                     throw new FocusError(null);

                  case -2147483644:
                     WDProjet.getInstance().terminerApplication();
                     break;
               }
            }
         }
         break;
      }
      case 2:
      {
         try
         {
            // If the message box fails, a plain dialogue is shown instead, so the error text still
            // reaches the user before the application is ended.
            WDMessageBoxManager.getInstance().afficherMessage(e.getMessage(),4 );
         }
         catch(Exception ec)
         {
            // affichage de secours
            WDMessageBoxManager.getInstance().afficherDialogue(1,e.getMessage(), new String[0] ,0);
         }
         WDProjet.getInstance().terminerApplication();
         break;
      }
      case 3:
      case 4:
      {
         try
         {
            WDMessageBoxManager.getInstance().afficherMessage(e.getMessage(),2);
         }
         catch(Exception ec)
         {
            // affichage de secours
            WDMessageBoxManager.getInstance().afficherDialogue(1,e.getMessage(), new String[0] ,0);
         }
         throw new FocusError(null);
      }
      case 5:
      {
         // When objet is null, an empty WDVoid named after the PCode is attached as the return
         // value, so code must then be non-null.
         if(objet!=null && !(objet instanceof WDObjet))
            break;

         // valeur de retour transmise avec l'erreur
         if(objet==null)
            e.setValeurRetour( new WDVoid(code.nom) );
         else
            e.setValeurRetour((WDObjet)objet);

         throw e;
      }
      case 6:
      {
         if(objet!=null && !(objet instanceof WDObjet))
            break;

         if(objet==null)
            e.setValeurRetour( new WDVoid(code.nom) );
         else
            e.setValeurRetour((WDObjet)objet);
         
         try
         {
            // Unlike mode 5, the message is shown before the error carrying its return value is
            // rethrown.
            WDMessageBoxManager.getInstance().afficherMessage(e.getMessage(),1);
         }
         catch(Exception ec)
         {
            // affichage de secours
            WDMessageBoxManager.getInstance().afficherDialogue(1,e.getMessage(), new String[0] ,0);
         }
         throw e;
      }
      default :
         break;
      }
   }
   /**
    * XORs each character in place with one of five constants chosen by its index modulo 5, and
    * returns the interned string. For example, index 7 uses 7 % 5 = 2 and so 83. The input array
    * is overwritten.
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
			   case 0: ce=98; break;
			   case 1: ce=28; break;
			   case 2: ce=83; break;
			   case 3: ce=71; break;
			   default: ce=2;
		   }
		   txt[ i ]=( char )(c^ce);
	   }
	   return( new String(txt).intern() );
   }

   /**
    * Copies the text into a new array and XORs the character with 2 when the text has exactly one
    * character. Texts of any other length pass to dechiffrer unchanged.
    */
   private static char[] convertirEnChars(String txt)
   {
	   char []datas=txt.toCharArray();
	   if(datas.length==1)
	   {
		   datas[0]^=2; // xor contre valeur en ascii
	   }
	   return( datas );
   }
}
