/*
 * Shows a banner for a mediation request on the current foreground activity. When an activity is
 * present, it passes that activity and the request to receiver.c.a. When there is none, it logs a
 * warning and hands activityProvider.b a BannerActivityListener for the same banner and request.
 * Both branches of the when on kind run the same steps.
 */
package ads.mediation

import com.fyber.fairbid.ads.banner.internal.BannerView
import com.fyber.fairbid.internal.ActivityProvider
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.request.MediationRequest

class BannerAutoRetryAction(
    private val receiver: BannerView,
    val kind: Int,
) : (ActivityProvider, MediationRequest) -> Unit {
    override fun invoke(
        activityProvider: ActivityProvider,
        mediationRequest: MediationRequest,
    ) {
        when (kind) {
            0 -> {
                // The activity is read at each invoke rather than kept, so each call uses
                // whichever activity is in front at that moment.
                val activity = activityProvider.foregroundActivity
                if (activity != null) {
                    receiver.c.a(activity, mediationRequest)
                } else {
                    Logger.warn("The foreground activity was null. Waiting for a new resumed activity to show the banner.")
                    activityProvider.b(BannerActivityListener(receiver, mediationRequest))
                }
            }
            else -> {
                val activity = activityProvider.foregroundActivity
                if (activity != null) {
                    receiver.c.a(activity, mediationRequest)
                } else {
                    Logger.warn("The foreground activity was null. Waiting for a new resumed activity to show the banner.")
                    activityProvider.b(BannerActivityListener(receiver, mediationRequest))
                }
            }
        }
    }
}
