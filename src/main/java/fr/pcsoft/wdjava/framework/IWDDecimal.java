package fr.pcsoft.wdjava.framework;

/**
 * Marque les valeurs numériques décimales à précision fixe (monétaire).
 */
public interface IWDDecimal
{
}
