/*
 * Reader side of XML deserialisation: readNode consumes a node from an XmlReader and returns the
 * object built from it, while getValue returns a WDObjet for the string passed in; the constants
 * name tags and attributes.
 */
package fr.pcsoft.wdjava.framework.serialisation;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.DeserialisationException;
import fr.pcsoft.wdjava.framework.xml.XmlException;
import fr.pcsoft.wdjava.framework.xml.reader.XmlReader;

public interface XmlDeserializer {
	public static final String TAG_DOCUMENT = "DOCUMENT";

	public static final String EMPTY = "";

	public static final String ARRAY_TYPE = "arrayType";

	public static final String HREF = "href";

	public static final String TYPE = "type";

	public WDObjet getValue(String _strNS);

	public Object readNode(XmlReader _xmlReader)
			throws DeserialisationException, XmlException;
}
