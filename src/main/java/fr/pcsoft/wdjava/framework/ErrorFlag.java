/*
 * Acts as a boolean whose value is never stored. Each read fetches the current call context's
 * error state, wraps it in a new WDBooleen, and converts it. The constructor flag reaches
 * WDBooleen, but none of the getters shown read it.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

import java.math.BigDecimal;

final class ErrorFlag extends WDBooleen {
    ErrorFlag(boolean surErreurDetectee) {
        super(surErreurDetectee);
    }

    @Override
    public boolean getBoolean() {
        return getValeur().getBoolean();
    }

    @Override
    public double getDouble() {
        return getValeur().getDouble();
    }

    @Override
    public int getInt() {
        return getValeur().getInt();
    }

    @Override
    public long getLong() {
        return getValeur().getLong();
    }

    @Override
    public BigDecimal getMonetaire() {
        return getValeur().getMonetaire();
    }

    @Override
    public String getString() {
        return getValeur().getString();
    }

    @Override
    public WDObjet getValeur() {
        // A fresh object is built on every call, so each read reflects the context at that moment.
        return new WDBooleen(WDAppelContexte.getContexte()
                .isErreurDetectee(true));
    }
}
