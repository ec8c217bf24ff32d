package fr.pcsoft.wdjava.framework.projet;

import android.app.Activity;
import android.content.res.Resources;

import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;
import fr.pcsoft.wdjava.framework.log.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Propriétés du projet, lues dans les ressources brutes de l'application.
 */
public class WDPropManager
{
	public static enum PropType
	{
		/**
		 * Propriétés de génération (ressource raw/build_info).
		 */
		BUILD("build_info");

		private final String nomRessource;
		private Properties proprietes = null;

		private PropType(String nomRessource)
		{
			this.nomRessource = nomRessource;
		}

		/**
		 * Retourne les propriétés, lues à la première demande faite quand l'application a une activité.
		 */
		public synchronized Properties getProperties()
		{
			if (proprietes != null)
				return proprietes;
			Activity activite = ActivityHolder.getActivity();
			// Without an activity, an empty set is returned but not kept, so a later call can
			// still read the resource.
			if (activite == null)
				return new Properties();
			proprietes = new Properties();
			Resources res = activite.getResources();
			int id = res.getIdentifier(nomRessource, "raw", activite.getPackageName());
			// A missing resource leaves the empty set cached for good.
			if (id != 0)
			{
				try
				{
					InputStream in = res.openRawResource(id);
					try
					{
						proprietes.load(in);
					}
					finally
					{
						in.close();
					}
				}
				catch (IOException e)
				{
					// On a read error, whatever was loaded so far stays cached; the error is only
					// logged.
					Logger.logException(nomRessource, e);
				}
			}
			return proprietes;
		}
	}
}
