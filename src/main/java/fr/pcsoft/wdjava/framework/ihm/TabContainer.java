package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

/**
 * Base commune des fenêtres, des champs et des menus : description générée (nom, type, position,
 * taille ...) et exécution des traitements (PCodes).
 */
public abstract class TabContainer extends WDObjet implements Element
{
	protected String nom = "";
	protected int type = 0;
	protected long quid = 0;
	protected String checksum = "";
	protected String note = "";
	protected boolean menuContextuelSysteme = false;
	/**
	 * -1 means transparent, see couleurAndroid.
	 */
	protected int couleurFond = -1;
	protected int x = 0, y = 0, largeur = 0, hauteur = 0;
	/**
	 * The maximum size starts unbounded at Integer.MAX_VALUE.
	 */
	protected int largeurMin = 0, hauteurMin = 0, largeurMax = Integer.MAX_VALUE, hauteurMax = Integer.MAX_VALUE;
	protected boolean visibleInitial = true;
	/**
	 * Numéro de l'objet dans l'ordre de navigation de sa fenêtre.
	 */
	protected int numTab = 0;
	/**
	 * Fenêtre qui contient l'objet (null pour une fenêtre).
	 */
	protected WDFenetre fenetreMere = null;

	public String _getNom()
	{
		return nom;
	}

	public int _getNumTab()
	{
		return numTab;
	}

	public Window2 getFenetreMere()
	{
		return fenetreMere;
	}

	/**
	 * Objet source des traitements de l'objet : l'objet lui-même.
	 */
	public Object getMaSource()
	{
		return this;
	}

	public TabContainer getMonParent()
	{
		// Same object as getFenetreMere(): the parent is always the window, and null for a window.
		return fenetreMere;
	}

	/**
	 * Nom complet de l'objet : "FENETRE.CHAMP" pour un champ, le nom de la fenêtre pour une fenêtre.
	 */
	public WDObjet getNomComplet()
	{
		// A window has no parent, so its full name is its own name.
		return new WDChaine(fenetreMere != null ? fenetreMere._getNom() + "." + nom : nom);
	}

	@Override
	public String getString()
	{
		return nom;
	}

	public boolean isArbre()
	{
		return false;
	}

	public boolean isChampImage()
	{
		return false;
	}

	public boolean isFenetre()
	{
		return false;
	}

	public boolean isSuperChamp()
	{
		return false;
	}

	/**
	 * Donne le focus à l'objet ; sans effet pour un objet qui ne peut pas le recevoir.
	 */
	public void prendreFocus()
	{
	}

	/**
	 * Exécute un traitement de l'objet entre initPCode et finPCode, pour que le contexte connaisse
	 * l'objet et la fenêtre en cours. Les erreurs sont remontées à l'utilisateur.
	 */
	public void appelPCode(int pcode)
	{
		WDContexte contexte = WDAppelContexte.getContexte();
		// When PCode calls are off the handler is skipped entirely, with neither initPCode nor
		// finPCode.
		if (!contexte.isAppelPCodeActif())
			return;
		// initPCode is always paired with finPCode, which runs in finally even after an error.
		contexte.initPCode(pcode, this);
		try
		{
			executerPCode(pcode);
		}
		catch (Throwable e)
		{
			// Any Throwable, Errors included, goes to the error manager and does not propagate to
			// the caller.
			WDErreurManager.handleThrowable(e);
		}
		finally
		{
			contexte.finPCode();
		}
	}

	/**
	 * Lance le traitement généré qui correspond au PCode.
	 */
	protected void executerPCode(int pcode)
	{
	}

	public void initialiserObjet()
	{
	}

	public void initialiserSousObjets()
	{
	}

	public void activerEcoute()
	{
	}

	public void setFenetre(WDFenetre fenetre)
	{
		fenetreMere = fenetre;
	}

	public void setNom(String nom)
	{
		this.nom = nom;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	public void setQuid(long quid)
	{
		this.quid = quid;
	}

	public void setChecksum(String checksum)
	{
		this.checksum = checksum;
	}

	public void setNote(String note)
	{
		this.note = note;
	}

	public void setMenuContextuelSysteme()
	{
		menuContextuelSysteme = true;
	}

	public void setCouleurFond(int couleur)
	{
		couleurFond = couleur;
	}

	public void setPositionInitiale(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	public void setTailleInitiale(int largeur, int hauteur)
	{
		this.largeur = largeur;
		this.hauteur = hauteur;
	}

	public void setTailleMin(int largeur, int hauteur)
	{
		largeurMin = largeur;
		hauteurMin = hauteur;
	}

	public void setTailleMax(int largeur, int hauteur)
	{
		largeurMax = largeur;
		hauteurMax = hauteur;
	}

	public void setVisibleInitial(boolean visible)
	{
		visibleInitial = visible;
	}

	/**
	 * Convertit une couleur du code généré (0xBBGGRR, -1 pour transparent) en couleur Android.
	 */
	public static int couleurAndroid(int couleur)
	{
		if (couleur == -1)
			return android.graphics.Color.TRANSPARENT;
		// Red is the low byte: 0x0000FF gives Color.rgb(255, 0, 0). The 0xFF masks drop the sign
		// bits left by >>, and alpha is always opaque.
		return android.graphics.Color.rgb(couleur & 0xFF, (couleur >> 8) & 0xFF, (couleur >> 16) & 0xFF);
	}
}
