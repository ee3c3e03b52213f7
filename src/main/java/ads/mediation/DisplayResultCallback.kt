/*
 * Runs when a show attempt finishes. It publishes a show event, reports no-fill results for
 * non-banner formats to analytics, and then hands the result to an optional callback.
 */
package ads.mediation

import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.mediation.request.MediationRequest

class DisplayResultCallback(
    val request: MediationRequest,
    val adType: Constants.AdType,
    val parent: DisplayManager,
    val instanceId: Int,
    val callback: ((DisplayResult, PlacementShow, AdDisplay) -> Unit)?,
    val fetchInstance: PlacementShow
) : (DisplayResult) -> Unit {
    override fun invoke(result: DisplayResult) {
        // Banner refreshes are not published, so only first banner shows and the shows of every
        // other ad type reach lifecycle listeners.
        if (!request.isRefresh || adType != Constants.AdType.BANNER) {
            val event = AdLifecycleEventStream.AdShowEvent(instanceId, result, adType)
            parent.adLifecycleEventStream.eventStream.sendEvent(event)
        }
        // A NO_FILL result for any non-banner type is reported, while a NO_FILL banner is not.
        if (result.fetchFailure == RequestFailure.NO_FILL && adType != Constants.AdType.BANNER) {
            val reporter = parent.analyticsReporter
            val baseAd = reporter.eventFactory.createEvent(12)
            val withInfo = reporter.withAutoRequestingInfo(baseAd, adType, instanceId)
            val convertedAdType = androidx.activity.c0_2.w0(adType)
            // The request data carries only the converted ad type and the instance id, with
            // auto-request turned off.
            withInfo.adRequestData = AdRequestData(
                null, null, convertedAdType, instanceId, null, null
            ).apply { autoRequest = false }
            val eventSender = reporter.eventSender
            StreamUtils.dispatchAd(eventSender, withInfo, withInfo, false)
        }
        callback?.let {
            // The callback gets a newly built default display, not the one tied to the shown ad.
            val adDisplay = AdDisplay.newBuilder().build()
            it.invoke(result, fetchInstance, adDisplay)
        }
    }


}
