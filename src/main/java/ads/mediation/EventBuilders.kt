package ads.mediation

import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.mediation.request.MediationRequest

/**
 * Builds the base analytics event of a request: the event with the placement's auto-requesting
 * state.
 */
object EventBuilders {
    @JvmStatic
    fun build(
        adType: Constants.AdType,
        mediationRequest: MediationRequest,
        reporter: AdEventReporter,
        baseEvent: AdEvent,
        requestAdType: Constants.AdType
    ): AdEvent = reporter.withAutoRequestingInfo(baseEvent, adType, mediationRequest.placementId)
}
