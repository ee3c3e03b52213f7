/*
 * An ad callback that holds a cached marketplace banner and a banner wrapper adapter, and declares
 * no methods of its own.
 */
package ads.mediation;

import callbacks.AdCallback;

public final class TwoSourceCallback implements AdCallback {
    public final BannerWrapperAdapter secondSource;
    public final MarketplaceCachedBannerAd firstSource;

    public TwoSourceCallback(MarketplaceCachedBannerAd firstSource, BannerWrapperAdapter secondSource) {
        this.firstSource = firstSource;
        this.secondSource = secondSource;
    }
}
