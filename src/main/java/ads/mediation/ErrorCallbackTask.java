package ads.mediation;

import currency.VirtualCurrencyServerError;

/**
 * Delivers one stored error to its handler when run.
 */
public final class ErrorCallbackTask
extends BaseRunnable {
    public final CurrencyErrorHandler callback;
    public final VirtualCurrencyServerError error;

    public ErrorCallbackTask(CurrencyErrorHandler callback, VirtualCurrencyServerError error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public final void execute() {
        this.callback.onError(this.error);
    }
}
