package fr.pcsoft.annotation;

/**
 * Nature d'une annotation.
 */
public enum AnnotationKind
{
}
