/*
 * Keeps the current Activity in one static field shared by the whole process; setActivity stores
 * it and getActivity reads it back. getActivityChecked can instead fall back to the UI component
 * of the context's current window. The class also defines request codes and string constants, with
 * the strings built at class load from character arrays.
 */
package fr.pcsoft.wdjava.framework.ihm.activite;

import android.app.Activity;

import fr.pcsoft.wdjava.framework.ihm.Window2;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

public class ActivityHolder
{
	/**
	 * The request codes run from 0x1000 to 0x1006, one per kind of result.
	 */
	public static final int			NOTIF_CHANGEMENT_VISIBILITE_BLUETOOTH=0x1000,
										NOTIF_CAPTURE_IMAGE=0x1001,
										NOTIF_CAPTURE_VIDEO=0x1002,
										NOTIF_SCAN_CODE_BARRE=0x1003,
										NOTIF_FICHE_CONTACT=0x1004,
										NOTIF_SELECTION_CONTACT=0x1005,
										NOTIF_RECONNAISSANCE_VOCALE=0x1006;
	public static final String		EXTRA_CODE_RETOUR=decodeChars(prepareChars("")),
										ACTION_SELECT_CONTACT=decodeChars(prepareChars("")),
										EXTRA_ID_CONTACT=decodeChars(prepareChars("")),
										ACTION_ENCODE=decodeChars(prepareChars("")),
										ACTION_DECODE=decodeChars(prepareChars("")),
										EXTRA_URI_MEDIA=decodeChars(prepareChars("")),
										ACTION_EDIT_CONTACT=decodeChars(prepareChars("")),
										ACTION_RECONNAISSANCE_VOCALE=decodeChars(prepareChars(""));
	// Variables actuelles
	private static Activity				currentActivity=null;

////////////////////////////////////////////////////////////////////////////////////////////////////
	// Retourne l'instance de l'activite
	public static final Activity getActivity()
	{
		return getActivityChecked(false);
	}

////////////////////////////////////////////////////////////////////////////////////////////////////
	// Retourne l'instance de l'activite
	public static final Activity getActivityChecked(boolean fallbackToWindow)
	{
		// Without the flag, the stored activity is returned as it is, even when it is null or
		// finishing. With the flag, a missing or finishing activity is replaced by the current
		// window's component. If there is no window, the stored value is returned anyway.
		if(fallbackToWindow&&(currentActivity==null||currentActivity.isFinishing()))
		{
			Window2 fenetre=WDAppelContexte.getContexte().getFenetreEnCours();
			if(fenetre!=null)
				return (Activity)fenetre.getUIComp();
		}
		return currentActivity;
	}

////////////////////////////////////////////////////////////////////////////////////////////////////
	// Definit l'activite a stocker
	public static final void setActivity(Activity a)
	{
		currentActivity=a;
	}

////////////////////////////////////////////////////////////////////////////////////////////////////
	private static char[] prepareChars(String s)
	{
		char[] a=s.toCharArray();
		char x=0x1D;
		// Only a one-character array is XORed with 0x1D; longer or empty arrays pass through
		// unchanged.
		if(a.length==1)
			a[0]^=x;
		return a;
	}

////////////////////////////////////////////////////////////////////////////////////////////////////
	private static String decodeChars(char[] a)
	{
		char m2='\u0040';
		char s2,xorValue,m1='L';
		int i,n;
		for(i=0,n=a.length,s2='d',xorValue=s2;n>i;++i)
		{
			xorValue=a[i];
			// The key depends on the index modulo 5, so index 5 reuses the key of index 0.
			switch(i%5)
			{
				case 0:
					xorValue^=63;
					break;
				case 1:
					xorValue^=s2;
					break;
				case 2:
					xorValue^=m1;
					break;
				case 3:
					xorValue^=m2;
					break;
				default:
					xorValue^=29;
					break;
			}
			a[i]=xorValue;
		}
		return new String(a).intern();
	}
}
