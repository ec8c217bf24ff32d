package fr.pcsoft.wdjava.framework.indirection;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.conversion.ValueConverter;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.Window2;
import fr.pcsoft.wdjava.framework.ihm.ProcedureContainer;
import fr.pcsoft.wdjava.framework.ihm.InternalWindowField;
import fr.pcsoft.wdjava.framework.ihm.TabContainer;
import fr.pcsoft.wdjava.framework.log.Logger;
import fr.pcsoft.wdjava.framework.poo.WLClass;
import fr.pcsoft.wdjava.framework.poo.ClassFinder;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDCollProc;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class WDCallback {
    private static String[] chaines;
    private String nom;
    private Method callback;
    private WDObjet instance;

    public WDCallback(String nomCallback, Method callback) {
        this.nom = "";
        this.callback = null;
        this.instance = null;
        this.nom = nomCallback;
        this.callback = callback;
        this.callback.setAccessible(true);
    }

    public WDCallback(String nomCallback, Method callback, WDObjet instance) {
        this.nom = "";
        this.callback = null;
        this.instance = null;
        this.nom = nomCallback;
        this.callback = callback;
        this.instance = instance;
        this.callback.setAccessible(true);
    }

    // Recherche la procédure dans les collections de procédures du projet.
    private static WDCallback chercherDansCollections(String nom, int nbParametre) {
        String[] oaClassesProc = WDProjet.getInstance().getNomCollectionProcedure();
        if (oaClassesProc != null) {
            for (int i = 0; i < oaClassesProc.length; i++) {
                try {
                    String nomCollection = oaClassesProc[i];
                    Class oCls = ClassFinder.findClass(nomCollection);
                    if (nomCollection.startsWith(chaines[1])) {
                        nomCollection = nomCollection.substring(chaines[1].length(), nomCollection.length());
                    }
                    Method oMethod = chercherMethode(oCls, nom, nbParametre);
                    if (oMethod != null) {
                        return new WDCallback(new StringBuilder().append(nomCollection).append("").append(nom).toString(), oMethod);
                    }
                } catch (Exception e) {
                }
            }
        }
        return null;
    }

    // Recherche la méthode dans l'objet, la collection de procédures ou la classe désignée par className.
    private static WDCallback chercherDansObjet(String className, String methodName, int nbParametres) {
        if (!methodName.startsWith(chaines[3])) {
            methodName = chaines[3] + ValueConverter.toIdentifier(methodName, true);
        }
        TabContainer oFenetreInterne = (TabContainer) WDIndirection.get2(className, 4);
        if (oFenetreInterne != null) {
            InternalWindowField oSuperChamp = (InternalWindowField) oFenetreInterne.checkType(InternalWindowField.class);
            if (oSuperChamp != null) {
                oFenetreInterne = (TabContainer) oSuperChamp.getFenetreInterneChargee();
            }
            if (oFenetreInterne != null && (oFenetreInterne.isSuperChamp() || oFenetreInterne.isFenetre() || (oFenetreInterne instanceof ProcedureContainer))) {
                Method oMethod = chercherMethode(oFenetreInterne.getClass(), methodName, nbParametres);
                if (oMethod != null) {
                    return new WDCallback(methodName, oMethod, oFenetreInterne);
                }
            }
        }
        try {
            String nomCollection = className;
            if (!className.startsWith(chaines[1])) {
                nomCollection = chaines[1] + ValueConverter.toIdentifier(className, false);
            }
            Class oCollProcClass = WDCollProc.class;
            Class oProjetClass = ClassFinder.findClass(nomCollection);
            if (oCollProcClass.isAssignableFrom(oProjetClass)) {
                Method oMethod = chercherMethode(oProjetClass, methodName, nbParametres);
                if (oMethod != null) {
                    return new WDCallback(new StringBuilder().append(nomCollection).append("").append(methodName).toString(), oMethod);
                }
            }
        } catch (Exception e) {
        }
        try {
            String nomClasse = className;
            if (!className.startsWith(chaines[2])) {
                nomClasse = chaines[2] + ValueConverter.toIdentifier(className, false);
            }
            Class oWLClass = WLClass.class;
            Class oProjetClass = ClassFinder.findClass(nomClasse);
            if (oWLClass.isAssignableFrom(oProjetClass)) {
                Method oMethod = chercherMethode(oProjetClass, methodName, nbParametres);
                if (oMethod != null) {
                    return new WDCallback(new StringBuilder().append(nomClasse).append("").append(methodName).toString(), oMethod, WDAppelContexte.getContexte().getInstanceEnCours());
                }
            }
        } catch (Exception e2) {
            Logger.log(new StringBuilder().append(chaines[8]).append(className).toString(), e2);
        }
        return null;
    }

    // Retourne la méthode de ce nom (sans tenir compte de la casse) ayant nbParametres paramètres,
    // sinon la dernière méthode trouvée portant ce nom.
    private static Method chercherMethode(Class procedureClass, String methodName, int nbParametres) {
        Method oMethod = null;
        Method[] oListeMethod = procedureClass.getMethods();
        for (int i = 0; i < oListeMethod.length; i++) {
            if (oListeMethod[i].getName().equalsIgnoreCase(methodName)) {
                oMethod = oListeMethod[i];
                if (nbParametres < 0 || oMethod.getParameterTypes().length == nbParametres) {
                    break;
                }
            }
        }
        return oMethod;
    }

    public static WDCallback chercherProcedure(String nomProcedure, int nbParametre) {
        WDCallback retour = null;
        int posParametre = nomProcedure.indexOf(chaines[5]);
        if (posParametre >= 0) {
            nomProcedure = new StringBuilder().append(nomProcedure.substring(0, posParametre)).append(nomProcedure.substring(posParametre + chaines[6].length(), nomProcedure.length())).toString();
        }
        if (nomProcedure.indexOf(46) != -1) {
            if (nomProcedure.indexOf(chaines[4]) != -1 || nomProcedure.startsWith("") || nomProcedure.endsWith("")) {
                return null;
            }
            int dernierPoint = nomProcedure.lastIndexOf(46);
            retour = chercherDansObjet(nomProcedure.substring(0, dernierPoint), nomProcedure.substring(dernierPoint + 1, nomProcedure.length()), nbParametre);
        } else if (nomProcedure.startsWith(chaines[7])) {
            String methodeRef = chaines[3] + ValueConverter.toIdentifier(nomProcedure.substring(2), true);
            String projetClassActif = WDAppelContexte.getContexte().getNomClasseWLEnCours();
            if (!projetClassActif.equals("")) {
                if (!projetClassActif.startsWith(chaines[2])) {
                    projetClassActif = new StringBuilder().append(chaines[2]).append(projetClassActif).toString();
                }
                Class oProjetClass = null;
                try {
                    oProjetClass = ClassFinder.findClass(projetClassActif);
                } catch (ClassNotFoundException e) {
                }
                if (oProjetClass != null) {
                    Method oMethod = chercherMethode(oProjetClass, methodeRef, nbParametre);
                    if (oMethod != null) {
                        retour = new WDCallback(methodeRef, oMethod);
                    }
                }
            }
        } else if (nomProcedure.startsWith("")) {
            String methodeRef = chaines[3] + ValueConverter.toIdentifier(nomProcedure.substring(1), true);
            WDObjet oInstance = WDAppelContexte.getContexte().getInstanceEnCours();
            if (oInstance != null) {
                Method oMethod = chercherMethode(oInstance.getClass(), methodeRef, nbParametre);
                if (oMethod != null) {
                    retour = new WDCallback(methodeRef, oMethod, oInstance);
                }
            }
        } else {
            if (!nomProcedure.startsWith(chaines[3])) {
                nomProcedure = chaines[3] + ValueConverter.toIdentifier(nomProcedure, true);
            }
            TabContainer objetActif = WDAppelContexte.getContexte().getObjetEnCours();
            if (objetActif == null) {
                retour = chercherDansCollections(nomProcedure, nbParametre);
            } else {
                if (objetActif.isSuperChamp() || objetActif.isFenetre() || objetActif.isArbre() || objetActif.isChampImage()) {
                    Method oMethod = chercherMethode(objetActif.getClass(), nomProcedure, nbParametre);
                    if (oMethod != null) {
                        return new WDCallback(nomProcedure, oMethod, objetActif);
                    }
                }
                Window2 oFenetreMere = objetActif.getFenetreMere();
                if (!objetActif.isFenetre() && oFenetreMere != null) {
                    Method oMethod = chercherMethode(oFenetreMere.getClass(), nomProcedure, nbParametre);
                    if (oMethod != null) {
                        return new WDCallback(nomProcedure, oMethod, (WDObjet) oFenetreMere);
                    }
                }
                TabContainer oParent = objetActif.getMonParent();
                if (objetActif.isChamp() && oParent != null && oParent.isSuperChamp()) {
                    Method oMethod = chercherMethode(oParent.getClass(), nomProcedure, nbParametre);
                    if (oMethod != null) {
                        return new WDCallback(nomProcedure, oMethod, oParent);
                    }
                }
                retour = chercherDansCollections(nomProcedure, nbParametre);
            }
        }
        return retour;
    }

    public static Object executerProcedureCallback(String nomProcedure, WDObjet[] tabwdParametre) throws NoSuchMethodException, IllegalArgumentException, IllegalAccessException, InvocationTargetException {
        WDCallback procedure = chercherProcedure(nomProcedure, tabwdParametre.length);
        if (procedure == null) {
            throw new NoSuchMethodException(new StringBuilder().append(chaines[9]).append(nomProcedure).append(chaines[10]).toString());
        }
        int nbParametre = procedure.getNbParametre();
        if (nbParametre < tabwdParametre.length) {
            WDObjet[] oTabWDParametre = new WDObjet[nbParametre];
            System.arraycopy(tabwdParametre, 0, oTabWDParametre, 0, nbParametre);
            tabwdParametre = oTabWDParametre;
        } else if (nbParametre > tabwdParametre.length) {
            throw new IllegalArgumentException(WDMSG.getMessage3Args(chaines[0], nomProcedure, String.valueOf(nbParametre), String.valueOf(tabwdParametre.length)));
        }
        Object objetRetour = null;
        try {
            objetRetour = procedure.getCallback().invoke(procedure.getInstance(), (Object[]) tabwdParametre);
        } catch (InvocationTargetException iTException) {
            WDErreurManager.handleThrowable(iTException);
        }
        return objetRetour;
    }

    // Déchiffre une chaîne obfusquée par un XOR avec une clé de 5 caractères.
    private static String decrypt(char[] chars) {
        char[] c = chars;
        int length = c.length;
        for (int i = 0; length > i; i++) {
            char b;
            switch (i % 5) {
                case 0:
                    b = 'C';
                    break;
                case 1:
                    b = 'C';
                    break;
                case 2:
                    b = '\"';
                    break;
                case 3:
                    b = '?';
                    break;
                default:
                    b = '\u0007';
                    break;
            }
            c[i] = (char) (c[i] ^ b);
        }
        return new String(c).intern();
    }

    private static char[] toCharArrayPadded(String value) {
        char[] charArray = value.toCharArray();
        if (charArray.length == 1) {
            charArray[0] = (char) (charArray[0] ^ 7);
        }
        return charArray;
    }

    public Object executerProcedureCallback(WDObjet[] parametres, boolean gererDimensionParam) throws NoSuchMethodException, IllegalArgumentException, IllegalAccessException, InvocationTargetException {
        return executerProcedureCallback(parametres, gererDimensionParam, true);
    }

    public Object executerProcedureCallback(WDObjet[] tabwdParametre, boolean gererDimensionParam, boolean traiterIllegal) throws NoSuchMethodException, IllegalArgumentException, IllegalAccessException, InvocationTargetException {
        int nbParametre = getNbParametre();
        if (nbParametre < tabwdParametre.length && gererDimensionParam) {
            WDObjet[] oTabWDParametre = new WDObjet[nbParametre];
            System.arraycopy(tabwdParametre, 0, oTabWDParametre, 0, oTabWDParametre.length);
            tabwdParametre = oTabWDParametre;
        } else if (nbParametre != tabwdParametre.length) {
            throw new IllegalArgumentException(WDMSG.getMessage3Args(chaines[0], getNom(), String.valueOf(nbParametre), String.valueOf(tabwdParametre.length)));
        }
        Object objetRetour = null;
        try {
            objetRetour = getCallback().invoke(getInstance(), (Object[]) tabwdParametre);
        } catch (InvocationTargetException iTException) {
            if (!traiterIllegal) {
                throw iTException;
            }
            WDErreurManager.handleThrowable(iTException);
        }
        return objetRetour;
    }

    public final Method getCallback() {
        return this.callback;
    }

    public final WDObjet getInstance() {
        return this.instance;
    }

    public final int getNbParametre() {
        return this.callback.getParameterTypes().length;
    }

    public final String getNom() {
        return this.nom;
    }

    public void release() {
        this.nom = null;
        this.callback = null;
        this.instance = null;
    }
    static {
        WDCallback.chaines = new String[]{decrypt(toCharArrayPadded("")), decrypt(toCharArrayPadded("")), decrypt(toCharArrayPadded("")), decrypt(toCharArrayPadded("")), decrypt(toCharArrayPadded("")), decrypt(toCharArrayPadded("")), decrypt(toCharArrayPadded("")), decrypt(toCharArrayPadded("")), decrypt(toCharArrayPadded("")), decrypt(toCharArrayPadded("")), decrypt(toCharArrayPadded(""))};
    }
}
