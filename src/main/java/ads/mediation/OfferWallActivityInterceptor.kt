/*
 * Tracks the offer wall activity for one ad unit. Each created activity's intent extra sets
 * requestId. Destroying an OfferWallActivity completes a one-shot future, and its listener, run on
 * the executor from e_2.a.k(), calls onOfferWallClosed with the ad unit id and the latest
 * requestId. After setting the future, the interceptor passes itself to activityProvider.a.
 */
package ads.mediation

import android.app.Activity
import android.os.Bundle

import com.fyber.ads.ofw.OfferWallActivity
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.internal.ActivityProvider
import com.fyber.fairbid.internal.ContextReference

import logging.InstallLog

internal class OfferWallActivityInterceptor(
    private val adUnitId: String,
    private val adapterHost: OfferWallController,
    activityProvider: ContextReference
) : ActivityLifecycleAdapter() {

    private val activityProvider: ActivityProvider = activityProvider

    // this future is only used to trigger the call after the activity is destroyed
    private val extrasFuture = SettableFuture.create<Boolean>()

    var requestId: String? = null

    init {
        extrasFuture.addListener(
            { adapterHost.onOfferWallClosed(adUnitId, requestId) },
            com.fyber.fairbid.internal.e_2.a.k()
        )
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Runs for every created activity, so the one created last sets requestId. A missing extra
        // gives an empty string and logs a warning.
        requestId = activity.intent.extras?.getString(EXTRA_REQUEST_ID)
            ?: "".also {
                InstallLog.warn(
                    TAG,
                    "Unable to obtain the requestId from the activity, falling back to an empty value"
                )
            }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Compares canonical names, so a subclass of OfferWallActivity does not match.
        if (activity.javaClass.canonicalName == OfferWallActivity::class.java.canonicalName) {
            extrasFuture.set(true)
            activityProvider.a(this@OfferWallActivityInterceptor)
        }
    }

    companion object {
        private const val EXTRA_REQUEST_ID = "EXTRA_REQUEST_ID"
        private const val TAG = "OfferWallActivityInterceptor"
    }
}
