package fr.pcsoft.wdjava.framework.projet;

import fr.pcsoft.wdjava.framework.IWDAction;
import fr.pcsoft.wdjava.framework.exception.GestionErreurNonFatale;
import fr.pcsoft.wdjava.framework.ihm.TabContainer;

/**
 * <font color="red"><b>Classe à usage interne uniquement.</b></font><br>
 *<br>
 * Classe gérant les points de reprise.
 */
public class WDContexte$PCode {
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

    public WDContexte$PCode(int id, TabContainer f) {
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
        if (key.length < 2)
            key[0] ^= 0x37;
        return key;
    }
}
