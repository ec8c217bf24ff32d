package fr.pcsoft.wdjava.framework.serialisation;

/**
 * Flux d'écriture utilisé pour la sérialisation XML d'un objet (voir {@link XmlSerializable}).
 */
public interface XmlWriter
{
}
