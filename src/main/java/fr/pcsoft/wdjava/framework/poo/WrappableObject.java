package fr.pcsoft.wdjava.framework.poo;

/**
 * Objet qui est enveloppé dans une {@link WDInstance} à sa création.
 */
public interface WrappableObject
{
}
