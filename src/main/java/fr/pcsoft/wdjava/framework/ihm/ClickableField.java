package fr.pcsoft.wdjava.framework.ihm;

/**
 * Champ qui possède un traitement de clic.
 */
public interface ClickableField
{
}
