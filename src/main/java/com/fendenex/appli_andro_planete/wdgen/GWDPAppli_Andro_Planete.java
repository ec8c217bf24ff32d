/*
 * Holds the one project instance in a static field and configures its language and procedure
 * collections when the class loads. Its constructor registers each of six window instances by name
 * and pairs local image paths with packaged drawable resource ids. main initializes the project
 * and then launches FEN_Accueil, and WDLanceur calls main with an empty argument array.
 */
package com.fendenex.appli_andro_planete.wdgen;

import com.fendenex.appli_andro_planete.R;

import fr.pcsoft.wdandroid.WDAbstractLanceur;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

public class GWDPAppli_Andro_Planete extends WDProjet
{
	/**
	 * Static initializers run in textual order, so this instance already exists when the static
	 * block below configures it.
	 */
	public static GWDPAppli_Andro_Planete ms_Project = new GWDPAppli_Andro_Planete();
	static
	{
		ms_Project.setLangueProjet(new int[]{ 1 }, 1);
		ms_Project.setNomCollectionProcedure(new String[0]);
	}
	// Description des fenetres filles du projet
	public GWDFFEN_Effectif mWD_FEN_Effectif = new GWDFFEN_Effectif();
	/**
	 * Each window getter calls verifierOuverte on its window before returning it.
	 */
	public GWDFFEN_Effectif getFEN_Effectif()
	{
		mWD_FEN_Effectif.verifierOuverte();
		return mWD_FEN_Effectif;
	}
	public GWDFFEN_Breves mWD_FEN_Breves = new GWDFFEN_Breves();
	public GWDFFEN_Breves getFEN_Breves()
	{
		mWD_FEN_Breves.verifierOuverte();
		return mWD_FEN_Breves;
	}
	public GWDFFEN_Articles mWD_FEN_Articles = new GWDFFEN_Articles();
	public GWDFFEN_Articles getFEN_Articles()
	{
		mWD_FEN_Articles.verifierOuverte();
		return mWD_FEN_Articles;
	}
	public GWDFFEN_Calendrier mWD_FEN_Calendrier = new GWDFFEN_Calendrier();
	public GWDFFEN_Calendrier getFEN_Calendrier()
	{
		mWD_FEN_Calendrier.verifierOuverte();
		return mWD_FEN_Calendrier;
	}
	public GWDFFEN_Classement mWD_FEN_Classement = new GWDFFEN_Classement();
	public GWDFFEN_Classement getFEN_Classement()
	{
		mWD_FEN_Classement.verifierOuverte();
		return mWD_FEN_Classement;
	}
	public GWDFFEN_Accueil mWD_FEN_Accueil = new GWDFFEN_Accueil();
	public GWDFFEN_Accueil getFEN_Accueil()
	{
		mWD_FEN_Accueil.verifierOuverte();
		return mWD_FEN_Accueil;
	}
	public GWDPAppli_Andro_Planete()
	{
		// These registration names are the ones other code looks windows up by; the "FEN_Accueil"
		// passed to lancerProjet in main has to match the name registered here.
		ajouterFenetre("FEN_Effectif",mWD_FEN_Effectif);
		ajouterFenetre("FEN_Breves",mWD_FEN_Breves);
		ajouterFenetre("FEN_Articles",mWD_FEN_Articles);
		ajouterFenetre("FEN_Calendrier",mWD_FEN_Calendrier);
		ajouterFenetre("FEN_Classement",mWD_FEN_Classement);
		ajouterFenetre("FEN_Accueil",mWD_FEN_Accueil);
		// Pairs each image path that window settings refer to with the drawable resource packaged
		// in the app.
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\APPLI_ANDRO_PLANETE\\ICO_EFFECTIF.PNG",R.drawable.ico_effectif_6);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\APPLI_ANDRO_PLANETE\\ICO_CLASSEMENT.PNG",R.drawable.ico_classement_5);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\APPLI_ANDRO_PLANETE\\ICO_CALENDAR.PNG",R.drawable.ico_calendar_4);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\APPLI_ANDRO_PLANETE\\ICO_BREVE.PNG",R.drawable.ico_breve_3);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\APPLI_ANDRO_PLANETE\\FOND_ACCUEIL.JPG",R.drawable.fond_accueil_2);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\APPLI_ANDRO_PLANETE\\EXIT.PNG",R.drawable.exit_1);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\APPLI_ANDRO_PLANETE\\ICO_UNE2.PNG",R.drawable.ico_une2_7);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\APPLI_ANDRO_PLANETE\\FOND_PAGE.JPG",R.drawable.fond_page_8);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\APPLI_ANDRO_PLANETE\\ICO_HOME.PNG",R.drawable.ico_home_9);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\APPLI_ANDRO_PLANETE\\ICO_REFRESH.PNG",R.drawable.ico_refresh_10);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\APPLI_ANDRO_PLANETE\\IOS01660B.GIF",R.drawable.ios01660b_11);
	}
	public String getVersionApplication()
	{
		return "1.0.0.0";
	}
	public String getNomApplication()
	{
		return "Sport-Actu";
	}
	public String getPackageRacine()
	{
		return "com.fendenex.appli_andro_planete";
	}
	public int getIdIconeApplication()
	{
		return R.drawable.ico_final_0;
	}
	protected static void GWDPAppli_Andro_Planete_InitProjet(String[] argv)
	{
		ms_Project.initialiserProjet("Appli_Andro_Planete","Application Android", argv);
		
	}
	/**
	 * Sets the shared instance to null; after this, code that reads ms_Project, such as the home
	 * image click or WDActiviteFenetre.getFenetre, dereferences null.
	 */
	protected static void GWDPAppli_Andro_Planete_TermineProjet()
	{
		ms_Project = null;
	}
	/**
	 * initialiserProjet has to run before lancerProjet so the project is set up before its first
	 * window opens.
	 */
	public static void main(String[] argv)
	{
		GWDPAppli_Andro_Planete_InitProjet(argv);
		ms_Project.lancerProjet("FEN_Accueil");
		
	}
	/**
	 * Launcher entry point that starts the project through main with no arguments.
	 */
	public static class WDLanceur extends WDAbstractLanceur
	{
		public void main()
		{
			GWDPAppli_Andro_Planete.main(new String[0]);
		}
	}
}
