package fr.pcsoft.wdjava.framework.projet;

import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ressource.ResourceLoader;

import java.io.File;
import java.util.LinkedHashMap;

/**
 * Projet en cours d'exécution : ses fenêtres, ses ressources, ses langues. La classe générée du
 * projet en dérive ; sa création en fait l'instance du projet.
 */
public abstract class WDProjet
{
	private static WDProjet instance = null;

	/**
	 * Fenêtres du projet, par nom (en minuscules).
	 */
	private final LinkedHashMap<String, WDFenetre> fenetres = new LinkedHashMap<String, WDFenetre>();
	private int[] langues = new int[0];
	private int langueCourante = 0;
	private String[] nomsCollectionProcedure = new String[0];
	private String nom = "";
	private String description = "";
	private String[] arguments = new String[0];

	protected WDProjet()
	{
		// The last project built becomes the instance; getInstance returns null before any project
		// is built.
		instance = this;
	}

	public static WDProjet getInstance()
	{
		return instance;
	}

	/**
	 * Retourne le package racine des classes générées du projet.
	 */
	public abstract String getPackageRacine();

	public void ajouterFenetre(String nom, WDFenetre fenetre)
	{
		// Names are lowercased, so lookups ignore case. Adding the same name again, in any case,
		// replaces the earlier window.
		fenetres.put(nom.toLowerCase(), fenetre);
	}

	/**
	 * Associe un chemin de fichier de conception à la ressource qui le remplace dans l'application.
	 */
	public void ajouterFichierAssocie(String chemin, int idRessource)
	{
		ResourceLoader.registerResourceId(chemin, idRessource);
	}

	public void setLangueProjet(int[] langues, int langueCourante)
	{
		this.langues = langues;
		this.langueCourante = langueCourante;
	}

	public int getLangueCourante()
	{
		return langueCourante;
	}

	public void setNomCollectionProcedure(String[] noms)
	{
		nomsCollectionProcedure = noms;
	}

	public String[] getNomCollectionProcedure()
	{
		return nomsCollectionProcedure;
	}

	public void initialiserProjet(String nom, String description, String[] argv)
	{
		this.nom = nom;
		this.description = description;
		this.arguments = argv;
	}

	public String getNom()
	{
		return nom;
	}

	/**
	 * Lance le projet en ouvrant sa première fenêtre.
	 */
	public void lancerProjet(String nomFenetre)
	{
		((WDFenetre) getFenetre(nomFenetre, true)).ouvrir();
	}

	/**
	 * Retourne la fenêtre du projet de ce nom (null si le projet n'en a pas).
	 */
	public Object getFenetre(String nom, boolean charger)
	{
		// An unknown name gives null. The lookup ignores case.
		return fenetres.get(nom.toLowerCase());
	}

	/**
	 * Termine l'application : les activités de toutes les fenêtres ouvertes se terminent.
	 */
	public void terminerApplication()
	{
		// Windows are visited in the order they were added; closed ones are skipped.
		for (WDFenetre fenetre : fenetres.values())
		{
			if (fenetre.estOuverte())
				fenetre.ferme(true, true, null);
		}
	}

	/**
	 * Fichier où écrire les erreurs de génération : aucun n'est donné au lancement.
	 */
	public File getFichierErrWL()
	{
		return null;
	}

	public String getFormatMasqueDate()
	{
		return "JJ/MM/AAAA";
	}

	public String getFormatMasqueHeure()
	{
		return "HH:mm";
	}

	/**
	 * Noms des mois propres au projet : null, ceux de la langue sont pris.
	 */
	public String getMoisAnnee()
	{
		return null;
	}

	/**
	 * Noms des jours propres au projet : null, ceux de la langue sont pris.
	 */
	public String getJourSemaine()
	{
		return null;
	}

	/**
	 * Titre de la prochaine fenêtre ouverte, montré par le sablier : aucun.
	 */
	public String getTitreSuivant()
	{
		return "";
	}
}
