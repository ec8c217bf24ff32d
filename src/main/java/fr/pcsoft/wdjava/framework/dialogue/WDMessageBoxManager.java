package fr.pcsoft.wdjava.framework.dialogue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import fr.pcsoft.wdandroid.util.DismissListener;
import fr.pcsoft.wdandroid.util.MessageLoop;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;

/**
 * Affichage des boîtes de message (information, erreur, question) sur l'activité en cours.
 */
public class WDMessageBoxManager
{
	private static WDMessageBoxManager instance = null;

	public static WDMessageBoxManager getInstance()
	{
		if (instance == null)
			instance = new WDMessageBoxManager();
		return instance;
	}

	/**
	 * Affiche un message qui n'attend pas de réponse (un seul bouton OK).
	 * @param message texte affiché.
	 * @param type type du message (0 : information, sinon erreur ou avertissement).
	 */
	public void afficherMessage(String message, int type)
	{
		Activity activite = ActivityHolder.getActivity();
		// Shown without waiting: the call returns at once.
		creerDialogue(activite, type, message, new String[] { activite.getString(android.R.string.ok) }, null).show();
	}

	/**
	 * Affiche une boîte de message. Quand elle propose un choix, attend que l'utilisateur la ferme.
	 * <br>Sans bouton donné, le type 2 est une question Non/Oui ; les autres types n'ont qu'un bouton OK.
	 * @param type type du message (0 : information, 2 : question, sinon erreur ou avertissement).
	 * @param message texte affiché.
	 * @param boutons libellés des boutons (vide : boutons du type).
	 * @param defaut réponse retournée si la boîte est fermée sans choix.
	 * @return l'indice du bouton choisi (question : 0 = non, 1 = oui).
	 */
	public int afficherDialogue(int type, String message, String[] boutons, int defaut)
	{
		Activity activite = ActivityHolder.getActivity();
		if (boutons == null || boutons.length == 0)
		{
			// Type 2 buttons are ordered No then Yes so that index 1 means yes.
			boutons = (type == 2)
					? new String[] { activite.getString(android.R.string.no), activite.getString(android.R.string.yes) }
					: new String[] { activite.getString(android.R.string.ok) };
		}
		// With a single button there is no choice to wait for, so the box is shown and 0 returned
		// at once.
		if (boutons.length < 2)
		{
			creerDialogue(activite, type, message, boutons, null).show();
			return 0;
		}
		// One-element arrays let the click listener store a value that this method reads after the
		// loop.
		final int[] reponse = new int[] { defaut };
		AlertDialog dialogue = creerDialogue(activite, type, message, boutons, reponse);
		// Boucle de messages jusqu'à la fermeture de la boîte de dialogue
		final int[] tabIdMessage = new int[] { MessageLoop.nextMessageId() };
		dialogue.setOnDismissListener(new DismissListener(tabIdMessage));
		dialogue.show();
		MessageLoop.loopUntilMessage(0L, tabIdMessage[0], true, null);
		// Still defaut unless a button or list item was clicked.
		return reponse[0];
	}

	/**
	 * Affiche une boîte de message (voir {@link #afficherDialogue(int, String, String[], int)}).
	 */
	public int showMessage(int type, String message, String[] boutons, int defaut)
	{
		return afficherDialogue(type, message, boutons, defaut);
	}

	/**
	 * Construit la boîte : le dernier bouton est le bouton positif, le premier le négatif,
	 * le deuxième de trois le neutre ; au-delà de trois boutons, ils sont proposés en liste.
	 * @param reponse reçoit l'indice du bouton choisi (null : pas de choix attendu).
	 */
	private AlertDialog creerDialogue(Activity activite, int type, String message, String[] boutons, final int[] reponse)
	{
		final int nbBoutons = boutons.length;
		DialogInterface.OnClickListener ecouteur = new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				// Boxes that expect no answer ignore clicks.
				if (reponse == null)
					return;
				switch (which)
				{
				case DialogInterface.BUTTON_POSITIVE:
					reponse[0] = nbBoutons - 1;
					break;
				case DialogInterface.BUTTON_NEGATIVE:
					reponse[0] = 0;
					break;
				case DialogInterface.BUTTON_NEUTRAL:
					reponse[0] = 1;
					break;
				// List items, used beyond three buttons, report their own index.
				default:
					reponse[0] = which;
				}
			}
		};
		AlertDialog.Builder builder = new AlertDialog.Builder(activite);
		builder.setIcon(type == 0 ? android.R.drawable.ic_dialog_info : android.R.drawable.ic_dialog_alert);
		// A box awaiting a choice cannot be cancelled by Back or an outside touch, so it closes
		// only through a button or item.
		builder.setCancelable(reponse == null);
		if (nbBoutons > 3)
		{
			builder.setTitle(message);
			builder.setItems(boutons, ecouteur);
		}
		else
		{
			builder.setMessage(message);
			// With {"No","Yes"}: Yes is positive (index 1), No negative (index 0). With {a,b,c}: c
			// is positive (2), a negative (0), b neutral (1).
			builder.setPositiveButton(boutons[nbBoutons - 1], ecouteur);
			if (nbBoutons > 1)
				builder.setNegativeButton(boutons[0], ecouteur);
			if (nbBoutons > 2)
				builder.setNeutralButton(boutons[1], ecouteur);
		}
		return builder.create();
	}
}
