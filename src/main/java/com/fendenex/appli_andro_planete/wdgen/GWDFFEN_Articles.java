/*
 * Builds the "Articles" screen: a full-size window whose HTML control loads a fixed page when it
 * starts, with two clickable icons and a text label above it and a one-option main menu.
 * creerChamps constructs one instance of each inner control class into the public fields, and
 * initialiserObjet then configures the window, initializes each control and registers it under its
 * name. The inner classes are non-static, so each control reaches its window through
 * GWDFFEN_Articles.this. Taps reach the two image handlers and the menu option, which open the
 * home window, act on the HTML control, or close the window and start the quit action.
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

public class GWDFFEN_Articles extends WDFenetre {
	/**
	 * These fields stay null until creerChamps assigns them, and initialiserObjet and the click
	 * handlers dereference them, so creerChamps must run before either.
	 */
	public GWDHTM_Articles mWD_HTM_Articles;
	public GWDIMG_SansNom1 mWD_IMG_SansNom1;
	public GWDIMG_SansNom2 mWD_IMG_SansNom2;
	public GWDLIB_SansNom1 mWD_LIB_SansNom1;
	public GWDM_Menu mWD__Menu;
	/**
	 * The HTML content area; it takes its page from init rather than from its initial value.
	 */
	class GWDHTM_Articles extends WDChampHTML {
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			 setFenetre(GWDFFEN_Articles.this.getWDFenetreThis());
			 setQuid(2372685748557446441l);
			 setChecksum("659791679");
			 setNom("HTM_Articles");
			 setType( 23 );
			 setLibelle("HTML"); 
			 setMenuContextuelSysteme();
			 setNote("");
			 setNavigable(true);
			 setEtatInitial( 0 );
			 // It sits at (0, 57) and is 319 by 397, so it spans y 57 to 454 inside the 483-high
			 // window, below the icons, which end at y 35 (refresh icon: 10 + 25).
			 setPositionInitiale( 0, 57);
			 setTailleInitiale( 319, 397);
			 // The initial value is empty; the page address is only set later, by init.
			 setValeurInitiale("");
			 setPlan( 0 );
			 setAncrage( 0);
			 setTailleMin( 0, 0);
			 setTailleMax( Integer.MAX_VALUE, Integer.MAX_VALUE);
			 setVisibleInitial( true);
			 setAltitude(4);
			 setTauxAncrage( 1000,1000,1000,1000);
			 setSecuriteHTML(true);
			 setPresenceLibelle(false); 
			 setStyleLibelle( 0, creerPolice( "MS Shell Dlg", -6d, 0 ), 0 );
			// The override below is empty, so this call registers no listener for the HTML
			// control.
			activerEcoute();
		}
		@Override
		public void activerEcoute() {
		}
		@Override
		public void init() {
			super.init();
			// The address is assigned after super.init() returns, so each init of this control
			// points it back at this same fixed page.
			setValeur( "http://www.news-portal.example/android/articles.php" );
		}
	}
	/**
	 * Left-hand icon; clicking it opens the home window.
	 */
	class GWDIMG_SansNom1 extends WDImage {
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			 setFenetre(GWDFFEN_Articles.this.getWDFenetreThis());
			 setQuid(2372685748557315369l);
			 setChecksum("659653767");
			 setNom("IMG_SansNom1");
			 setType( 30001 );
			 setLibelle("");
			 setMenuContextuelSysteme();
			 setNote("");
			 setCouleurFond( -1 );
			 setEtatInitial( 0 );
			 setPositionInitiale( 10, 11);
			 setTailleInitiale( 28, 23);
			 setValeurInitiale("C:\\Mes Projets Mobile\\Appli_Andro_Planete\\ico_home.png");
			 setPlan( 0 );
			 setAncrage( 0);
			 setTailleMin( 0, 0);
			 setTailleMax( Integer.MAX_VALUE, Integer.MAX_VALUE);
			 setVisibleInitial( true);
			 setAltitude(2);
			 setTauxAncrage( 1000,1000,1000,1000);
			 setTransparence( 1 );
			 setParamImage( 6, 0, true, 100 );
			 setZoneClicage( true);
			 setPCodeMultitouch( false);
			 setSymetrie( 0 );
			 setPresenceLibelle(false); 
			 setStyleLibelle( 16777215, creerPolice( "Droid Sans", -9d, 0 ), 0 );
			// The label style is set even though setPresenceLibelle(false) just above means no
			// label is shown.
			activerEcoute();
		}
		@Override
		public void activerEcoute() {
			// Registering the click listener is what lets this image reach clicSurBoutonGauche;
			// the HTML control and the label register nothing.
			activerEcouteurClic();
		}
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			// The target window comes from the shared project object ms_Project, not from this
			// window, and is opened as a child window.
			WDAPIFenetre.ouvreFille(GWDPAppli_Andro_Planete.ms_Project.mWD_FEN_Accueil);
		}
	}
	class GWDIMG_SansNom2 extends WDImage {
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			 setFenetre(GWDFFEN_Articles.this.getWDFenetreThis());
			 setQuid(2372685748557380905l);
			 setChecksum("659719303");
			 setNom("IMG_SansNom2");
			 setType( 30001 );
			 setLibelle("");
			 setMenuContextuelSysteme();
			 setNote("");
			 setCouleurFond( -1 );
			 setEtatInitial( 0 );
			 // Placed at x 287 with width 19, its right edge is 306, which keeps it inside the
			 // 320-wide window.
			 setPositionInitiale( 287, 10);
			 setTailleInitiale( 19, 25);
			 setValeurInitiale("C:\\Mes Projets Mobile\\Appli_Andro_Planete\\ico_refresh.png");
			 setPlan( 0 );
			 setAncrage( 0);
			 setTailleMin( 0, 0);
			 setTailleMax( Integer.MAX_VALUE, Integer.MAX_VALUE);
			 setVisibleInitial( true);
			 setAltitude(3);
			 setTauxAncrage( 1000,1000,1000,1000);
			 setTransparence( 1 );
			 setParamImage( 6, 0, true, 100 );
			 setZoneClicage( true);
			 setPCodeMultitouch( false);
			 setSymetrie( 0 );
			 setPresenceLibelle(false); 
			 setStyleLibelle( 16777215, creerPolice( "Droid Sans", -9d, 0 ), 0 );
			activerEcoute();
		}
		@Override
		public void activerEcoute() {
			activerEcouteurClic();
		}
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			// Hands the window's HTML control to WDAPIHTML.htmlNavigue with the code 3; what that
			// code does is set by that API.
			WDAPIHTML.htmlNavigue(GWDFFEN_Articles.this.mWD_HTM_Articles, 3);
		}
	}
	class GWDLIB_SansNom1 extends WDLibelle {
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			 setFenetre(GWDFFEN_Articles.this.getWDFenetreThis());
			 setQuid(2372685748557249833l);
			 setChecksum("659585951");
			 setNom("LIB_SansNom1");
			 setType( 3 );
			 setTypeSaisie( 0 );
			 setMasqueSaisie(new WDChaine("0"));
			 setLibelle("Articles"); 
			 setNote("");
			 setEtatInitial( 0 );
			 // From x 61 to 162, the label fills the gap between the home icon (10 to 38) and the
			 // right-hand icon (287 to 306).
			 setPositionInitiale( 61, 10);
			 setTailleInitiale( 101, 21);
			 setPlan( 0 );
			 setCadrageHorizontal( 0);
			 setCadrageVertical( 0);
			 setAncrage( 0);
			 setTailleMin( 0, 0);
			 setTailleMax( Integer.MAX_VALUE, Integer.MAX_VALUE);
			 setVisibleInitial( true);
			 setAltitude(1);
			 setTauxAncrage( 1000,1000,1000,1000);
			 setEllipse( 0 );
			 setPresenceLibelle(true); 
			 setStyleLibelle( 16777215, -1, creerPolice("Arial Narrow", -9d, 1), 3 );
			activerEcoute();
		}
		@Override
		public void activerEcoute() {
		}
	}
	class GWDM_Menu extends WDMenuPrincipal {
		/**
		 * The option is built when the menu object is built, passing true as isBarre, so it exists
		 * before initialiserSousObjets uses it.
		 */
		public GWDMOPT_Quitter mWD_OPT_Quitter = new GWDMOPT_Quitter(true);
		class GWDMOPT_Quitter extends WDOptionMenu {
			public GWDMOPT_Quitter(boolean isBarre) {
				super(isBarre,true);
			}
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				 setFenetre(GWDFFEN_Articles.this.getWDFenetreThis());
				 // Links the option back to its owning menu; this needs the GWDM_Menu.this
				 // instance, which is why the option is an inner class.
				 setConteneurMenu(GWDM_Menu.this);
				 setQuid(2372685748557577513l);
				 setNom("OPT_Quitter");
				 setType( 40001 );
				 setLibelle(""); 
				 setEtat( 0 );
				 setImage("C:\\Mes Projets Mobile\\Appli_Andro_Planete\\IOS01660b.gif");
				 setVisible( true);
				 setCochee( false);
				 setNumero(2);
				activerEcoute();
			}
			public void activerEcoute() {
				activerEcouteurSelectionMenu();
			}
			@Override
			public void selectionOptionMenu() {
				super.selectionOptionMenu();
				// The current window is closed first, then the predefined quit action runs with a
				// false flag and a confirmation message as its two arguments.
				WDAPIFenetre.ferme();
				WDActionPredefinie.executeActionPredefinie( WDActionPredefinie.ACTION_QUITTER, new WDObjet[] {
				new WDBooleen(false), 
				new WDChaine("Confirmez-vous la sortie de l'application ?")});
			}
		}
		@Override
		public void initialiserSousObjets() {
			// This does not call super; it only initializes the single option and adds it, and it
			// runs from initialiserObjet below after the menu's own window and styles are set.
			mWD_OPT_Quitter.initialiserObjet();
			ajouterMenu(mWD_OPT_Quitter);
		}
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			 setFenetre(GWDFFEN_Articles.this.getWDFenetreThis());
			 setNom("_Menu");
			 setType( 40001 );
			 setStyleOptionRepos( -150994944, -16777215, WDAbstractChamp.creerPolice( "Tahoma", -11d, 0 ));
			 setStyleOptionSurvol( -150994944, -16777215, WDAbstractChamp.creerPolice( "Tahoma", -11d, 0 ));
			 initialiserSousObjets();
		}
	}
	@Override
	protected void creerChamps() {
		mWD_LIB_SansNom1 = new GWDLIB_SansNom1();
		mWD_IMG_SansNom1 = new GWDIMG_SansNom1();
		mWD_IMG_SansNom2 = new GWDIMG_SansNom2();
		mWD_HTM_Articles = new GWDHTM_Articles();
		mWD__Menu = new GWDM_Menu();
	}
	@Override
	public void initialiserObjet() {
		// Sets the window's own properties first, then initializes and registers each control,
		// then attaches the main menu.
		setQuid(2372685748557053225l);
		setChecksum("664537984");
		setNom("FEN_Articles");
		setType( 1 );
		setMenuContextuelSysteme();
		setNote("");
		setCouleur( 0 );
		setCouleurFond( 1181391 );
		setPositionInitiale( 0, 0);
		// 320 by 483 is the size the controls' positions are laid out against.
		setTailleInitiale( 320, 483);
		setTitre("");
		setTailleMin( -1, -1);
		setTailleMax( 20000, 20000);
		setVisibleInitial( true);
		setPersistant(true);
		setGFI( true);
		setImageFond("C:\\Mes Projets Mobile\\Appli_Andro_Planete\\fond_page.jpg", 1, 0, 1);
		activerEcoute();
		// Each control is initialized before it is added, and the name passed to ajouter matches
		// the one that control gives setNom, so changing one name means changing both.
		mWD_LIB_SansNom1.initialiserObjet();
		ajouter("LIB_SansNom1",mWD_LIB_SansNom1);
		mWD_IMG_SansNom1.initialiserObjet();
		ajouter("IMG_SansNom1",mWD_IMG_SansNom1);
		mWD_IMG_SansNom2.initialiserObjet();
		ajouter("IMG_SansNom2",mWD_IMG_SansNom2);
		mWD_HTM_Articles.initialiserObjet();
		ajouter("HTM_Articles",mWD_HTM_Articles);
		// The menu is attached through ajouterMenuPrincipal rather than ajouter, after all the
		// controls.
		mWD__Menu.initialiserObjet();
		ajouterMenuPrincipal(mWD__Menu);
	}

	@Override
	public void activerEcoute() {
	}

	@Override
	public boolean isMaximisee() {
		return true;
	}
	@Override
	public boolean isAvecBarreDeTitre() {
		return false;
	}
	@Override
	public boolean isAvecBarreSysteme() {
		return true;
	}
	@Override
	public boolean isAvecAscenseurAuto() {
		return false;
	}
	/**
	 * A static class, so it can be created without a window instance; it always shows whichever
	 * window the project object holds in mWD_FEN_Articles.
	 */
	public static class WDActiviteFenetre extends WDActivite {
		@Override
		protected WDFenetre getFenetre() {
			return GWDPAppli_Andro_Planete.ms_Project.mWD_FEN_Articles;
		}
	}
}
