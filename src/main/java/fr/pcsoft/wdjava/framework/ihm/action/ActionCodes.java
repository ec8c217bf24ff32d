/*
 * Integer codes for predefined actions. WDActionPredefinie.executeActionPredefinie switches on
 * these codes and reports any value not listed here as an unknown action. WDActionPredefinie
 * implements this interface so it can use the constants unqualified.
 */
package fr.pcsoft.wdjava.framework.ihm.action;

public interface ActionCodes
{
  public static final int ACTION_AUCUNE                   = 0;
  public static final int ACTION_FERMER                   = 1;
  public static final int ACTION_QUITTER                  = 2;
  /**
   * Takes the window to open as the first parameter.
   */
  public static final int ACTION_OUVRIR_FENETRE           = 3;

  public static final int ACTION_MAXIMISER                = 6;
  public static final int ACTION_ICONISER                 = 7;
  public static final int ACTION_RESTAURER                = 8;
  public static final int ACTION_COPIER                   = 9;
  public static final int ACTION_COUPER                   = 10;
  public static final int ACTION_COLLER                   = 11;

  /**
   * Takes the field as the first parameter, and its code runs only if that parameter is a
   * ClickableField.
   */
  public static final int ACTION_APPEL_PCODE              = 15;

  /**
   * Codes 16 to 19 are passed unchanged to the database browse call, together with the current
   * window's browsed file and item.
   */
  public static final int ACTION_PARCOURIR_16             = 16;
  public static final int ACTION_PARCOURIR_17             = 17;
  public static final int ACTION_PARCOURIR_18             = 18;
  public static final int ACTION_PARCOURIR_19             = 19;

  public static final int ACTION_DIVERS_20                = 20;
  public static final int ACTION_LOG                      = 21;

  public static final int ACTION_CAPTURE_ECRAN            = 27;

  public static final int ACTION_AUCUNE_OP                = 28;

  public static final int ACTION_DIVERS_29                = 29;

  public static final int ACTION_RAZ                      = 31;

  public static final int ACTION_AFFICHER_MESSAGE         = 33;

  public static final int ACTION_VIDE                     = 34;

  public static final int ACTION_BASCULER_MAXIMISATION    = 35;

  public static final int ACTION_FERME_AVEC_VALEUR        = 36;

  /**
   * Both callback codes take the procedure name first, followed by the arguments for that
   * procedure.
   */
  public static final int ACTION_PROCEDURE_CALLBACK       = 1000;

  public static final int ACTION_PROCEDURE_CALLBACK_2     = 1001;
}
