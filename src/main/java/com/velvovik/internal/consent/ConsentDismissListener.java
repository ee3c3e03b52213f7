/*
 * Runnable whose action is chosen by type. Type 0 passes the target to a helper and reports the
 * throwable caught in its try block through ErrorLogger with a consent-flow dismiss message. Any
 * other type tells a fullscreen ad that it is not available for the given arg.
 */
package com.velvovik.internal.consent;

import util.ErrorLogger;

import ads.mediation.FullscreenAdBase;

public final class ConsentDismissListener implements Runnable {
    public final int type;
    public final Object target;
    public final int arg;

    public ConsentDismissListener(Object target, int arg, int type) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                androidx.activity.p_2.q(this.target);
                try {
                    throw null;
                } catch (Throwable th) {
                    ErrorLogger.logError(th, "The Consent Flow on dismiss listener error: ", th);
                    return;
                }
            default:
                ((FullscreenAdBase) this.target).notifyAvailability(this.arg, false);
                return;
        }
    }

}
