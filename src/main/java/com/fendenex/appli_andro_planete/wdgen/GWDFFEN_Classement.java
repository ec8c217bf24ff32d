/*
 * Builds a full-screen standings screen with the same layout as the calendar screen: a
 * "Classement" title label, a home icon that opens the home window, a refresh icon that reloads
 * the embedded HTML field, an HTML field pointed at a remote standings page, and a main menu whose
 * quit option closes the window and then runs the predefined quit action. creerChamps builds the
 * controls and initialiserObjet must come after it, because it configures each control and
 * registers it with the window. Inner control classes reach their window through
 * GWDFFEN_Classement.this.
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

@SuppressWarnings("unused")
public class GWDFFEN_Classement extends WDFenetre
{
	/**
	 * Header label showing the screen title; it registers no event listeners.
	 */
	class GWDLIB_SansNom1 extends WDLibelle
	{
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Attaches the label to this window instance through the outer-class reference.
			setFenetre(GWDFFEN_Classement.this.getWDFenetreThis());
			setQuid(2372660807664164956L);
			setChecksum("641583139");
			setNom("LIB_SansNom1");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaine("0"));
			setLibelle("Classement");
			setNote("");
			setEtatInitial(0);
			// Covers x 61 to 162 (61 + 101) and y 10 to 31, to the right of the home icon, whose
			// right edge is at x 38.
			setPositionInitiale(61,10);
			setTailleInitiale(101,21);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(0);
			setAncrage(0);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(1);
			setTauxAncrage(1000,1000,1000,1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(16777215,-1,creerPolice("Arial Narrow",-9,1),3);
			// Calls the empty activerEcoute override below, so the label listens for nothing.
			activerEcoute();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Top-left home icon whose left click goes back to the home window.
	 */
	class GWDIMG_SansNom1 extends WDImage
	{
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Classement.this.getWDFenetreThis());
			setQuid(2372660807664230492L);
			setChecksum("641650955");
			setNom("IMG_SansNom1");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setCouleurFond(-1);
			setEtatInitial(0);
			setPositionInitiale(10,11);
			setTailleInitiale(28,23);
			setValeurInitiale("C:\\Mes Projets Mobile\\Appli_Andro_Planete\\ico_home.png");
			setPlan(0);
			setAncrage(0);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(2);
			setTauxAncrage(1000,1000,1000,1000);
			setTransparence(1);
			setParamImage(6,0,true,100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(16777215,creerPolice("Droid Sans",-9,0),0);
			activerEcoute();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// After the base click handling, opens through ouvreFille the home window instance
			// held by the shared project object ms_Project.
			WDAPIFenetre.ouvreFille(GWDPAppli_Andro_Planete.ms_Project.mWD_FEN_Accueil);
		}

		@Override
		public void activerEcoute()
		{
			// Enables click delivery; this is the last call in initialiserObjet, once all
			// properties are in place.
			activerEcouteurClic();
		}
	}

	class GWDIMG_SansNom2 extends WDImage
	{
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Classement.this.getWDFenetreThis());
			setQuid(2372660807664296028L);
			setChecksum("641716491");
			setNom("IMG_SansNom2");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setCouleurFond(-1);
			setEtatInitial(0);
			// Right-edge icon spanning x 287 to 306 (287 + 19), within the 320-pixel width.
			setPositionInitiale(287,10);
			setTailleInitiale(19,25);
			setValeurInitiale("C:\\Mes Projets Mobile\\Appli_Andro_Planete\\ico_refresh.png");
			setPlan(0);
			setAncrage(0);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(3);
			setTauxAncrage(1000,1000,1000,1000);
			setTransparence(1);
			setParamImage(6,0,true,100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(16777215,creerPolice("Droid Sans",-9,0),0);
			activerEcoute();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Works on the enclosing window's mWD_HTM_Articles, read when the click happens, with
			// 3 passed unchanged as the second argument.
			WDAPIHTML.htmlNavigue(mWD_HTM_Articles,3);
		}

		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}

	/**
	 * Browser field filling the body of the screen with the remote standings page.
	 */
	class GWDHTM_Articles extends WDChampHTML
	{
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		@Override
		public void init()
		{
			super.init();
			// Assigns the page address after the base init; the initial value set in
			// initialiserObjet is empty, so in this file the field gets its content only here.
			setValeur("http://www.sports-club.example/android/classement.php");
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Classement.this.getWDFenetreThis());
			setQuid(2372660807664361564L);
			setChecksum("641788867");
			setNom("HTM_Articles");
			setType(23);
			setLibelle("HTML");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(0,57);
			// Covers y 57 to 451 (57 + 394) and x 0 to 319; the header controls all sit above y
			// 57.
			setTailleInitiale(319,394);
			setValeurInitiale("");
			setPlan(0);
			setAncrage(0);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(4);
			setTauxAncrage(1000,1000,1000,1000);
			setSecuriteHTML(true);
			setPresenceLibelle(false);
			setStyleLibelle(0,creerPolice("MS Shell Dlg",-6,0),0);
			activerEcoute();
		}

		/**
		 * Empty override, so the HTML field registers no listener itself.
		 */
		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Main menu with a single quit option.
	 */
	class GWDM_Menu extends WDMenuPrincipal
	{
		class GWDMOPT_Quitter extends WDOptionMenu
		{
			public GWDMOPT_Quitter(boolean bActif)
			{
				// Passes bActif and a fixed true to the base option constructor.
				super(bActif,true);
			}

			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Classement.this.getWDFenetreThis());
				// Ties the option to its owning menu instance, so it is initialised by that menu.
				setConteneurMenu(GWDM_Menu.this);
				setQuid(2372660807664492636L);
				setNom("OPT_Quitter");
				setType(40001);
				setLibelle("");
				setEtat(0);
				setImage("C:\\Mes Projets Mobile\\Appli_Andro_Planete\\IOS01660b.gif");
				setVisible(true);
				setCochee(false);
				setNumero(2);
				activerEcoute();
			}

			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				WDAPIFenetre.ferme();
				// Runs after the window is closed and receives a false flag and the French
				// confirmation question.
				WDActionPredefinie.executeActionPredefinie(WDActionPredefinie.ACTION_QUITTER,new WDObjet[] {new WDBooleen(false), new WDChaine("Confirmez-vous la sortie de l'application ?")});
			}
		}

		/**
		 * Instantiated along with the menu in creerChamps; its properties are set later, by
		 * initialiserSousObjets.
		 */
		public GWDMOPT_Quitter mWD_OPT_Quitter = new GWDMOPT_Quitter(true);

		@Override
		public void initialiserSousObjets()
		{
			// Configures the option before ajouterMenu attaches it; this override does not call
			// super.initialiserSousObjets.
			mWD_OPT_Quitter.initialiserObjet();
			ajouterMenu(mWD_OPT_Quitter);
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Classement.this.getWDFenetreThis());
			setNom("_Menu");
			setType(40001);
			setStyleOptionRepos(-150994944,-16777215,WDAbstractChamp.creerPolice("Tahoma",-11,0));
			setStyleOptionSurvol(-150994944,-16777215,WDAbstractChamp.creerPolice("Tahoma",-11,0));
			// Called last so the option attaches to a menu already bound to this window.
			initialiserSousObjets();
		}
	}

	public GWDLIB_SansNom1 mWD_LIB_SansNom1;
	public GWDIMG_SansNom1 mWD_IMG_SansNom1;
	public GWDIMG_SansNom2 mWD_IMG_SansNom2;
	public GWDHTM_Articles mWD_HTM_Articles;
	public GWDM_Menu mWD__Menu;

	/**
	 * Activity wrapper without a window of its own; getFenetre returns the instance stored on
	 * ms_Project.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		protected WDFenetre getFenetre()
		{
			return GWDPAppli_Andro_Planete.ms_Project.mWD_FEN_Classement;
		}
	}

	/**
	 * Fixed style answers: maximised, no title bar, system bar shown and no automatic scroll bars.
	 */
	@Override
	public boolean isMaximisee()
	{
		return true;
	}

	@Override
	public boolean isAvecBarreDeTitre()
	{
		return false;
	}

	@Override
	public boolean isAvecBarreSysteme()
	{
		return true;
	}

	@Override
	public boolean isAvecAscenseurAuto()
	{
		return false;
	}

	@Override
	public void activerEcoute()
	{
	}

	@Override
	protected void creerChamps()
	{
		mWD_LIB_SansNom1 = new GWDLIB_SansNom1();
		mWD_IMG_SansNom1 = new GWDIMG_SansNom1();
		mWD_IMG_SansNom2 = new GWDIMG_SansNom2();
		mWD_HTM_Articles = new GWDHTM_Articles();
		mWD__Menu = new GWDM_Menu();
	}

	@Override
	public void initialiserObjet()
	{
		setQuid(2372660807663968348L);
		setChecksum("646535172");
		setNom("FEN_Classement");
		setType(1);
		setMenuContextuelSysteme();
		setNote("");
		setCouleur(0);
		setCouleurFond(1181391);
		setPositionInitiale(0,0);
		// Design height is 483, three more than the calendar screen, which leaves 32 pixels below
		// the HTML field's bottom at y 451.
		setTailleInitiale(320,483);
		setTitre("");
		setTailleMin(-1,-1);
		setTailleMax(20000,20000);
		setVisibleInitial(true);
		setPersistant(true);
		setGFI(true);
		setImageFond("C:\\Mes Projets Mobile\\Appli_Andro_Planete\\fond_page.jpg",1,0,1);
		// The window's activerEcoute is empty, so nothing is registered here; the icons register
		// their click listeners themselves.
		activerEcoute();
		// Each control is configured before it is registered, under the name it gave itself; the
		// menu goes through ajouterMenuPrincipal.
		mWD_LIB_SansNom1.initialiserObjet();
		ajouter("LIB_SansNom1",mWD_LIB_SansNom1);
		mWD_IMG_SansNom1.initialiserObjet();
		ajouter("IMG_SansNom1",mWD_IMG_SansNom1);
		mWD_IMG_SansNom2.initialiserObjet();
		ajouter("IMG_SansNom2",mWD_IMG_SansNom2);
		mWD_HTM_Articles.initialiserObjet();
		ajouter("HTM_Articles",mWD_HTM_Articles);
		mWD__Menu.initialiserObjet();
		ajouterMenuPrincipal(mWD__Menu);
	}
}
