/*
 * A Callable task that reads the Google Play advertising ID and the limit-ad-tracking flag and
 * returns them as a PauseTimeoutSignal.SignalState.
 */
package ads.mediation;

import android.content.Context;

import com.fyber.fairbid.internal.Logger;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.concurrent.Callable;

public final class AdvertisingIdFetcher implements Callable {

    public final Context context;

    public AdvertisingIdFetcher(Context context) {
        this.context = context;
    }

    @Override
    public final Object call() throws Exception {

        PauseTimeoutSignal.SignalState signalState;

        try {
            // The Play services call must not run on the main thread and throws if it does; that
            // exception is caught below like any other failure.
            final AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            Logger.debug("Using Google Play Services...");
            signalState = new PauseTimeoutSignal.SignalState(advertisingIdInfo.getId(), advertisingIdInfo.isLimitAdTrackingEnabled());
        } catch (Exception e) {
            Logger.warn("It was not possible to access Android's advertising data (AAID & 'limited tracking' info)");
            e.printStackTrace();
            // Callers get null, not an exception, when the advertising data cannot be read.
            signalState = null;
        }
        return signalState;

    }
}
