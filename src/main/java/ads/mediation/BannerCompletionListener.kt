/*
 * Handles the outcome of a banner display future. On success it waits for the request's impression
 * store to update before the show is treated as done. On failure it reports the error, unless the
 * display was silent. A cancelled request stops both paths before anything happens.
 */
package ads.mediation

import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.ads.banner.BannerError
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.mediation.request.MediationRequest

internal class BannerCompletionListener(private val request: MediationRequest,
                                        private val banner: BannerShowEventListener,
                                        private val silent: Boolean,
                                        private val instanceId: Int,
                                        private val lifecycleEvent: AdShowEvent) :
    SettableFuture.Listener<Boolean> {

    override fun onComplete(value: Boolean?, ex: Throwable?) {
        // Checked first, so a cancelled request neither registers an impression listener nor fires
        // error callbacks.
        if (request.isCancelled) {
            return
        }

        // A null value, as when the future finished with an exception, counts as not loaded.
        val adDidLoadForRefresh = value == true
        if (adDidLoadForRefresh) {
            request
                .addImpressionStoreUpdatedListener(
                    ImpressionStoreListener(
                        lifecycleEvent,
                        banner,
                        instanceId
                    ), banner.executor
                )

            return
        }

        if (!silent) {
            // Without an exception message the text falls back to the instance id; for example, id
            // 7 gives "Unknown error while displaying banner - 7".
            val error = BannerError(
                ex?.message ?: "Unknown error while displaying banner - $instanceId",
                RequestFailure.UNKNOWN
            )

            banner.autoRequestController.handleDisplayFailure(instanceId, Constants.AdType.BANNER)

            banner.primaryListenerHolder.listenerRef.get()?.onError(instanceId.toString(), error)
            banner.secondaryListenerHolder.listenerRef.get()?.onError(instanceId.toString(), error)
        }
    }
}
