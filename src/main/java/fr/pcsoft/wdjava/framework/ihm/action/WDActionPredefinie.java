/*
 * Runs predefined actions, identified by the ActionCodes integers, mostly against the current
 * window taken from WDAppelContexte. executeActionPredefinie is the single public entry point: it
 * checks the parameter count through checkArgCount, then either handles the code inline or hands
 * it to a helper for window, edit, browse, quit or miscellaneous codes (the last via
 * WDActionPredefinieDivers). The returned boolean comes from that helper, or is true for most
 * inline cases. Any code without a case is reported through WDErreurManager. The error-message
 * table is built once, at class load, by decodeString.
 */
package fr.pcsoft.wdjava.framework.ihm.action;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.dialogue.WDMessageBoxManager;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.hf.DatabaseConnection;
import fr.pcsoft.wdjava.framework.ihm.ClickableField;
import fr.pcsoft.wdjava.framework.ihm.NavigableField;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.indirection.WDIndirection;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class WDActionPredefinie implements ActionCodes
{
  /**
   * Message templates for errors: index 0 is used for an unknown action id and index 1 for too few
   * parameters.
   */
  private static String[] messages = {decodeString(toCharArray("")),
                                      decodeString(toCharArray(""))};

  /**
   * Runs the clipboard action on the field named by the window's getChampPrecedent, resolved
   * through WDIndirection.get2. It returns false when there is no current window, no such name, no
   * resolved object, or an object that is not a field.
   */
  private static boolean executeEditAction(int action,
                                           WDObjet[] parametres)
  {
    WDAbstractFenetre fenetreEnCours = (WDAbstractFenetre) WDAppelContexte.getContexte()
        .getFenetreEnCours();
    if (fenetreEnCours != null)
    {
      String composantFocus = fenetreEnCours.getChampPrecedent();
      if (composantFocus != null)
      {
        WDObjet objet = WDIndirection.get2(composantFocus, 4);
        if (objet != null && objet.isChamp())
        {
          switch (action)
          {
            case ACTION_COPIER:
              ((NavigableField) objet).copier();
              break;
            case ACTION_COUPER:
              ((NavigableField) objet).couper();
              break;
            case ACTION_COLLER:
              ((NavigableField) objet).coller();
              break;
            default:
              // Reached only for codes other than copy, cut and paste; the dispatcher never sends
              // those here.
              return false;
          }
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Expects two parameters: whether to ask for confirmation, and the question text. A message-box
   * return of 0 cancels the quit, so the application is terminated, and true is returned, only
   * when no confirmation is asked or the answer is not 0.
   */
  private static boolean quitApplication(WDObjet[] parametres)
  {
    checkArgCount(2, parametres);
    boolean confirmer = parametres[0].getBoolean();
    boolean estOk = true;
    if (confirmer)
    {
      String question = parametres[1].getString();
      if (WDMessageBoxManager.getInstance()
          .showMessage(2,
                       question,
                       new String[0],
                       1) == 0)
        estOk = false;
    }
    if (estOk)
    {
      WDProjet.getInstance()
          .terminerApplication();
    }
    return estOk;
  }

  /**
   * Returns false without browsing when no window is current; otherwise it returns whatever the
   * database connection's parcourir returns.
   */
  private static boolean executeBrowseAction(int action,
                                             WDObjet[] parametres)
  {
    WDAbstractFenetre fenetreEnCours = (WDAbstractFenetre) WDAppelContexte.getContexte()
        .getFenetreEnCours();
    if (fenetreEnCours != null)
    {
      return ((DatabaseConnection) WDAppelContexte.getOrCreateContexte(DatabaseConnection.class)).parcourir(action,
                                                                                                            fenetreEnCours.getFichierParcouru(),
                                                                                                            fenetreEnCours.getRubriqueParcourue());
    }
    return false;
  }

  /**
   * Always reports the action as not performed, unlike ACTION_AUCUNE and ACTION_VIDE, which report
   * true.
   */
  private static boolean executeNoOp(WDObjet[] parametres)
  {
    return false;
  }

  /**
   * Returns true whenever a current window exists, even for a code with no case below, and false
   * otherwise.
   */
  private static boolean executeWindowAction(int action,
                                             WDObjet[] parametres)
  {
    WDAbstractFenetre fenetreEnCours = (WDAbstractFenetre) WDAppelContexte.getContexte()
        .getFenetreEnCours();
    if (fenetreEnCours != null)
    {
      switch (action)
      {
        case ACTION_FERMER:
          fenetreEnCours.ferme(true, true, null);
          break;
        case ACTION_MAXIMISER:
          fenetreEnCours.maximise();
          break;
        case ACTION_ICONISER:
          fenetreEnCours.iconise();
          break;
        case ACTION_RESTAURER:
          fenetreEnCours.restaure();
          break;
        case ACTION_CAPTURE_ECRAN:
          fenetreEnCours.captureEcran();
          break;
        case ACTION_BASCULER_MAXIMISATION:
          // Toggles state: a maximised window is restored, and any other window is maximised.
          if (fenetreEnCours.isMaximisee())
          {
            fenetreEnCours.restaure();
          }
          else
          {
            fenetreEnCours.maximise();
          }
          break;
        case ACTION_FERME_AVEC_VALEUR:
          // The value to return is stored only when at least one parameter was given; the window
          // is closed in either case.
          if (parametres != null && parametres.length > 0)
            fenetreEnCours.setValeurRenvoyee(parametres[0]);
          fenetreEnCours.ferme(true, true, null);
      }
      return true;
    }
    return false;
  }

  /**
   * Treats a null array as zero parameters. For example, min 2 with a single parameter reports
   * message index 1 filled with "2" and "1".
   */
  protected static void checkArgCount(int min,
                                      WDObjet[] parametres)
  {
    int nbArgs = 0;
    if (parametres != null)
    {
      nbArgs = parametres.length;
    }
    if (nbArgs < min)
    {
      WDErreurManager.throwError(WDMSG.getMessage2Args(messages[1],
                                                       String.valueOf(min),
                                                       String.valueOf(nbArgs)));
    }
  }

  /**
   * Each case checks its own required parameter count before reading parametres[0]. The result
   * tells the caller whether the action was carried out; the meaning differs by branch, as noted
   * below.
   */
  public static boolean executeActionPredefinie(int actionId,
                                                WDObjet[] parametres)
  {
    boolean result = false;
    switch (actionId)
    {
      case ACTION_AUCUNE:
        result = true;
        break;
      case ACTION_FERMER:
      case ACTION_FERME_AVEC_VALEUR:
      case ACTION_BASCULER_MAXIMISATION:
      case ACTION_MAXIMISER:
      case ACTION_ICONISER:
      case ACTION_RESTAURER:
      case ACTION_CAPTURE_ECRAN:
        result = executeWindowAction(actionId, parametres);
        break;
      case ACTION_QUITTER:
        result = quitApplication(parametres);
        break;
      case ACTION_OUVRIR_FENETRE:
        checkArgCount(1, parametres);
        WDAbstractFenetre.ouvrirFenetre(parametres[0], 2, null);
        result = true;
        break;
      case ACTION_PROCEDURE_CALLBACK:
      case ACTION_PROCEDURE_CALLBACK_2:
        checkArgCount(1, parametres);
        // Drops the procedure name and passes the rest. For example, three parameters give a
        // two-element array holding the last two.
        WDObjet parametresProcedure[] = new WDObjet[parametres.length - 1];
        System.arraycopy(parametres, 1, parametresProcedure, 0, parametresProcedure.length);
        try
        {
          WDCallback.executerProcedureCallback(parametres[0].getString(),
                                               parametresProcedure);
        }
        catch (Exception e)
        {
          // Any exception from the callback goes to handleThrowable, and the action still reports
          // true.
          WDErreurManager.handleThrowable(e);
        }
        result = true;
        break;
      case ACTION_DIVERS_20:
      case ACTION_LOG:
      case ACTION_DIVERS_29:
        result = WDActionPredefinieDivers.executeDivers(actionId,
                                                        parametres);
        break;
      case ACTION_AFFICHER_MESSAGE:
        checkArgCount(1, parametres);
        WDMessageBoxManager.getInstance()
            .showMessage(0,
                         parametres[0].getString(),
                         new String[0],
                         0);
        result = true;
        break;
      // Reports true even when no window is current and nothing is reset.
      case ACTION_RAZ:
        WDAbstractFenetre fenetreEnCours = (WDAbstractFenetre) WDAppelContexte.getContexte()
            .getFenetreEnCours();
        if (fenetreEnCours != null)
        {
          fenetreEnCours.raz(true);
        }
        result = true;
        break;
      case ACTION_VIDE:
        result = true;
        break;
      // Returns false, unlike ACTION_AUCUNE and ACTION_VIDE just above.
      case ACTION_AUCUNE_OP:
        result = executeNoOp(parametres);
        break;
      case ACTION_COPIER:
      case ACTION_COUPER:
      case ACTION_COLLER:
        result = executeEditAction(actionId,
                                   parametres);
        break;
      case ACTION_PARCOURIR_16:
      case ACTION_PARCOURIR_17:
      case ACTION_PARCOURIR_18:
      case ACTION_PARCOURIR_19:
        result = executeBrowseAction(actionId,
                                     parametres);
        break;
      case ACTION_APPEL_PCODE:
        // arg0 : champ
        checkArgCount(1, parametres);
        // A parameter that is not a ClickableField is ignored silently, and the action still
        // reports true.
        if (parametres[0] instanceof ClickableField)
        {
          NavigableField champ = (NavigableField) parametres[0];
          champ.appelPCode(18);
        }
        result = true;
        break;
      // Codes listed in ActionCodes but not handled here also land in this case.
      default:
        WDErreurManager.throwError(WDMSG.getMessage1Arg(messages[0],
                                                        String.valueOf(actionId)));
    }
    return result;
  }

  /**
   * Transforms the array in place, XOR-ing each char with a key chosen by index modulo 5. Indices
   * 0 and 5 use 41, and index 7 uses 113. The resulting String is interned.
   */
  private static String decodeString(char[] s)
  {
    int nb = s.length;
    for (int i = 0; nb > i; i++)
    {
      char c = s[i];
      int cryptKey = 0;
      switch (i % 5)
      {
        case 0:
          cryptKey = 41;
          break;
        case 1:
          cryptKey = 81;
          break;
        case 2:
          cryptKey = 113;
          break;
        case 3:
          cryptKey = 113;
          break;
        default:
          cryptKey = 38;
          break;
      }
      s[i] = (char) (cryptKey ^ c);
    }
    return new String(s).intern();
  }

  /**
   * Only a one-char array is pre-XORed with '&' before decodeString; arrays of any other length
   * pass through unchanged.
   */
  private static char[] toCharArray(String s)
  {
    char[] c = s.toCharArray();
    if (c.length == 1)
    {
      c[0] ^= '&';
    }
    return c;
  }
}
