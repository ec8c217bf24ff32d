package fr.pcsoft.wdjava.framework.hf;

/**
 * Recherche des rubriques (colonnes) d'une source de données.
 */
public interface FieldLookup
{
}
