/*
 * Tracks one placement's banner. Releasing it destroys any held banner and can report the lost win
 * for the adapter and instance.
 */
package ads.mediation

import com.fyber.fairbid.common.banner.BannerWrapper

internal class BannerAdHolder(placementData: PlacementMetadata, adapter: PlacementManager) : PlacementObservable(placementData, adapter) {
    companion object {
        const val INITIAL_STATE = 0;
    }

    @JvmField var bannerWrapper:BannerWrapper? = null;

    fun releaseBanner(lostWinner:Boolean) {
        bannerWrapper?.let{
            it.destroyBanner(true);
            if(lostWinner) {
                com.fyber.fairbid.internal.e_2.a.analyticsReporter()
                    .notifyWinnerLost(
                        adapter.adapter.canonicalName,
                        placementData.instanceId
                    )
            }

        }
        // The banner, the ready and fetching flags and the observer notification are reset even
        // when no banner was held.
        bannerWrapper = null;
        ready = false;
        fetching = false;
        notifyObservers();
    }
}
