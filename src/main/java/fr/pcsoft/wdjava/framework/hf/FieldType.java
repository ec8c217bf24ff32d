package fr.pcsoft.wdjava.framework.hf;

/**
 * Type des rubriques d'un accès aux données.
 */
public enum FieldType
{
}
