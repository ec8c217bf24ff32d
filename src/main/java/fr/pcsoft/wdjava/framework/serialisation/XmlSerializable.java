package fr.pcsoft.wdjava.framework.serialisation;

import fr.pcsoft.wdjava.framework.exception.DeserialisationException;
import fr.pcsoft.wdjava.framework.xml.reader.XmlReader;

import java.io.IOException;

/**
 * Interface à implémenter par tous les objet qui désirent être sérialisé en format XML par leur propre soin.
 */
public interface XmlSerializable
{
	/**
	 * Cette méthode permet de faire la sérialisation XML de l'objet.
	 * 
	 * @param _out le flux utilisé pour la sérialisation.
	 */
	public void serialiser_XML(XmlWriter _out) throws IOException;
	
	
	/**
	 * Cette méthode permet de faire la dé-sérialisation XML de l'objet.
	 * 
	 * @param _in le flux de lecture permettant la dés-sérialisation.
	 * @param _xmlReader le lecteur XML.
	 */
	public void deserialiser_XML(XmlDeserializer _in, XmlReader _xmlReader)	throws DeserialisationException;
	
}
