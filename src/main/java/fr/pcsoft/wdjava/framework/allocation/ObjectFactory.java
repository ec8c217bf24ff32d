package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDBuffer;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDDateHeure;
import fr.pcsoft.wdjava.framework.WDDuree;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.WDMonetaire;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.conversion.ValueConverter;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.poo.WDInstance;
import fr.pcsoft.wdjava.framework.poo.WDInstanceDynamique;
import fr.pcsoft.wdjava.framework.poo.WrappableObject;
import fr.pcsoft.wdjava.framework.poo.UnwrappedInstance;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Classe qui nous permet de créer des objet se rapportant à une énumération. À chaque type de la WinDev doit correspondre un objet java speceifique. C'est ici que nous le créons.
 */
public class ObjectFactory {
   /**
    * Creation d'un object java en fonction du type WD
    *
    * @param _nTypeWD int
    * @return WDObjet
    */
   public static WDObjet createObjet(int _nTypeWD) {
      return createObjet(_nTypeWD, null);
   }

   /**
    * Creation d'un object java en fonction du type WD (utilisation d'un allocateur dans le cas où il s'agit d'un instance)
    *
    * @param _nTypeWD int
    * @param _allocateur
    * @return WDObjet
    */
   public static WDObjet createObjet(int _nTypeWD, IWDAllocateur _allocateur) {
      WDObjet retour = null;
      switch (_nTypeWD) {
         case 4:
         case 8:
            retour = new WDEntier();
            break;

         case 1:
            retour = new WDBooleen();
            break;

         case 12:
            retour = new WDReel();
            break;

         case 5:
         case 9:
         case 14:
            retour = new WDEntier8();
            break;

         case 10:
            retour = new WDMonetaire();
            break;

         case 16:
         case 17:
         case 19:
         case 81:
            retour = new WDChaine();
            break;

         case 27:
            retour = new WDDuree();
            break;

         case 24:
            retour = new WDDate();
            break;

         case 25:
            retour = new WDHeure();
            break;

         case 26:
            retour = new WDDateHeure();
            break;
         case 36:
         case 37:
         case 111: {
            retour = createInstance(_allocateur);
            break;
         }
         case 28:
         case 30:
            retour = new WDBuffer();
            break;
         default:
            WDErreurManager.throwError(WDMSG.getMessage1Arg(encodedStrings[0], ValueConverter.getErrorMessage(_nTypeWD)));
      }
      return retour;
   }

   /**
    * Fonction qui permet la création d'un object de la classe <code>WDInstance</code> en utilisant l'allocateur
    *
    * @param _allocateur L'objet de type IWDAllocateur
    * @return L'objet crée
    */
   private static WDObjet createInstance(IWDAllocateur _allocateur) {
      WDObjet objet = null;
      try {
         if (_allocateur == null) {
            objet = new WDInstanceDynamique();
         } else if (_allocateur.isDynamique()) {
            objet = new WDInstanceDynamique(_allocateur.getClasseWD());
         } else {
            objet = _allocateur.creerInstance();
            if (objet == null) {
               objet = new WDInstanceDynamique();
            } else if (!UnwrappedInstance.class.isAssignableFrom(_allocateur.getClasseWD())) {
               if (objet instanceof WrappableObject) {
                  objet = new WDInstance((WrappableObject) objet);
               }
            }
         }
      }
      catch (Exception e) {
         WDErreurManager.throwError(WDMSG.getMessageNoArgs(encodedStrings[1]));
         objet = null;
      }
      return objet;
   }

   private static String[] encodedStrings = new String[]{
         decode(prepareBytes("")),
         decode(prepareBytes(""))
   };

   // Restitue une chaîne masquée par un XOR sur une clé de 5 valeurs
   private static String decode(char[] chars) {
      final int len = chars.length;
      for (int i = 0; len > i; i++) {
         char c = chars[i];
         int flag;
         switch (i % 5) {
            case 0:
               flag = 36;
               break;
            case 1:
               flag = 76;
               break;
            case 2:
               flag = 125;
               break;
            case 3:
               flag = 41;
               break;
            default:
               flag = 52;
         }
         chars[i] = (char) (flag ^ c);
      }
      return new String(chars).intern();
   }

   private static char[] prepareBytes(String input) {
      char[] chars = input.toCharArray();
      if (chars.length == 1) {
         chars[0] ^= 52;
      }
      return chars;
   }

}
