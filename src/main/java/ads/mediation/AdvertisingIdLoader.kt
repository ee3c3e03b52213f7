package ads.mediation

import com.fyber.fairbid.ads.OfferWallStartOptions
import com.fyber.fairbid.internal.ContextReference
import com.fyber.fairbid.internal.Logger
import java.util.concurrent.TimeUnit

class AdvertisingIdLoader(
    contextReference: ContextReference,
    activityProvider: ContextReference,
    val startOptions: OfferWallStartOptions,
    fairBidStartOptions: FairBidStateHolder,
    advertisingIdFetcher: AdvertisingIdFetcher
) : IdUtils(contextReference, activityProvider, fairBidStartOptions, advertisingIdFetcher) {

    /**
     * The wait blocks the caller for up to timeoutMillis.
     */
    override fun getSignalForTimeout(timeoutMillis: Long): PauseTimeoutSignal.SignalState? {
        // When the app has opted to disable the loading of this ID, nothing is returned
        if (startOptions.isAdvertisingIdDisabled()) {
            return null
        }
        // A timeout, failure or missing task leaves the cached signalState unchanged.
        runCatching { advertisingIdFetchTask?.get(timeoutMillis, TimeUnit.MILLISECONDS) }
            .onSuccess {
                // A task that completes with null replaces the cached value with null.
                signalState = it
            }
            .onFailure {
                Logger.trace(it)
            }
        // On failure the last known value is returned
        return signalState
    }

}
