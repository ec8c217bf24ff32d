/*
 * Builds the home screen: a 320 by 483 window with a background image, five clickable images in
 * two rows with a text label centred under each, and a main menu holding one quit option.
 * creerChamps first creates every control into the public fields. initialiserObjet then sets the
 * window properties and, in that same order, has each control configure itself and registers it
 * with ajouter, finishing with the menu. The fields stay null until creerChamps runs, so
 * initialiserObjet depends on that call having happened first. A click on any image runs the base
 * click handling and then opens, as a child, one of the window objects held on the static project
 * instance GWDPAppli_Andro_Planete.ms_Project, which is also where WDActiviteFenetre finds this
 * window.
 */
package com.fendenex.appli_andro_planete.wdgen;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractChamp;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.action.WDActionPredefinie;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuPrincipal;
import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;

/**
 * Home window: five clickable icons, each opening a child window held by the project object, plus
 * a text label under each icon and a menu with one quit option.
 */
@SuppressWarnings("unused")
public class GWDFFEN_Accueil extends WDFenetre
{
	/**
	 * Main menu of the window; as an inner class, its options can reach both the window instance
	 * and the menu instance through the outer this references.
	 */
	class GWDM_Menu extends WDMenuPrincipal
	{
		// Options
		public GWDMOPT_Quitter mWD_OPT_Quitter;

		// Constructeur par défaut
		GWDM_Menu()
		{
			// The option is only constructed here; none of the properties set in its
			// initialiserObjet are in place until initialiserSousObjets runs from the menu's
			// initialiserObjet.
			mWD_OPT_Quitter = new GWDMOPT_Quitter(true);
		}

		/**
		 * Quit option; its selection handler builds a two-element parameter array for the
		 * predefined quit action.
		 */
		class GWDMOPT_Quitter extends WDOptionMenu
		{
			/**
			 * Registers the selection listener; it is called as the last step of initialiserObjet,
			 * after the option is linked to its window and menu.
			 */
			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}

			// Selection de l'option de menu
			public void selectionOptionMenu()
			{
				// Runs the base handling first, then quits the application.
				super.selectionOptionMenu();
				WDObjet[] tabParams = null;
				// Two parameters for the quit action: the confirmation flag, set to false, and the
				// confirmation question.
				tabParams = new WDObjet[2];
				tabParams[0] = new WDBooleen(false);
				tabParams[1] = new WDChaine("Confirmez-vous la sortie de l'application ?");
				// With the flag false, the question is not asked and the application closes.
				WDActionPredefinie.executeActionPredefinie(WDActionPredefinie.ACTION_QUITTER, tabParams);
			}

			// Constructeur par défaut
			GWDMOPT_Quitter(boolean boutonRadio)
			{
				// The second argument is fixed at true whatever boutonRadio is; the menu
				// constructor also passes true as boutonRadio.
				super(boutonRadio, true);
			}

			// Initialiser l'objet
			public void initialiserObjet()
			{
				super.initialiserObjet();

				// setFenetre and setConteneurMenu link the option to the enclosing window and to
				// the menu instance that created it, through the outer this references of the
				// nested inner classes.
				setFenetre(GWDFFEN_Accueil.this.getWDFenetreThis());
				setConteneurMenu(GWDM_Menu.this);
				setQuid(3448120635754776099l);
				setNom("OPT_Quitter");
				setType(40001);
				setLibelle("");
				setEtat(0);
				setImage("C:\\Mes Projets Mobile\\Appli_Andro_Planete\\exit.png");
				setVisible(true);
				setCochee(false);
				setNumero(2);

				activerEcoute();
			}
		}

		// Initialiser l'objet
		public void initialiserObjet()
		{
			super.initialiserObjet();

			setFenetre(GWDFFEN_Accueil.this.getWDFenetreThis());
			setNom("_Menu");
			setType(40001);

			// Type de police
			setStyleOptionRepos(0xF7000000, 0xFF000001, WDAbstractChamp.creerPolice("Tahoma", -11.0, 0));

			// Type de police
			setStyleOptionSurvol(0xF7000000, 0xFF000001, WDAbstractChamp.creerPolice("Tahoma", -11.0, 0));

			// Called last, so the option is initialised and attached by ajouterMenu only after the
			// menu itself has its window, name and styles; the rest and hover styles above receive
			// identical arguments.
			initialiserSousObjets();
		}

		// Initialiser les sous-objets
		public void initialiserSousObjets()
		{
			// Option
			mWD_OPT_Quitter.initialiserObjet();
			ajouterMenu(mWD_OPT_Quitter);
		}
	}

	/**
	 * Caption 'Effectif' under the fifth image; each label is 107 by 21 and placed so its centre
	 * lines up with the image above, here 106 + 53.5 = 159.5 against 120 + 39 = 159 for
	 * IMG_SansNom6.
	 */
	class GWDLIB_SansNom5 extends WDLibelle
	{
		/**
		 * Labels register no listener, unlike the images, whose activerEcoute registers a click
		 * listener.
		 */
		public void activerEcoute()
		{
		}

		// Constructeur par défaut
		GWDLIB_SansNom5()
		{
		}

		// Initialiser l'objet
		public void initialiserObjet()
		{
			super.initialiserObjet();

			setFenetre(GWDFFEN_Accueil.this.getWDFenetreThis());
			setQuid(2372685323351063358l);
			setChecksum("655161681");
			setNom("LIB_SansNom5");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaine("0"));
			setLibelle("Effectif");
			setNote("");
			setEtatInitial(0);
			setPositionInitiale(106, 254);
			setTailleInitiale(107, 21);
			setPlan(0);
			setCadrageHorizontal(1);
			setCadrageVertical(0);
			setAncrage(0);

			// Taille minimal de l'objet
			setTailleMin(0, 0);

			// Taille maximal de l'objet
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			// Altitude values run from 1 to 10 across the ten controls in the same order in which
			// the window creates and adds them; this label gets the highest, 10.
			setAltitude(10);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setPresenceLibelle(true);

			// Style des libellés
			setStyleLibelle(0xFFFFFF, 0xffffffff, creerPolice("Franklin Gothic Demi", -8.0, 0), 3);

			activerEcoute();
		}

		// Initialiser les sous-objets
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
	}

	/**
	 * Image at (120, 171), 78 by 97, in the second row; a click opens the Effectif child window.
	 */
	class GWDIMG_SansNom6 extends WDImage
	{
		/**
		 * The click listener is registered at the end of initialiserObjet, once position, size and
		 * image are set.
		 */
		public void activerEcoute()
		{
			// Clic
			activerEcouteurClic();
		}

		// Constructeur par défaut
		GWDIMG_SansNom6()
		{
		}

		// Initialiser l'objet
		public void initialiserObjet()
		{
			super.initialiserObjet();

			setFenetre(GWDFFEN_Accueil.this.getWDFenetreThis());
			setQuid(2372685323350801214l);
			setChecksum("654901817");
			setNom("IMG_SansNom6");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setCouleurFond(-1);
			setEtatInitial(0);
			setPositionInitiale(120, 171);
			setTailleInitiale(78, 97);
			setValeurInitiale("C:\\Mes Projets Mobile\\Appli_Andro_Planete\\ico_effectif.png");
			setPlan(0);
			setAncrage(0);

			// Taille minimal de l'objet
			setTailleMin(0, 0);

			// Taille maximal de l'objet
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(9);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setTransparence(1);
			setParamImage(6, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setSymetrie(0);
			setPresenceLibelle(false);

			// Style des libellés
			setStyleLibelle(0xFFFFFF, creerPolice("Arial", -8.0, 1), 0);

			activerEcoute();
		}

		// Initialiser les sous-objets
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		// Clic sur bouton gauche
		public void clicSurBoutonGauche()
		{
			// Base click handling runs first; the window opened next is the object stored on the
			// project instance, not one created here, so whatever that project field holds at
			// click time is what gets opened.
			super.clicSurBoutonGauche();
			WDAPIFenetre.ouvreFille(GWDPAppli_Andro_Planete.ms_Project.mWD_FEN_Effectif);
		}
	}

	/**
	 * Image at (15, 171) opening the Classement child window; its setLibelle text plays no part in
	 * what it opens, which depends only on the ms_Project field used in clicSurBoutonGauche.
	 */
	class GWDIMG_SansNom5 extends WDImage
	{
		public void activerEcoute()
		{
			// Clic
			activerEcouteurClic();
		}

		// Constructeur par défaut
		GWDIMG_SansNom5()
		{
		}

		// Initialiser l'objet
		public void initialiserObjet()
		{
			super.initialiserObjet();

			setFenetre(GWDFFEN_Accueil.this.getWDFenetreThis());
			setQuid(2372684795068521463l);
			setChecksum("653599351");
			setNom("IMG_SansNom5");
			setType(30001);
			setLibelle("Articles");
			setMenuContextuelSysteme();
			setNote("");
			setCouleurFond(-1);
			setEtatInitial(0);
			setPositionInitiale(15, 171);
			setTailleInitiale(78, 97);
			setValeurInitiale("C:\\Mes Projets Mobile\\Appli_Andro_Planete\\ico_classement.png");
			setPlan(0);
			setAncrage(0);

			// Taille minimal de l'objet
			setTailleMin(0, 0);

			// Taille maximal de l'objet
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(8);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setTransparence(1);
			setParamImage(6, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setSymetrie(0);
			setPresenceLibelle(false);

			// Style des libellés
			setStyleLibelle(0xFFFFFF, creerPolice("Arial", -8.0, 1), 0);

			activerEcoute();
		}

		// Initialiser les sous-objets
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		// Clic sur bouton gauche
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDAPIFenetre.ouvreFille(GWDPAppli_Andro_Planete.ms_Project.mWD_FEN_Classement);
		}
	}

	/**
	 * Caption 'Classement' for the second row's left image: x 1 plus half of 107 gives a centre of
	 * 54.5, against 15 + 39 = 54 for IMG_SansNom5.
	 */
	class GWDLIB_SansNom4 extends WDLibelle
	{
		public void activerEcoute()
		{
		}

		// Constructeur par défaut
		GWDLIB_SansNom4()
		{
		}

		// Initialiser l'objet
		public void initialiserObjet()
		{
			super.initialiserObjet();

			setFenetre(GWDFFEN_Accueil.this.getWDFenetreThis());
			setQuid(2372684795068390375l);
			setChecksum("653465983");
			setNom("LIB_SansNom4");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaine("0"));
			setLibelle("Classement");
			setNote("");
			setEtatInitial(0);
			setPositionInitiale(1, 254);
			setTailleInitiale(107, 21);
			setPlan(0);
			setCadrageHorizontal(1);
			setCadrageVertical(0);
			setAncrage(0);

			// Taille minimal de l'objet
			setTailleMin(0, 0);

			// Taille maximal de l'objet
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(7);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setPresenceLibelle(true);

			// Style des libellés
			setStyleLibelle(0xFFFFFF, 0xffffffff, creerPolice("Franklin Gothic Demi", -8.0, 0), 3);

			activerEcoute();
		}

		// Initialiser les sous-objets
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
	}

	/**
	 * Image at (224, 65), right column of the first row, opening the Calendrier child window; like
	 * IMG_SansNom5 it sets the caption text 'Articles', while the label below it reads
	 * 'Calendrier'.
	 */
	class GWDIMG_SansNom4 extends WDImage
	{
		public void activerEcoute()
		{
			// Clic
			activerEcouteurClic();
		}

		// Constructeur par défaut
		GWDIMG_SansNom4()
		{
		}

		// Initialiser l'objet
		public void initialiserObjet()
		{
			super.initialiserObjet();

			setFenetre(GWDFFEN_Accueil.this.getWDFenetreThis());
			setQuid(2372683794340121483l);
			setChecksum("652579106");
			setNom("IMG_SansNom4");
			setType(30001);
			setLibelle("Articles");
			setMenuContextuelSysteme();
			setNote("");
			setCouleurFond(-1);
			setEtatInitial(0);
			setPositionInitiale(224, 65);
			setTailleInitiale(78, 97);
			setValeurInitiale("C:\\Mes Projets Mobile\\Appli_Andro_Planete\\ico_calendar.png");
			setPlan(0);
			setAncrage(0);

			// Taille minimal de l'objet
			setTailleMin(0, 0);

			// Taille maximal de l'objet
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(6);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setTransparence(1);
			setParamImage(6, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setSymetrie(0);
			setPresenceLibelle(false);

			// Style des libellés
			setStyleLibelle(0xFFFFFF, creerPolice("Arial", -8.0, 1), 0);

			activerEcoute();
		}

		// Initialiser les sous-objets
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		// Clic sur bouton gauche
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDAPIFenetre.ouvreFille(GWDPAppli_Andro_Planete.ms_Project.mWD_FEN_Calendrier);
		}
	}

	/**
	 * Caption 'Calendrier'; at y 148 its top sits 14 pixels above the bottom of the first-row
	 * images, which end at 65 + 97 = 162.
	 */
	class GWDLIB_SansNom3 extends WDLibelle
	{
		public void activerEcoute()
		{
		}

		// Constructeur par défaut
		GWDLIB_SansNom3()
		{
		}

		// Initialiser l'objet
		public void initialiserObjet()
		{
			super.initialiserObjet();

			setFenetre(GWDFFEN_Accueil.this.getWDFenetreThis());
			setQuid(2372683794339990411l);
			setChecksum("652445754");
			setNom("LIB_SansNom3");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaine("0"));
			setLibelle("Calendrier");
			setNote("");
			setEtatInitial(0);
			setPositionInitiale(210, 148);
			setTailleInitiale(107, 21);
			setPlan(0);
			setCadrageHorizontal(1);
			setCadrageVertical(0);
			setAncrage(0);

			// Taille minimal de l'objet
			setTailleMin(0, 0);

			// Taille maximal de l'objet
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(5);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setPresenceLibelle(true);

			// Style des libellés
			setStyleLibelle(0xFFFFFF, 0xffffffff, creerPolice("Franklin Gothic Demi", -8.0, 0), 3);

			activerEcoute();
		}

		// Initialiser les sous-objets
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
	}

	/**
	 * Image at (120, 65), middle of the first row, opening the Breves child window.
	 */
	class GWDIMG_SansNom3 extends WDImage
	{
		public void activerEcoute()
		{
			// Clic
			activerEcouteurClic();
		}

		// Constructeur par défaut
		GWDIMG_SansNom3()
		{
		}

		// Initialiser l'objet
		public void initialiserObjet()
		{
			super.initialiserObjet();

			setFenetre(GWDFFEN_Accueil.this.getWDFenetreThis());
			setQuid(2372683583885560570l);
			setChecksum("651415648");
			setNom("IMG_SansNom3");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setCouleurFond(-1);
			setEtatInitial(0);
			setPositionInitiale(120, 65);
			setTailleInitiale(78, 97);
			setValeurInitiale("C:\\Mes Projets Mobile\\Appli_Andro_Planete\\ico_breve.png");
			setPlan(0);
			setAncrage(0);

			// Taille minimal de l'objet
			setTailleMin(0, 0);

			// Taille maximal de l'objet
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(4);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setTransparence(1);
			setParamImage(6, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setSymetrie(0);
			setPresenceLibelle(false);

			// Style des libellés
			setStyleLibelle(0xFFFFFF, creerPolice("Arial", -8.0, 1), 0);

			activerEcoute();
		}

		// Initialiser les sous-objets
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		// Clic sur bouton gauche
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDAPIFenetre.ouvreFille(GWDPAppli_Andro_Planete.ms_Project.mWD_FEN_Breves);
		}
	}

	/**
	 * Caption 'Brèves' under the middle column; neighbouring labels overlap by one pixel, since 0
	 * + 107 = 107 passes the next x of 106.
	 */
	class GWDLIB_SansNom2 extends WDLibelle
	{
		public void activerEcoute()
		{
		}

		// Constructeur par défaut
		GWDLIB_SansNom2()
		{
		}

		// Initialiser l'objet
		public void initialiserObjet()
		{
			super.initialiserObjet();

			setFenetre(GWDFFEN_Accueil.this.getWDFenetreThis());
			setQuid(2372683583885429483l);
			setChecksum("651282281");
			setNom("LIB_SansNom2");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaine("0"));
			setLibelle("Brèves");
			setNote("");
			setEtatInitial(0);
			setPositionInitiale(106, 148);
			setTailleInitiale(107, 21);
			setPlan(0);
			setCadrageHorizontal(1);
			setCadrageVertical(0);
			setAncrage(0);

			// Taille minimal de l'objet
			setTailleMin(0, 0);

			// Taille maximal de l'objet
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(3);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setPresenceLibelle(true);

			// Style des libellés
			setStyleLibelle(0xFFFFFF, 0xffffffff, creerPolice("Franklin Gothic Demi", -8.0, 0), 3);

			activerEcoute();
		}

		// Initialiser les sous-objets
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
	}

	/**
	 * Caption 'Articles' at (0, 148); its centre of 53.5 matches IMG_SansNom2's 14 + 39 = 53.
	 */
	class GWDLIB_SansNom1 extends WDLibelle
	{
		public void activerEcoute()
		{
		}

		// Constructeur par défaut
		GWDLIB_SansNom1()
		{
		}

		// Initialiser l'objet
		public void initialiserObjet()
		{
			super.initialiserObjet();

			setFenetre(GWDFFEN_Accueil.this.getWDFenetreThis());
			setQuid(2372682132184704462l);
			setChecksum("649502970");
			setNom("LIB_SansNom1");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaine("0"));
			setLibelle("Articles");
			setNote("");
			setEtatInitial(0);
			setPositionInitiale(0, 148);
			setTailleInitiale(107, 21);
			setPlan(0);
			setCadrageHorizontal(1);
			setCadrageVertical(0);
			setAncrage(0);

			// Taille minimal de l'objet
			setTailleMin(0, 0);

			// Taille maximal de l'objet
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(2);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setPresenceLibelle(true);

			// Style des libellés
			setStyleLibelle(0xFFFFFF, 0xffffffff, creerPolice("Franklin Gothic Demi", -8.0, 0), 3);

			activerEcoute();
		}

		// Initialiser les sous-objets
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
	}

	/**
	 * Image at (14, 65), first in both creation and altitude order, opening the Articles child
	 * window.
	 */
	class GWDIMG_SansNom2 extends WDImage
	{
		public void activerEcoute()
		{
			// Clic
			activerEcouteurClic();
		}

		// Constructeur par défaut
		GWDIMG_SansNom2()
		{
		}

		// Initialiser l'objet
		public void initialiserObjet()
		{
			super.initialiserObjet();

			setFenetre(GWDFFEN_Accueil.this.getWDFenetreThis());
			setQuid(2372663942991283483l);
			setChecksum("642578596");
			setNom("IMG_SansNom2");
			setType(30001);
			setLibelle("Articles");
			setMenuContextuelSysteme();
			setNote("");
			setCouleurFond(-1);
			setEtatInitial(0);
			setPositionInitiale(14, 65);
			setTailleInitiale(78, 97);
			setValeurInitiale("C:\\Mes Projets Mobile\\Appli_Andro_Planete\\ico_une2.png");
			setPlan(0);
			setAncrage(0);

			// Taille minimal de l'objet
			setTailleMin(0, 0);

			// Taille maximal de l'objet
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(1);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setTransparence(1);
			setParamImage(6, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setSymetrie(0);
			setPresenceLibelle(false);

			// Style des libellés
			setStyleLibelle(0xFFFFFF, creerPolice("Arial", -8.0, 1), 0);

			activerEcoute();
		}

		// Initialiser les sous-objets
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		// Clic sur bouton gauche
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDAPIFenetre.ouvreFille(GWDPAppli_Andro_Planete.ms_Project.mWD_FEN_Articles);
		}
	}

	/**
	 * One public field per control, all null until creerChamps assigns them; initialiserObjet
	 * dereferences each one.
	 */
	public GWDM_Menu mWD__Menu;
	public GWDLIB_SansNom1 mWD_LIB_SansNom1;
	public GWDIMG_SansNom2 mWD_IMG_SansNom2;
	public GWDLIB_SansNom2 mWD_LIB_SansNom2;
	public GWDLIB_SansNom3 mWD_LIB_SansNom3;
	public GWDIMG_SansNom3 mWD_IMG_SansNom3;
	public GWDIMG_SansNom4 mWD_IMG_SansNom4;
	public GWDLIB_SansNom4 mWD_LIB_SansNom4;
	public GWDIMG_SansNom5 mWD_IMG_SansNom5;
	public GWDIMG_SansNom6 mWD_IMG_SansNom6;
	public GWDLIB_SansNom5 mWD_LIB_SansNom5;

	/**
	 * The window itself registers no listener; only the images and the quit option do.
	 */
	public void activerEcoute()
	{
	}

	// Constructeur par défaut
	public GWDFFEN_Accueil()
	{
		super();
	}

	/**
	 * Creates every control, menu last, whose constructor in turn creates the quit option;
	 * initialiserObjet configures and adds them in this same order.
	 */
	protected void creerChamps()
	{
		mWD_IMG_SansNom2 = new GWDIMG_SansNom2();
		mWD_LIB_SansNom1 = new GWDLIB_SansNom1();
		mWD_LIB_SansNom2 = new GWDLIB_SansNom2();
		mWD_IMG_SansNom3 = new GWDIMG_SansNom3();
		mWD_LIB_SansNom3 = new GWDLIB_SansNom3();
		mWD_IMG_SansNom4 = new GWDIMG_SansNom4();
		mWD_LIB_SansNom4 = new GWDLIB_SansNom4();
		mWD_IMG_SansNom5 = new GWDIMG_SansNom5();
		mWD_IMG_SansNom6 = new GWDIMG_SansNom6();
		mWD_LIB_SansNom5 = new GWDLIB_SansNom5();
		mWD__Menu = new GWDM_Menu();
	}

	// Initialiser l'objet
	public void initialiserObjet()
	{
		setQuid(3448063963634543833l);
		setChecksum("862699002");
		setNom("FEN_Accueil");
		setType(1);

		setMenuContextuelSysteme();

		// Renseignements ajoutés par le développeur
		setNote("");

		setCouleur(0);
		setCouleurFond(0xF00EE);
		setPositionInitiale(0, 0);
		// The 483 height holds both rows: the lowest labels end at 254 + 21 = 275.
		setTailleInitiale(320, 483);
		setTitre("");

		// Taille minimal de la fenêtre
		setTailleMin(-1, -1);

		// Taille maximal de la fenêtre
		setTailleMax(20000, 20000);
		setVisibleInitial(true);
		setPersistant(true);
		setGFI(true);

		// Image de fond
		setImageFond("C:\\Mes Projets Mobile\\Appli_Andro_Planete\\fond_accueil.jpg",1,0,1);

		activerEcoute();

		// Champ
		mWD_IMG_SansNom2.initialiserObjet();
		// The key given to ajouter is the same string the control sets with setNom, here
		// 'IMG_SansNom2', so the name registered with the window and the control's own name agree.
		ajouter("IMG_SansNom2", mWD_IMG_SansNom2);

		// Champ
		mWD_LIB_SansNom1.initialiserObjet();
		ajouter("LIB_SansNom1", mWD_LIB_SansNom1);

		// Champ
		mWD_LIB_SansNom2.initialiserObjet();
		ajouter("LIB_SansNom2", mWD_LIB_SansNom2);

		// Champ
		mWD_IMG_SansNom3.initialiserObjet();
		ajouter("IMG_SansNom3", mWD_IMG_SansNom3);

		// Champ
		mWD_LIB_SansNom3.initialiserObjet();
		ajouter("LIB_SansNom3", mWD_LIB_SansNom3);

		// Champ
		mWD_IMG_SansNom4.initialiserObjet();
		ajouter("IMG_SansNom4", mWD_IMG_SansNom4);

		// Champ
		mWD_LIB_SansNom4.initialiserObjet();
		ajouter("LIB_SansNom4", mWD_LIB_SansNom4);

		// Champ
		mWD_IMG_SansNom5.initialiserObjet();
		ajouter("IMG_SansNom5", mWD_IMG_SansNom5);

		// Champ
		mWD_IMG_SansNom6.initialiserObjet();
		ajouter("IMG_SansNom6", mWD_IMG_SansNom6);

		// Champ
		mWD_LIB_SansNom5.initialiserObjet();
		ajouter("LIB_SansNom5", mWD_LIB_SansNom5);

		// Menu
		mWD__Menu.initialiserObjet();
		// The menu is added only after its initialiserObjet has configured it and attached the
		// quit option.
		ajouterMenuPrincipal(mWD__Menu);
	}

	/**
	 * Each of the four overrides returns a constant, so no window state or setting in this class
	 * changes these answers.
	 */
	public boolean isMaximisee()
	{
		return true;
	}

	public boolean isAvecBarreDeTitre()
	{
		return false;
	}

	public boolean isAvecBarreSysteme()
	{
		return true;
	}

	public boolean isAvecAscenseurAuto()
	{
		return false;
	}

	/**
	 * Static nested class, so it has no outer window instance; it reaches the home window only
	 * through the field on the project's static ms_Project and returns whatever that field holds.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		protected WDFenetre getFenetre()
		{
			return GWDPAppli_Andro_Planete.ms_Project.mWD_FEN_Accueil;
		}
	}
}
