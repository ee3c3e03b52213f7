/*
 * Bridges Facebook AdListener callbacks to the mediation layer. A load or an error settles the
 * fetch future given at construction. Clicks and billable impressions are pushed into the cached
 * banner's AdDisplay.
 */
package ads.mediation;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.fyber.fairbid.ads.RequestFailure;
import com.fyber.fairbid.common.lifecycle.FetchFailure;
import com.fyber.fairbid.internal.Logger;
import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult;

/**
 * Completes a Meta banner's fetch and reports its clicks and impression to the cached banner's display.
 */
public final class FacebookAdListener implements AdListener {
    private final MetaCachedBannerAd metaCachedBannerAd;
    private final SettableFuture<DisplayableFetchResult> future;

    public FacebookAdListener(MetaCachedBannerAd metaCachedBannerAd, SettableFuture<DisplayableFetchResult> future) {
        this.metaCachedBannerAd = metaCachedBannerAd;
        this.future = future;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Only two error codes are translated: NO_FILL_ERROR_CODE becomes NO_FILL and
        // NETWORK_ERROR_CODE becomes NETWORK_ERROR. Any other code becomes UNKNOWN, and the SDK's
        // error message is kept in the FetchFailure.
        RequestFailure failure = adError.getErrorCode() == AdError.NO_FILL_ERROR_CODE ? RequestFailure.NO_FILL
                : adError.getErrorCode() == AdError.NETWORK_ERROR_CODE ? RequestFailure.NETWORK_ERROR : RequestFailure.UNKNOWN;
        future.set(new DisplayableFetchResult(new FetchFailure(failure, adError.getErrorMessage())));
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Logger.debug("MetaCachedBannerAd - onLoad() triggered");
        // A success result carries the cached banner itself, so the caller receives the object
        // whose adDisplay this listener later feeds.
        future.set(new DisplayableFetchResult(metaCachedBannerAd));
    }

    @Override
    public void onAdClicked(Ad ad) {
        Logger.debug("MetaCachedBannerAd - onClick() triggered");
        metaCachedBannerAd.adDisplay.clickEventStream.sendEvent(true);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Impression logging marks the impression as billable by setting the display's listener to
        // true.
        metaCachedBannerAd.adDisplay.billableImpressionListener.set(true);
    }
}
