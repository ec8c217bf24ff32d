/*
 * Non-fatal error record, an Error subclass so it can be thrown without being declared, holding
 * the message, the id of the function that raised it, an optional detail and code, a
 * database-origin flag, a return value and a count of stack levels still to climb.
 */
package fr.pcsoft.wdjava.framework.exception;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class WDErreurNonFatale extends Error {
	
	private String origin = "";
	private String detail = null;
	private boolean fromHF = false;
	private WDObjet valeurRetour = null;
	private int code = 0;
	public int m_nNiveauPile = 0;

	public WDErreurNonFatale(String _message, String _idFonctionWL) {
		super(_message);
		origin = _idFonctionWL;
	}

	public WDErreurNonFatale(String _message, String _idFonctionWL,	int _code) {
		super(_message);
		origin = _idFonctionWL;
		code = _code;
	}

	public WDErreurNonFatale(String _message, String _idFonctionWL,	String _erreurDetail) {
		this(_message, _idFonctionWL);
		detail = _erreurDetail;
	}

	public WDErreurNonFatale(String _message, String _idFonctionWL,	String _erreurDetail, boolean _fromHF) {
		this(_message, _idFonctionWL, _erreurDetail);
		fromHF = _fromHF;
	}

	public final void setNiveauPile(int _niveau) {
		m_nNiveauPile = _niveau;
	}

	public final String getDetail() {
		return detail != null ? detail : "";
	}

	public final boolean isFromHF() {
		return fromHF;
	}

	public final String getMessageText() {
		return !origin.equals("") ? WDMSG.getTextMessage(origin) : "";
	}

	public void setValeurRetour(WDObjet _valeurRetour)	{
		valeurRetour = _valeurRetour;
	}

	/**
	 * Each call with a positive level count lowers it by one and throws this object: set to 2, the
	 * first two calls throw, leaving 1 then 0, and the third returns the stored value.
	 */
	public WDObjet getValeurRetour() {
		// L'erreur est relancée tant qu'il reste des niveaux de pile à remonter
		if (m_nNiveauPile > 0) {
			m_nNiveauPile -= 1;
			throw this;
		}
		return valeurRetour;
	}

	public final int getCode() {
		return code;
	}

	public final int getNiveauPile() {
		return m_nNiveauPile;
	}
}
