/*
 * Annotation type whose implementations also report an AnnotationKind through getKind.
 */
package fr.pcsoft.annotation;

import java.lang.annotation.Annotation;

public interface AnnotationInfo extends Annotation {

    AnnotationKind getKind();
}
