package fr.pcsoft.wdjava.framework.projet;

import java.util.HashMap;

/**
 * Accès au contexte d'exécution du thread en cours, et aux contextes des modules (accès aux
 * données ...) rangés par type.
 */
public class WDAppelContexte
{
	/**
	 * Each thread gets its own context, created on that thread's first getContexte call.
	 */
	private static final ThreadLocal<WDContexte> contextes = new ThreadLocal<WDContexte>()
	{
		@Override
		protected WDContexte initialValue()
		{
			return new WDContexte();
		}
	};

	/**
	 * Shared by all threads, so every access locks the map.
	 */
	private static final HashMap<Class, Object> contextesModules = new HashMap<Class, Object>();

	public static WDContexte getContexte()
	{
		return contextes.get();
	}

	/**
	 * Retourne le contexte du module du type donné, null s'il n'a pas été créé.
	 */
	public static Object getContexte(Class c)
	{
		synchronized (contextesModules)
		{
			return contextesModules.get(c);
		}
	}

	/**
	 * Retourne le contexte du module du type donné, créé au premier appel par le module qui le
	 * fournit (déclaré pour java.util.ServiceLoader).
	 */
	public static Object getOrCreateContexte(Class c)
	{
		synchronized (contextesModules)
		{
			Object contexte = contextesModules.get(c);
			if (contexte == null)
			{
				java.util.Iterator fournisseurs = java.util.ServiceLoader.load(c).iterator();
				// With no provider, null is returned and nothing is cached, so the next call
				// searches again.
				if (fournisseurs.hasNext())
				{
					contexte = fournisseurs.next();
					contextesModules.put(c, contexte);
				}
			}
			return contexte;
		}
	}
}
