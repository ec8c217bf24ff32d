/*
 * Builds the "Brèves" screen, which has the same layout and behaviour as the Articles window but
 * its own control identifiers, a different page address and a different label text. creerChamps
 * fills the public control fields and initialiserObjet then configures the window, initializes
 * each control and adds it under its name, ending with the main menu. Each inner control class is
 * non-static and reaches its window through GWDFFEN_Breves.this. The image clicks open the home
 * window or act on the HTML control, and the single menu option closes the window and starts the
 * quit action.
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

public class GWDFFEN_Breves extends WDFenetre {
	/**
	 * The HTML field and its control name keep "Articles" here too, so code naming HTM_Articles
	 * finds the content area in either window; all fields are null until creerChamps runs.
	 */
	public GWDHTM_Articles mWD_HTM_Articles;
	public GWDIMG_SansNom1 mWD_IMG_SansNom1;
	public GWDIMG_SansNom2 mWD_IMG_SansNom2;
	public GWDLIB_SansNom1 mWD_LIB_SansNom1;
	public GWDM_Menu mWD__Menu;
	/**
	 * The content area, which loads its page in init.
	 */
	class GWDHTM_Articles extends WDChampHTML {
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			 setFenetre(GWDFFEN_Breves.this.getWDFenetreThis());
			 setQuid(2372685782918241606l);
			 setChecksum("660848484");
			 setNom("HTM_Articles");
			 setType( 23 );
			 setLibelle("HTML"); 
			 setMenuContextuelSysteme();
			 setNote("");
			 setNavigable(true);
			 setEtatInitial( 0 );
			 // At (2, 57) with size 317 by 398, it reaches x 319 and y 455, inside the 320 by 483
			 // window and below the icons, which end at y 35.
			 setPositionInitiale( 2, 57);
			 setTailleInitiale( 317, 398);
			 // The initial value is empty, so the page comes only from init.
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
			// This calls the empty override below, so no listener is registered for this control.
			activerEcoute();
		}
		@Override
		public void activerEcoute() {
		}
		@Override
		public void init() {
			super.init();
			// Set after super.init() returns, so every init of this control reloads this window's
			// fixed page.
			setValeur( "http://www.news-portal.example/android/breves.php" );
		}
	}
	/**
	 * Left-hand icon that opens the home window.
	 */
	class GWDIMG_SansNom1 extends WDImage {
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			 setFenetre(GWDFFEN_Breves.this.getWDFenetreThis());
			 setQuid(2372685782918110519l);
			 setChecksum("660710557");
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
			activerEcoute();
		}
		@Override
		public void activerEcoute() {
			// Only the two images register for clicks, which is how taps reach their
			// clicSurBoutonGauche handlers.
			activerEcouteurClic();
		}
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			// The home window is taken from the shared project object ms_Project and opened as a
			// child.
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
			 setFenetre(GWDFFEN_Breves.this.getWDFenetreThis());
			 setQuid(2372685782918176070l);
			 setChecksum("660776108");
			 setNom("IMG_SansNom2");
			 setType( 30001 );
			 setLibelle("");
			 setMenuContextuelSysteme();
			 setNote("");
			 setCouleurFond( -1 );
			 setEtatInitial( 0 );
			 // x 287 plus width 19 puts the right edge at 306, within the 320-wide window.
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
			// Passes this window's HTML control and the code 3 to WDAPIHTML.htmlNavigue, whose
			// meaning is defined by that API.
			WDAPIHTML.htmlNavigue(GWDFFEN_Breves.this.mWD_HTM_Articles, 3);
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
			 setFenetre(GWDFFEN_Breves.this.getWDFenetreThis());
			 setQuid(2372685782918044983l);
			 setChecksum("660642741");
			 setNom("LIB_SansNom1");
			 setType( 3 );
			 setTypeSaisie( 0 );
			 setMasqueSaisie(new WDChaine("0"));
			 // The label text is the only visible difference in the header between this window and
			 // the Articles one.
			 setLibelle("Brèves"); 
			 setNote("");
			 setEtatInitial( 0 );
			 // Spans x 61 to 162, between the two icons.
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
		 * Built together with the menu object, with isBarre set to true, so it is non-null by the
		 * time initialiserSousObjets runs.
		 */
		public GWDMOPT_Quitter mWD_OPT_Quitter = new GWDMOPT_Quitter(true);
		class GWDMOPT_Quitter extends WDOptionMenu {
			public GWDMOPT_Quitter(boolean isBarre) {
				super(isBarre,true);
			}
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				 setFenetre(GWDFFEN_Breves.this.getWDFenetreThis());
				 // Records the owning menu; reaching GWDM_Menu.this requires the option to be an
				 // inner class of the menu.
				 setConteneurMenu(GWDM_Menu.this);
				 setQuid(2372685782918372678l);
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
				// Closes this window, then runs the predefined quit action with a false flag and
				// the confirmation text as its arguments.
				WDAPIFenetre.ferme();
				WDActionPredefinie.executeActionPredefinie( WDActionPredefinie.ACTION_QUITTER, new WDObjet[] {
				new WDBooleen(false), 
				new WDChaine("Confirmez-vous la sortie de l'application ?")});
			}
		}
		@Override
		public void initialiserSousObjets() {
			// Unlike the control classes, this skips super; it initializes then adds the only
			// option and is invoked at the end of the menu's initialiserObjet.
			mWD_OPT_Quitter.initialiserObjet();
			ajouterMenu(mWD_OPT_Quitter);
		}
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			 setFenetre(GWDFFEN_Breves.this.getWDFenetreThis());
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
		// The window's properties are set before any control is initialized and added.
		setQuid(2372685782917848375l);
		setChecksum("665594774");
		setNom("FEN_Breves");
		setType( 1 );
		setMenuContextuelSysteme();
		setNote("");
		setCouleur( 0 );
		setCouleurFond( 1181391 );
		setPositionInitiale( 0, 0);
		setTailleInitiale( 320, 483);
		setTitre("");
		setTailleMin( -1, -1);
		setTailleMax( 20000, 20000);
		setVisibleInitial( true);
		setPersistant(true);
		setGFI( true);
		setImageFond("C:\\Mes Projets Mobile\\Appli_Andro_Planete\\fond_page.jpg", 1, 0, 1);
		activerEcoute();
		// Each name passed to ajouter equals the control's setNom value and must stay in step with
		// it.
		mWD_LIB_SansNom1.initialiserObjet();
		ajouter("LIB_SansNom1",mWD_LIB_SansNom1);
		mWD_IMG_SansNom1.initialiserObjet();
		ajouter("IMG_SansNom1",mWD_IMG_SansNom1);
		mWD_IMG_SansNom2.initialiserObjet();
		ajouter("IMG_SansNom2",mWD_IMG_SansNom2);
		mWD_HTM_Articles.initialiserObjet();
		ajouter("HTM_Articles",mWD_HTM_Articles);
		// The main menu is attached last, through ajouterMenuPrincipal.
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
	 * Static, so it needs no window instance; it returns whatever the project object holds in
	 * mWD_FEN_Breves.
	 */
	public static class WDActiviteFenetre extends WDActivite {
		@Override
		protected WDFenetre getFenetre() {
			return GWDPAppli_Andro_Planete.ms_Project.mWD_FEN_Breves;
		}
	}
}
