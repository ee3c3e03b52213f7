/*
 * A BaseRunnable whose execute hands a stored virtual currency server error to the handler's
 * notifyServerError; both are fixed at construction.
 */
package ads.mediation;

import currencyresponse.VirtualCurrencyServerError;
import virtualcurrency.VirtualCurrencyResponseHandler;

public final class ErrorCallbackTask
extends BaseRunnable {
    public final VirtualCurrencyResponseHandler callback;
    public final VirtualCurrencyServerError error;

    public ErrorCallbackTask(VirtualCurrencyResponseHandler callback, VirtualCurrencyServerError error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public final void execute() {
        this.callback.notifyServerError(this.error);
    }
}
