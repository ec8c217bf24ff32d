package fr.pcsoft.wdjava.framework.poo;

/**
 * Classe dont les instances ne sont pas enveloppées dans une {@link WDInstance} à leur création.
 */
public interface UnwrappedInstance
{
}
