/*
 * Defines a framework exception that carries only a message. All other behaviour comes from
 * DetailedException.
 */
package fr.pcsoft.wdjava.framework.error;

import fr.pcsoft.wdjava.framework.exception.DetailedException;

/**
 * Exception standard.
 * 
 */
@SuppressWarnings("serial")
public class FrameworkException extends DetailedException
{

   /**
    * Constructeur.
    * 
    * @param p_strMessage
    *           Message d'origine.
    */
   public FrameworkException( String p_strMessage )
   {
      // Passes the message unchanged to the parent, and sets nothing else.
      super(p_strMessage);
   }

}
