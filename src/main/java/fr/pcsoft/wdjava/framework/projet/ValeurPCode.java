/*
 * Extends PCode with a mutable WDObjet value and a text, reached through static accessors that
 * take the instance explicitly. Each setter returns what it stored, so it can be used inside an
 * expression.
 */
package fr.pcsoft.wdjava.framework.projet;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.TabContainer;
import fr.pcsoft.wdjava.framework.projet.WDContexte.PCode;

class ValeurPCode extends PCode
{
   private WDObjet valeur=null;
   private String   texte=""; //$NON-NLS-1$

   public ValeurPCode( int nPCode , TabContainer objet )
   {
      super( nPCode , objet );
   }

   static WDObjet getValeur(final ValeurPCode _this)
   {
      return _this.valeur;
   }

   static WDObjet setValeur(final ValeurPCode _this,WDObjet valeur)
   {
      _this.valeur=valeur;
      return( valeur );
   }
   
   static String setTexte(final ValeurPCode _this,String texte)
   {
     _this.texte=texte;
     return( texte );
   }
   
   static String getTexte(final ValeurPCode _this)
   {
      return( _this.texte );
   }
   

   @Override
   public void release()
   {
      super.release();
      // The value reference is dropped after the base release, but the text is kept.
      valeur=null;
   }
}
