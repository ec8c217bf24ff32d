package fr.pcsoft.wdjava.framework.projet;

import fr.pcsoft.wdjava.framework.IWDAction;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.thread.ThreadHandle;
import fr.pcsoft.wdjava.framework.exception.GestionErreurNonFatale;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WDErreurNonFatale;
import fr.pcsoft.wdjava.framework.ihm.Window2;
import fr.pcsoft.wdjava.framework.ihm.TabContainer;
import fr.pcsoft.wdjava.framework.poo.WDPOOUtils;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.release.IWDReleasable;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * <font color="red"><b>Classe à usage interne uniquement.</b></font><br>
 *<br>
 * Classe modélisant le contexte d'exécution de l'application.
 */
public class WDContexte 
	implements IWDReleasable
{

	private static String[] messages =
	{
			decrypt(prepareKey("")), decrypt(prepareKey("")), decrypt(prepareKey("")),
			decrypt(prepareKey("")), decrypt(prepareKey("")), decrypt(prepareKey("")),
			decrypt(prepareKey("")), decrypt(prepareKey("")), decrypt(prepareKey("")),
			decrypt(prepareKey("")), decrypt(prepareKey("")),
			decrypt(prepareKey("")), decrypt(prepareKey("")),
			decrypt(prepareKey("")), decrypt(prepareKey("")), decrypt(prepareKey("")),
			decrypt(prepareKey("")), decrypt(prepareKey("")), decrypt(prepareKey("")),
			decrypt(prepareKey("")), decrypt(prepareKey("")), decrypt(prepareKey("")),
			decrypt(prepareKey("")), decrypt(prepareKey("")), decrypt(prepareKey("")),
			decrypt(prepareKey("")), decrypt(prepareKey("")),
			decrypt(prepareKey("")), decrypt(prepareKey("")), decrypt(prepareKey("")),
			decrypt(prepareKey("")), decrypt(prepareKey("")), decrypt(prepareKey("")),
			decrypt(prepareKey("")), decrypt(prepareKey("")), decrypt(prepareKey("")),
			decrypt(prepareKey("")), decrypt(prepareKey("")), decrypt(prepareKey("")),
			decrypt(prepareKey("")), decrypt(prepareKey("")), decrypt(prepareKey("")),
			decrypt(prepareKey("")), decrypt(prepareKey("")), decrypt(prepareKey("")),
			decrypt(prepareKey("")), decrypt(prepareKey("")), decrypt(prepareKey("")),
			decrypt(prepareKey("")), decrypt(prepareKey("")), decrypt(prepareKey("")), decrypt(prepareKey(""))
	};

	/**
	 *<font color="red"><b>Méthode à usage interne du framework uniquement.</b></font><br>
	 * Retourne l'objet correspondant à la fenêtre dans laquelle
	 * le traitement s'exécute.
	 * @return la fenêtre en cours, ou null si le traitement s'exécute dans
	 * un contexte général au projet.
	 */
	static public TabContainer getMaFenetre()
	{
		return (TabContainer)WDAppelContexte.getContexte().getFenetreEnCours();
	}

	/**
	 * <font color="red"><b>Méthode à usage interne du framework uniquement.</b></font><br>
	 * 	Retourne l'objet WDObjet ou l'exécution est en cours.
	 * @return l'objet source en cours.
	 */
	static public WDObjet getMaSource()
	{
		return WDAppelContexte.getContexte().getSourceEnCours();
	}

	/**
	 *<font color="red"><b>Méthode à usage interne du framework uniquement.</b></font><br>
	 * Retourne l'objet dans lequel le traitement s'exécute.
	 * @return l'objet en cours.
	 */
	static public TabContainer getMoiMeme()
	{
		return WDAppelContexte.getContexte().getObjetEnCours();
	}

	/**
	 * <font color="red"><b>Méthode à usage interne du framework uniquement.</b></font><br>
	 * 	Retourne l'objet parent de celui dans lequel l'exécution est en cours.
	 * @return l'objet parent.
	 */
	static public TabContainer getMonParent()
	{
		return WDAppelContexte.getContexte().getParentEnCours();
	}

	static private final int CODE_0 = 0;
	static private final int CODE_1 = 1;
	static private final int CODE_2 = 2;
	static private final int CODE_3 = 3;
	static private final int CODE_4 = 4;
	static private final int MODE_VALEUR_RETOUR = 5;
	static private final int MODE_VALEUR_RETOUR_ET_MESSAGE = 6;

	/**
	 * Déchiffre le tableau de caractères passé en paramètre.
	 * @param key caractères à déchiffrer (modifiés sur place).
	 * @return la chaîne déchiffrée.
	 */
	static private String decrypt(char[] key)
	{
		for(int i=0,ilen=key.length;ilen>i;i++)
			switch(i%5)	{
			case 0	:key[i] ^= 0x63;break;
			case 1	:key[i] ^= 0x66;break;
			case 2	:key[i] ^= 0x6d;break;
			case 3	:key[i] ^= 0x14;break;
			default	:key[i] ^= 0x2a;
			}
		return new String(key).intern();
	}

	/**
	 * Prépare le tableau de caractères à déchiffrer.
	 * @param s chaîne chiffrée.
	 * @return les caractères de la chaîne.
	 */
	static private char[] prepareKey(String s)
	{
		char[] key = s.toCharArray();
		if( key.length==1 )
			key[0] ^= 0x2a;
		return key;
	}

	/**
	 * Pile des points de reprise (code).
	 */
	private LinkedList pcodes = new LinkedList();

	/**
	 * Pile des parcours en cours.
	 */
	private LinkedList parcours = null;

	/**
	 * Indique si un traitement (code WinDev) est en cours.
	 */
	private volatile boolean threadActif = false;

	/**
	 * Flag indiquant si un arrêt du thread a été demandé.
	 */
	private volatile boolean arretDemande = false;

	/**
	 * Identifiant de la fonction WL en cours d'exécution.
	 */
	private String idFonctionWL = "";

	/**
	 * Flag indiquant si l'exécution en cours est une fonction HF.
	 */
	private boolean fonctionHF = false;

	/**
	 * Dernière erreur non fatale rencontrée. 
	 */
	private WDErreurNonFatale derniereErreurNonFatale = null;

	/**
	 * Flag indiquant si une erreur s'est produite.
	 */
	private boolean erreurDetectee = false;

	/**
	 * Flag indiquant si les appels aux PCODE sont actifs.
	 */
	private boolean appelPCodeActif = true;

	/**
	 * Constructeur de la classe WDContexte.
	 */
	public WDContexte() {}

	/**
	 * Retourne l'objet associé au pcode passé en paramètre, ou à défaut
	 * celui du premier pcode suivant dans la pile qui en possède un.
	 * @param p pcode sur le quel lire l'objet.
	 * @param rang rang du pcode sur le quel lire l'objet.
	 * @return l'objet (ou null).
	 */
	private TabContainer getObjetPCode(PCode p, int rang)
	{
		TabContainer ret = p.objet;
		if( ret==null )
		{
			for(int n=rang+1,nMax=pcodes.size();ret==null && n<nMax;n++)
				ret = ((PCode)pcodes.get( n )).objet;
		}
		return ret;
	}

	/**
	 * Retourne le nom de l'objet associé au PCODE passé en paramètre.
	 * @param p pcode dont il faut récupérer le nom.
	 * @param f objet associé (peut être nul).
	 * @return un String.
	 */
	private String getMessagePCode(PCode p, TabContainer f)
	{
		String name = (f!=null)?f.getNomComplet().getString():WDProjet.getInstance().getNom();
		String s="";
		switch(p.id	)
		{
		case 9 : s = WDMSG.getAltMessage1Arg( messages[4],WDPOOUtils.formaterNom(p.nom));break;
		case 10: s = WDMSG.getAltMessage1Arg( messages[20],WDPOOUtils.formaterNom(p.nom));break;
		case 116: s = WDMSG.getAltMessage1Arg(  messages[18],name );break;
		case 1101	 : s = WDMSG.getAltMessage1Arg( messages[2] ,name);break;
		case 1104	 : s = WDMSG.getAltMessage1Arg( messages[36] ,name);break;
		case 1107	 : s = WDMSG.getAltMessage1Arg( messages[29] ,name);break;
		case 1108	 : s = WDMSG.getAltMessage1Arg( messages[26] ,name);break;
		case 124	 : s = WDMSG.getAltMessage1Arg( messages[25] ,name);break;
		case 31	 : s = WDMSG.getAltMessage1Arg( messages[5] ,name);break;
		case 32	 : s = WDMSG.getAltMessage1Arg( messages[23] ,name);break;
		case 5:
		case 13	 : s = WDMSG.getAltMessage1Arg( messages[24] ,name);break;
		case 15	 : s = WDMSG.getAltMessage1Arg( messages[0] ,name);break;
		case 30	 : s = WDMSG.getAltMessage1Arg( messages[15] ,name);break;
		case 118 : s = WDMSG.getAltMessage1Arg( messages[41] ,name);break;
		case 1106	: s = WDMSG.getAltMessage1Arg( messages[19] ,name);break;
		case 1118	: s = WDMSG.getAltMessage1Arg( messages[1] ,name);break;
		case 17	: s = WDMSG.getAltMessage1Arg( messages[6] ,name);break;
		case 33	: s = WDMSG.getAltMessage1Arg( messages[21] ,name);break;
		case 11	: s = WDMSG.getAltMessage1Arg( messages[3],name );break;
		case 1111	: s = WDMSG.getAltMessage1Arg( messages[14],name );break;
		case 18	: s = WDMSG.getAltMessage1Arg( messages[27],name );break;
		case 14: s=WDMSG.getAltMessage1Arg( messages[45],name );break;
		case 19	: s=WDMSG.getAltMessage1Arg( messages[12],name );break;
		case 20	: s=WDMSG.getAltMessage1Arg( messages[8],name );break;
		case 2	: s=WDMSG.getAltMessage1Arg( messages[42],name );break;
		case 3	: s=WDMSG.getAltMessage1Arg( messages[30],name );break;
		case 26	: s=WDMSG.getAltMessage1Arg( messages[38],name );break;
		case 12: s=WDMSG.getAltMessage1Arg( messages[11],name );break;
		case 27: s=WDMSG.getAltMessage1Arg( messages[44],name );break;
		case 23: break;
		case 24	 : break;
		case 25	 : break;
		case 1105: s = WDMSG.getAltMessage1Arg( messages[39] ,name);break;
		case 22	: break;
		case 1112	: s = WDMSG.getAltMessage1Arg( messages[16] ,name);break;
		case 1110	: s = WDMSG.getAltMessage1Arg( messages[13] ,name);break;
		case 28	: break;
		case 1103	: s = WDMSG.getAltMessage1Arg( messages[7] ,name);break;
		case 29	: break;
		case 16	: s = WDMSG.getAltMessage1Arg( messages[37] ,name);break;
		case 35	: s = WDMSG.getAltMessage1Arg( messages[40] ,name);break;
		case 120 : s = WDMSG.getAltMessage1Arg( messages[28] ,name);break;
		case 1120: s=WDMSG.getAltMessage1Arg( messages[46] ,WDPOOUtils.formaterNom(p.nom));break;
		case 34	: s=""; break;
		case 1119 : s=WDMSG.getAltMessage1Arg( messages[22] ,WDPOOUtils.formaterNom(p.nom));break;
		case 1102:s = WDMSG.getAltMessage1Arg( messages[33],name );  break;
		case 1114 : s = WDMSG.getAltMessage1Arg( messages[10] ,name);break;
		case 1117	: s = WDMSG.getAltMessage1Arg( messages[31] ,name);break;
		case 1121: s=WDMSG.getAltMessage1Arg( messages[34],WDPOOUtils.formaterNom(p.nom) );  break;
		case 21	: s = WDMSG.getAltMessage1Arg( messages[35] ,name);break;
		case 36	: s = WDMSG.getAltMessage1Arg( messages[9] ,name);break;
		case 1109	: s = WDMSG.getAltMessage1Arg( messages[17] ,name);break;
		case 117: s = WDMSG.getAltMessage1Arg( messages[47],name );break;
		case 1115	: s = WDMSG.getAltMessage1Arg( messages[32] ,name);break;
		case 1116 : s=WDMSG.getAltMessage1Arg( messages[43],name );  break;
		}
		return s;
	}

	/**
	 * Indique que l'exécution a commencé.
	 */
	private final void activerThread()
	{
		this.threadActif = true;
	}

	/**
	 * Action associée à l'arrêt d'une exécution.
	 * @param t thread à arrêter (le thread courant si null).
	 */
	private final void arreterThread(Thread t)
	{
		if( t==null )
			t = Thread.currentThread();
		if( !(t instanceof ThreadHandle))
		{
			// Quitte l'application
			WDProjet.getInstance().terminerApplication();
		}
		else
		{
			// Détruit le thread de l'exécution
			if( Thread.currentThread()==t )
			{
				throw new ThreadDeath();
			}
		}
	}

	/**
	 * Méthode appelée pour terminer un traitement s'il a été demandé d'arrêter son exécution.
	 */
	private final void terminerThreadSiNecessaire()
	{
		if( this.threadActif )
		{
			if( this.arretDemande==true )
				arreterThread(null);
			this.threadActif = false;
		}
	}

	

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void release() 
	{
		if( this.pcodes!=null )
		{
			PCode p;
			for( Iterator iter = this.pcodes.iterator();iter.hasNext();)
			{
				p = (PCode)iter.next();
				p.release();
			}
			this.pcodes.clear();
			this.pcodes = null;			
		}
		if( this.parcours!=null )
		{
			IWDParcours l;
			for( Iterator iter = this.parcours.iterator();iter.hasNext();)
			{
				l = (IWDParcours)iter.next();
				if( l!=null)
					l.release();
			}
			this.parcours.clear();
			this.parcours = null;			
		}
		this.derniereErreurNonFatale=null;
	}

	/**
	 * Enregistre la fonction de récupération d'erreurs non fatales
	 * sur le dernier point de reprise.
	 * @param id identifiant à associer au point de reprise.
	 * @param action action de récupération d'erreur.
	 */
	public void activerGestionAutoErreurNonFatale(int id, Object action) throws WDErreurNonFatale
	{
		if( !this.pcodes.isEmpty() )
		{
			PCode p = (PCode)pcodes.getFirst();
			p.gestionErreur=new ErreurHandler( this,id, action,p );
		}
	}

	/**
	 * Lance une demande d'arrêt du thread d'exécution de la WinLangage/HF.
	 * @param timeout temps maximum d'attente de la demande.
	 * @param t thread à arrêter.
	 * @return <code>true</code> si le thread est arrêté,
	 * <br><code>false</code> sinon.
	 */
	public final boolean demanderArretThread(int timeout, Thread t)
	{
		boolean ret = false;
		// On signale que l'on souhaite arrêter le thread
		this.arretDemande = true;

		if( this.threadActif )
		{
			long current = System.currentTimeMillis();
			try
			{
				// Attente de la fin du thread
				if( timeout<0 )
				{
					t.join();
				}
				else
				{
					t.join(timeout);
				}
			}
			catch (InterruptedException e)
			{
				Thread.currentThread().interrupt();
				return ret;
			}

			if( timeout<=0 || (System.currentTimeMillis()-current)<timeout)
			{
				ret = true;
			}
		}
		return ret;
	}

	/**
	 * Retire et retourne le dernier parcours empilé.
	 * @return le parcours, ou null si la pile est vide.
	 */
	public IWDParcours depileParcours()
	{
		if(this.parcours	!=null && !this.parcours.isEmpty() )
			return (IWDParcours)this.parcours.removeFirst();
		return null;
	}

	/**
	 * Désactive les appels aux PCODE.
	 */
	public final void desactiverAppelPCodes()
	{
		this.appelPCodeActif  =false;
	}

	public void empileParcours(IWDParcours p)
	{
		if( this.parcours==null )
			this.parcours = new LinkedList();
		this.parcours.addFirst( p );
	}

	/**
	 * Enregistre l'action à exécuter à la fin du dernier point de reprise.
	 */
	public void enregistrerActionFinPCode(IWDAction r)
	{
		if( !this.pcodes.isEmpty() )
		{
			PCode p = (PCode)this.pcodes.getFirst();
			p.actionFin=r;
		}
	}

	/**
	 * Exécute la récupération d'erreur non fatale du point de reprise de rang donné.
	 * <br>Si la récupération échoue, elle est tentée sur les points de reprise suivants.
	 */
	public void executerTraitementErreurNonFatale( WDErreurNonFatale e, int niveauPile)
	{
		if( niveauPile<this.pcodes.size() )
		{
			PCode p = (PCode)this.pcodes.get(niveauPile);
			if( p.gestionErreur!=null )
			{
				if( p.gestionErreur.getMode()==MODE_VALEUR_RETOUR || p.gestionErreur.getMode()==MODE_VALEUR_RETOUR_ET_MESSAGE )
				{
					try								{
						e.setNiveauPile(niveauPile);
						p.gestionErreur.executer(e);
					}
					catch (WDErreurNonFatale er)					{
						int niveau = (niveauPile + 1);
						if (niveau < this.pcodes.size())
							this.executerTraitementErreurNonFatale(e,niveau);
					}
					if (niveauPile == 0)
						throw e;
				}
				else
				{
					p.gestionErreur.executer(e);
				}
			}
		}
	}






	public void finExecFoncWL()
	{
		this.idFonctionWL = "";
		this.fonctionHF = false;
		terminerThreadSiNecessaire();
	}

	/**
	 * Dépile le dernier point de reprise et exécute son action de fin.
	 */
	public void finPCode()
	{
		if( !this.pcodes.isEmpty() )
		{
			PCode p = (PCode)this.pcodes.removeFirst();
			if( p.actionFin!=null )
			{
				p.actionFin.execute();
			}
			p.release();
		}
	}

	final public WDErreurNonFatale getDerniereErreurNonFatale()
	{
		return this.derniereErreurNonFatale;
	}

	public Window2 getFenetreEnCours()
	{
		TabContainer fenetre = getObjetEnCours();
		return (fenetre!=null)? 
			fenetre.isFenetre()?(Window2)fenetre:fenetre.getFenetreMere():
			null;
	}

	final public String getIdFonctionWLEnCours()
	{
		return this.idFonctionWL;
	}


	/**
	 * Retourne l'instance de classe associée au dernier point de reprise.
	 * @return l'instance, ou null si le dernier point de reprise n'en a pas.
	 */
	public WDObjet getInstanceEnCours()
	{
		if( !this.pcodes.isEmpty() )
		{
			PCode o = (PCode)this.pcodes.getFirst();
			if (o instanceof ValeurPCode)
			{
				return ValeurPCode.getValeur((ValeurPCode) o);
			}
		}
		return null;
	}

	public PCode getLastPCode()
	{
		return !this.pcodes.isEmpty()?(PCode)this.pcodes.getFirst():null;
	}

	public IWDParcours getLastParcours()
	{
		return this.parcours!=null && !this.parcours.isEmpty()?(IWDParcours)this.parcours.getFirst():null;
	}

	public String getNomClasseWLEnCours()
	{
		if( !this.pcodes.isEmpty() )
		{
			PCode o = (PCode)this.pcodes.getFirst();
			if (o instanceof ValeurPCode )
			{
				ValeurPCode	pcode = (ValeurPCode) o;
				return ValeurPCode.getTexte(pcode);
			}
		}
		return "";
	}

	public String getNomFonctionWLEnCours()
	{
		return !idFonctionWL.equals("")?WDMSG.getTextMessage(idFonctionWL):"";
	}

	public String getNomLastPCode()
	{
		PCode pcode = getLastPCode();
		return (pcode!=null)?getMessagePCode(pcode , this.getObjetEnCours()):WDMSG.getAltMessage1Arg( messages[45] , WDProjet.getInstance().getNom());
	}

	/**
	 * Retourne le nom du point de reprise de rang donné dans la pile.
	 */
	public String getNomPCode(int rang)
	{
		String name = "";
		rang = Math.max(0, rang);
		if( rang<this.pcodes.size() )
		{
			PCode p = (PCode)this.pcodes.get(rang);
			name = getMessagePCode(p, getObjetPCode(p,rang));
		}
		return name;
	}

	/**
	 * Retourne le nom de l'élément associé au point de reprise de rang donné.
	 */
	public String getNomPCodeElement(int rang)
	{
		String element = "";
		rang = Math.max(0, rang);
		if( rang<this.pcodes.size() )
		{
			PCode p = (PCode)this.pcodes.get(rang);
			switch(p.id)
			{
			case 9 : element = WDPOOUtils.formaterNom(p.nom);break;
			case 10: element = WDPOOUtils.formaterNom(p.nom);break;
			case 1121: element = p.nom+""+WDMSG.getAltMessageNoArgs(messages[50]);  break;
			case 1120: element = p.nom+""+WDMSG.getAltMessageNoArgs(messages[51]);  break;
			case 1119 : element = WDPOOUtils.formaterNom(p.nom);break;
			default:
				TabContainer t = getObjetPCode(p,rang);
				element = (t!=null)?t.getNomComplet().getString():WDProjet.getInstance().getNom();
				break;
			}
		}
		return element;
	}

	public TabContainer getObjetEnCours()
	{
		return !this.pcodes.isEmpty()?getObjetPCode((PCode)this.pcodes.getFirst(),0):null;
	}

	public TabContainer getParentEnCours()
	{
		TabContainer fenetre = getObjetEnCours();
		if( fenetre==null )
		{
			WDErreurManager.throwError(WDMSG.getMessageNoArgs(messages[48]));
		}
		return fenetre.getMonParent();
	}

	/**
	 * Retourne la description de la pile d'appel.
	 */
	public String getPileAppel()
	{
		StringBuffer sb = new StringBuffer();
		for(int i=0,iMax=this.pcodes.size();i<iMax;i++)
		{
			if( i>0 )
			{
				sb.append(messages[49]);
			}
			sb.append( getNomPCode(i) );
		}
		return  sb.toString();
	}

	public WDObjet getSourceEnCours()
	{
		TabContainer fenetre = getObjetEnCours();
		if( fenetre==null )
		{
			WDErreurManager.throwError(WDMSG.getMessageNoArgs(messages[48]));
		}
		return (WDObjet)fenetre.getMaSource();
	}

	public int getTaillePileAppel()
	{
		return this.pcodes.size();
	}

	public void initPCode(int id, TabContainer f)
	{
		PCode	pcode = new PCode(id,f);
		this.pcodes.addFirst(pcode);   
	}

	public void initPCodeExecConstructeurClasse(String nomClasse, WDObjet instance)
	{
		ValeurPCode pcode = new ValeurPCode(1120,null);
		pcode.nom=nomClasse;
		ValeurPCode.setValeur( pcode, instance );
		ValeurPCode.setTexte( pcode, nomClasse );
		this.pcodes.addFirst( pcode );
	}

	public void initPCodeExecDestructeurClasse(String nomClasse, WDObjet instance)
	{
		ValeurPCode pcode = new ValeurPCode(1121,null);
		pcode.nom=nomClasse;
		ValeurPCode.setValeur( pcode, instance );
		ValeurPCode.setTexte( pcode, nomClasse );
		this.pcodes.addFirst( pcode );
	}

	public void initPCodeExecMethodeClasse(String nomClasse, WDObjet instance, String nomFonction)
	{
		if( this.arretDemande==true )
			arreterThread(null);
		ValeurPCode pcode = new ValeurPCode(1119,null);
		pcode.nom=nomClasse;
		ValeurPCode.setValeur( pcode, instance );
		ValeurPCode.setTexte( pcode, nomFonction );
		this.pcodes.addFirst( pcode );
	}

	public void initPCodeExecProcGlobale(String nomProc)
	{
		if( this.arretDemande==true )
			arreterThread(null);
		PCode	pcode = new PCode(9,null);
		pcode.nom=nomProc;
		this.pcodes.addFirst( pcode );   
	}

	public void initPCodeExecProcLocale( String nomProc, TabContainer f)
	{
		if( this.arretDemande==true )
			arreterThread(null);
		PCode pcode = new PCode(10,f);
		pcode.nom=nomProc;
		this.pcodes.addFirst(pcode);
	}

	public final boolean isAppelPCodeActif()
	{
		return appelPCodeActif;
	}

	/**
	 * Indique si une erreur a été détectée.
	 * @param reinit si true, le flag d'erreur est réinitialisé.
	 */
	public final boolean isErreurDetectee(boolean reinit)
	{
		boolean erreurDetectee = this.erreurDetectee;
		if( reinit==true )
			this.erreurDetectee = false;
		return erreurDetectee;
	}

	public boolean isExecPCode(int id, TabContainer f)
	{
		boolean ret = false;
		if( !pcodes.isEmpty() )
		{
			PCode p = (PCode)pcodes.getFirst();
			ret = (p.id==id && p.objet==f);	
		}
		return ret;
	}

	public boolean isExecPCodeInitProjet()
	{
		return pcodes.isEmpty();
	}

	public final boolean isFonctionHFEnCours()
	{
		return this.fonctionHF;
	}

	final public boolean isFonctionWLEnCours()
	{
		return !this.idFonctionWL.equals("");
	}


	public final void notifErreurNonFatale(WDErreurNonFatale erreur)
	{
		this.derniereErreurNonFatale = erreur;
		this.erreurDetectee = true;
	}

	public void notifExecFoncWL(String nomFonction, boolean activerThread, boolean fonctionHF)
	{
		if( this.arretDemande==true )
			arreterThread(null);
		this.idFonctionWL = nomFonction;
		this.erreurDetectee = false;
		this.fonctionHF = fonctionHF;
		if (activerThread)
		{
			this.activerThread();
		}
	}

	/**
	 * <font color="red"><b>Classe à usage interne uniquement.</b></font><br>
	 *<br>
	 * Classe gérant les points de reprise.
	 */
	public static class PCode {
	    /**
	     * Identifiant du PCODE.
	     */
	    int id = 14;
	    /**
	     * Objet lié.
	     */
	    TabContainer objet = null;
	    /**
	     * Nom associé (fonction globale ou procédure).
	     */
	    String nom = null;
	    /**
	     * Fonction de récupération d'erreur non fatale associée.
	     */
	    GestionErreurNonFatale gestionErreur = null;
	    /**
	     * Action de fin associée.
	     */
	    IWDAction actionFin = null;

	    public PCode(int id, TabContainer f) {
	        this.id = id;
	        objet = f;
	    }

	    /**
	     * Retourne l'identifiant du PCODE.
	     *
	     * @return un int.
	     */
	    public final int getId() {
	        return id;
	    }

	    /**
	     * Libérer les ressources associée à l'objet.
	     */
	    public void release() {
	        objet = null;
	        gestionErreur = null;
	        actionFin = null;
	    }

	    /**
	     * {@inheritDoc}
	     */
	    @Override
	    public String toString() {
	        return new StringBuilder()
	                .append(id)
	                .append(messages)
	                .append(objet != null ? objet._getNom() : "")
	                .append(messages)
	                .append(nom)
	                .toString();
	    }

	    static private String messages = decrypt(prepareKey(""));

	    /**
	     * Déchiffre le tableau de caractères passé en paramètre.
	     *
	     * @param key caractères à déchiffrer (modifiés sur place).
	     * @return la chaîne déchiffrée.
	     */
	    static private String decrypt(char[] key) {
	        for (int i = 0, ilen = key.length; ilen > i; i++)
	            switch (i % 5) {
	                case 0:
	                    key[i] ^= 0x4a;
	                    break;
	                case 1:
	                    key[i] ^= 0x38;
	                    break;
	                case 2:
	                    key[i] ^= 0x4d;
	                    break;
	                case 3:
	                    key[i] ^= 0x3a;
	                    break;
	                default:
	                    key[i] ^= 0x37;
	            }
	        return new String(key).intern();
	    }

	    /**
	     * Prépare le tableau de caractères à déchiffrer.
	     *
	     * @param s chaîne chiffrée.
	     * @return les caractères de la chaîne.
	     */
	    static private char[] prepareKey(String s) {
	        char[] key = s.toCharArray();
	        if (key.length == 1)
	            key[0] ^= 0x37;
	        return key;
	    }
	}
}
