/*
 * Keeps the publisher's banner, interstitial and rewarded listeners in atomic references, with a
 * primary and a secondary slot per type. Listeners can be swapped on any thread while ad callbacks
 * read them. Several properties return the same reference objects under other names, so setting
 * through any alias changes the one shared slot.
 */
package ads.mediation

import com.fyber.fairbid.ads.banner.BannerListener
import com.fyber.fairbid.ads.interstitial.InterstitialListener
import com.fyber.fairbid.ads.rewarded.RewardedListener
import java.util.concurrent.atomic.AtomicReference

/**
 * The public listeners of the three ad types, as set through Interstitial / Rewarded / Banner;
 * each type has a primary slot and a second one that is told after it.
 */
class BannerListenerHolder {
    /**
     * Every slot starts empty; a null value means no listener is set for that role.
     */
    val listener = AtomicReference<BannerListener?>()
    val secondaryListener = AtomicReference<BannerListener?>()
    val interstitialListener = AtomicReference<InterstitialListener?>()
    val secondaryInterstitialListener = AtomicReference<InterstitialListener?>()
    val rewardedListener = AtomicReference<RewardedListener?>()
    val secondaryRewardedListener = AtomicReference<RewardedListener?>()

    /** The banner relays' other names for the two banner slots. */
    val primaryListener: AtomicReference<BannerListener?> get() = listener
    /**
     * primaryListener and listenerRef both return listener itself, not a copy.
     */
    val listenerRef: AtomicReference<BannerListener?> get() = listener
    val otherListener: AtomicReference<BannerListener?> get() = secondaryListener

    /** The rewarded completion's name for [rewardedListener]. */
    val listenerReference: AtomicReference<RewardedListener?> get() = rewardedListener
}

/** The rewarded relay's name for the listeners holder. */
typealias RewardedListenerHandler = BannerListenerHolder
