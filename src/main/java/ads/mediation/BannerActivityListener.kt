package ads.mediation

import android.app.Activity

import com.fyber.fairbid.ads.banner.internal.BannerView
import com.fyber.fairbid.internal.ActivityProvider
import com.fyber.fairbid.internal.ContextReference
import com.fyber.fairbid.mediation.request.MediationRequest

/**
 * Waits for an activity to become available, then starts the banner's [MediationRequest] once.
 *
 * @param bannerView the [BannerView] to start the request for.
 * @param request the [MediationRequest] to start.
 */
internal class BannerActivityListener(
    private val bannerView: BannerView,
    private val request: MediationRequest
):  ActivityProvider.a_2 {

    /**
     * Null activities are ignored and the listener stays registered until a real one arrives.
     */
    override fun a(activityProvider: ActivityProvider, activity: Activity?) {
        if (activity == null) {
            return
        }

        // Unregister so the request is only started once
        (activityProvider as ContextReference).e.remove(this)

        // Starts the request after unregistering, so a nested callback cannot start it a second
        // time.
        bannerView.c.a(activity, request)
    }
}
