/*
 * Gives the listener code one sink for event strings; by default each is logged at debug level,
 * and subclasses may override that.
 */
package ads.mediation

import com.fyber.fairbid.internal.Logger

/**
 * The sink the HyBid listeners hand each of their events to (it logs them).
 */
open class HyBidRewardedListenerAdapter {
    open fun report(event: String) {
        Logger.debug(event)
    }
}

/** The same sink under the names the rewarded and banner code use. */
typealias VerveRewardedCallback = HyBidRewardedListenerAdapter

typealias BannerEventSink = HyBidRewardedListenerAdapter

/** The HyBid full screen base the plain rewarded cached ad extends. */
typealias VerveBaseAd = HyBidRewardedCachedAd
