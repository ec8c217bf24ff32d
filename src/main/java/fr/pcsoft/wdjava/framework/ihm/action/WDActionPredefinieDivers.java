/*
 * Handles the miscellaneous codes that WDActionPredefinie forwards. Code 21 logs the first
 * parameter's toString, and code 29 calls WDNavigationHelper.navigate with the activity held in
 * ActivityHolder; both return true.
 */
package fr.pcsoft.wdjava.framework.ihm.action;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;
import fr.pcsoft.wdjava.framework.ihm.util.WDNavigationHelper;
import fr.pcsoft.wdjava.framework.log.WDUtilitaireLog;

public class WDActionPredefinieDivers extends WDActionPredefinie
{

  public static boolean executeDivers(int action,
                                      WDObjet[] parametres)
  {
    switch (action)
    {
      case ACTION_LOG:
        checkArgCount(1, parametres);
        WDUtilitaireLog.log(parametres[0].toString());
        break;
      case ACTION_DIVERS_29:
        WDNavigationHelper.navigate(ActivityHolder.getActivity());
        break;
      // Code 20 is also forwarded here but has no case, so it returns false.
      default:
        return false;
    }
    return true;
  }

}
