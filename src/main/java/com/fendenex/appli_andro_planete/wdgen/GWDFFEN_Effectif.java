/*
 * Defines a full-screen window holding a text label, two clickable images, an HTML view and a main
 * menu with a single quit option. creerChamps builds the control objects, and initialiserObjet
 * then sets the window's own properties before initializing each control and registering it by
 * name, so creerChamps must run first or the control fields are still null. The home image opens
 * the FEN_Accueil window held by the shared project instance, the refresh image calls htmlNavigue
 * on the HTML view, and the quit option closes the window and then runs the quit action.
 */
package com.fendenex.appli_andro_planete.wdgen;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIHTML;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractChamp;
import fr.pcsoft.wdjava.framework.ihm.WDChampHTML;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.action.WDActionPredefinie;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuPrincipal;
import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;

public class GWDFFEN_Effectif extends WDFenetre
{
	/**
	 * Menu owning the one quit option; initialiserObjet sets the menu's own style first and ends
	 * by calling initialiserSousObjets, so the option is configured and added only after the menu
	 * itself is set up.
	 */
	class GWDM_Menu extends WDMenuPrincipal
	{
		// Description des sous-objets
		class GWDMOPT_Quitter extends WDOptionMenu
		{
			/**
			 * The dynamic flag goes straight to the superclass with true as the second argument;
			 * the field below always creates the option with true.
			 */
			public GWDMOPT_Quitter(boolean ab_OptionDynamique)
			{
				super(ab_OptionDynamique, true);
			}
			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// The window and the containing menu are reached through the enclosing instances,
				// which is why the option is an inner class of both.
				setFenetre(getWDFenetreThis());
				setConteneurMenu(GWDM_Menu.this);
				setQuid(3448154097911686509L);
				setNom("OPT_Quitter");
				setType(40001);
				setLibelle("");
				setEtat(0);
				setImage("C:\\Mes Projets Mobile\\Appli_Andro_Planete\\IOS01660b.gif");
				setVisible(true);
				setCochee(false);
				setNumero(2);
				// Listening is switched on as the last setup step, after every property has been
				// set; it enables the selectionOptionMenu handler below.
				activerEcoute();
			}
			public void selectionOptionMenu()
			{
				// The base handling runs before the window is closed and the quit action starts.
				super.selectionOptionMenu();
				// Closes this window first, then runs the quit action with a false flag and an
				// exit confirmation message as its arguments.
				WDAPIFenetre.ferme();
				WDActionPredefinie.executeActionPredefinie(WDActionPredefinie.ACTION_QUITTER, new WDObjet[]{new WDBooleen(false),new WDChaine("Confirmez-vous la sortie de l'application ?")});
			}
		}

		/**
		 * Created together with the menu but left unconfigured until initialiserSousObjets runs.
		 */
		public GWDMOPT_Quitter mWD_OPT_Quitter=new GWDMOPT_Quitter(true);
		public void initialiserSousObjets()
		{
			// The option is initialized before it is added, so the menu never holds an
			// unconfigured option.
			mWD_OPT_Quitter.initialiserObjet();
			ajouterMenu(mWD_OPT_Quitter);
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(getWDFenetreThis());
			setNom("_Menu");
			setType(40001);
			setStyleOptionRepos(-150994944, -16777215, WDAbstractChamp.creerPolice("Tahoma", -11.0, 0));
			setStyleOptionSurvol(-150994944, -16777215, WDAbstractChamp.creerPolice("Tahoma", -11.0, 0));
			initialiserSousObjets();
		}
	}
	/**
	 * HTML view whose activerEcoute is empty, so it registers no event listeners of its own.
	 */
	class GWDHTM_Articles extends WDChampHTML
	{
		public void activerEcoute()
		{
		}
		public void init()
		{
			super.init();
			// The page address is set here in init, while initialiserObjet sets an empty initial
			// value.
			setValeur("http://www.sport-actu.example/android/effectif.php");
		}
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(getWDFenetreThis());
			setQuid(2372640264819467594L);
			setChecksum("625466882");
			setNom("HTM_Articles");
			setType(23);
			setLibelle("HTML");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(0);
			// At y 57 the view sits below the header row, whose lowest control, the refresh image
			// at y 10 with height 25, ends at y 35.
			setPositionInitiale(0, 57);
			setTailleInitiale(319, 394);
			setValeurInitiale("");
			setPlan(0);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(4);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setSecuriteHTML(true);
			setPresenceLibelle(false);
			setStyleLibelle(0, creerPolice("MS Shell Dlg", -6.0, 0), 0);
			activerEcoute();
		}
	}
	class GWDIMG_SansNom1 extends WDImage
	{
		/**
		 * Home image: base click handling runs first, then FEN_Accueil opens as a child window
		 * through the static project instance, which must still be non-null.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDAPIFenetre.ouvreFille(GWDPAppli_Andro_Planete.ms_Project.mWD_FEN_Accueil);
		}
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(getWDFenetreThis());
			setQuid(2372639517493411925L);
			setChecksum("623713703");
			setNom("IMG_SansNom1");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setCouleurFond(-1);
			setEtatInitial(0);
			setPositionInitiale(10, 11);
			setTailleInitiale(28, 23);
			setValeurInitiale("C:\\Mes Projets Mobile\\Appli_Andro_Planete\\ico_home.png");
			setPlan(0);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(2);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setTransparence(1);
			setParamImage(6, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0, 0), 0);
			activerEcoute();
		}
	}
	class GWDIMG_SansNom2 extends WDImage
	{
		/**
		 * Refresh image: acts on the enclosing window's mWD_HTM_Articles field and passes 3 to
		 * htmlNavigue unchanged.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDAPIHTML.htmlNavigue(mWD_HTM_Articles, 3);
		}
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(getWDFenetreThis());
			setQuid(2372640062955302460L);
			setChecksum("624757773");
			setNom("IMG_SansNom2");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setCouleurFond(-1);
			setEtatInitial(0);
			// With x 287 and width 19, the image ends at x 306, inside the window's 320-pixel
			// width.
			setPositionInitiale(287, 10);
			setTailleInitiale(19, 25);
			setValeurInitiale("C:\\Mes Projets Mobile\\Appli_Andro_Planete\\ico_refresh.png");
			setPlan(0);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(3);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setTransparence(1);
			setParamImage(6, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0, 0), 0);
			activerEcoute();
		}
	}
	/**
	 * Static label showing "Effectif"; its activerEcoute is empty, so it reacts to no events.
	 */
	class GWDLIB_SansNom1 extends WDLibelle
	{
		public void activerEcoute()
		{
		}
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(getWDFenetreThis());
			setQuid(3448154334135073789L);
			setChecksum("951226222");
			setNom("LIB_SansNom1");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaine("0"));
			setLibelle("Effectif");
			setNote("");
			setEtatInitial(0);
			setPositionInitiale(61, 10);
			setTailleInitiale(73, 21);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(0);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(1);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(16777215, -1, creerPolice("Arial Narrow", -9.0, 1), 3);
			activerEcoute();
		}
	}
	/**
	 * These control fields stay null until creerChamps assigns them.
	 */
	public GWDIMG_SansNom1 mWD_IMG_SansNom1;
	public GWDIMG_SansNom2 mWD_IMG_SansNom2;
	public GWDLIB_SansNom1 mWD_LIB_SansNom1;
	public GWDHTM_Articles mWD_HTM_Articles;

	public GWDM_Menu mWD__Menu;
	protected void creerChamps()
	{
		mWD_LIB_SansNom1 = new GWDLIB_SansNom1();
		mWD_IMG_SansNom1 = new GWDIMG_SansNom1();
		mWD_IMG_SansNom2 = new GWDIMG_SansNom2();
		mWD_HTM_Articles = new GWDHTM_Articles();
		mWD__Menu = new GWDM_Menu();
	}
	/**
	 * Window flags: no automatic scroll bars, no title bar, system bar shown, window opened
	 * maximized.
	 */
	public boolean isAvecAscenseurAuto()
	{
		return false;
	}
	public boolean isAvecBarreDeTitre()
	{
		return false;
	}
	public boolean isAvecBarreSysteme()
	{
		return true;
	}
	public boolean isMaximisee()
	{
		return true;
	}
	public void activerEcoute()
	{
	}
	/**
	 * Configures the window itself, then initializes each control and registers it under the same
	 * string it gives setNom.
	 */
	public void initialiserObjet()
	{
		setQuid(3448154097910769005L);
		setChecksum("955241304");
		setNom("FEN_Effectif");
		setType(1);
		setMenuContextuelSysteme();
		setNote("");
		setCouleur(0);
		setCouleurFond(1181391);
		setPositionInitiale(0, 0);
		setTailleInitiale(320, 480);
		setTitre("");
		setTailleMin(-1, -1);
		setTailleMax(20000, 20000);
		setVisibleInitial(true);
		setPersistant(true);
		setGFI(true);
		setImageFond("C:\\Mes Projets Mobile\\Appli_Andro_Planete\\fond_page.jpg", 1, 0, 1);
		activerEcoute();
		mWD_LIB_SansNom1.initialiserObjet();
		ajouter("LIB_SansNom1",mWD_LIB_SansNom1);
		mWD_IMG_SansNom1.initialiserObjet();
		ajouter("IMG_SansNom1",mWD_IMG_SansNom1);
		mWD_IMG_SansNom2.initialiserObjet();
		ajouter("IMG_SansNom2",mWD_IMG_SansNom2);
		mWD_HTM_Articles.initialiserObjet();
		ajouter("HTM_Articles",mWD_HTM_Articles);
		mWD__Menu.initialiserObjet();
		// The menu is attached through ajouterMenuPrincipal instead of ajouter, unlike the other
		// controls.
		ajouterMenuPrincipal(mWD__Menu);
	}
	/**
	 * The activity returns the window instance owned by the project singleton instead of building
	 * a new one, so the activity and the project share one window object.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		protected WDFenetre getFenetre()
		{
			return GWDPAppli_Andro_Planete.ms_Project.mWD_FEN_Effectif;
		}
	}
}
