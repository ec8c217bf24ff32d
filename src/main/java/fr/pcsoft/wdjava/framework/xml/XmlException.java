/*
 * Exception for XML errors; it hands a message, and optionally a detail text, to
 * DetailedException.
 */
package fr.pcsoft.wdjava.framework.xml;

import fr.pcsoft.wdjava.framework.exception.DetailedException;

public class XmlException extends DetailedException
{

	public XmlException( String p_szMsg )
	{
		super( p_szMsg );
	}

	public XmlException( String p_szMsg, String p_szDetail )
	{
		super( p_szMsg, p_szDetail );
	}

}
