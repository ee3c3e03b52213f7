/*
 * Each callback looks up the placement's name in CachedAdRegistry. The availability callbacks work
 * on pendingAds, whose entries pair a fetch future with the cached ad, and the display callbacks
 * work on cachedAds. The not-available, expired, display-error and closed callbacks remove the
 * entry, so a later callback for the same name finds nothing. onAdAvailable and onAdStarted only
 * read their entry.
 */
package ads.mediation;

import base.Pair2;
import com.fyber.fairbid.ads.RequestFailure;
import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.DisplayResult;
import com.fyber.fairbid.common.lifecycle.FetchFailure;
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult;
import com.hyprmx.android.sdk.placement.Placement;
import com.hyprmx.android.sdk.placement.PlacementListener;
import com.hyprmx.android.sdk.utility.HyprMXErrors;

/**
 * Shared singleton listener for HyprMX placements: it completes the pending fetch of a placement
 * (CachedAdRegistry.pendingAds) and reports the show of the ad shown on it (CachedAdRegistry.cachedAds).
 */
public final class HyprMxPlacementListener
        implements PlacementListener {
    /**
     * Holds no per-placement state; every callback looks its data up in CachedAdRegistry.
     */
    public static final HyprMxPlacementListener instance = new HyprMxPlacementListener();

    static {
        // reading the field forces HyprMxState to be initialised
        HyprMxState state = HyprMxState.instance;
    }

    @Override
    public void onAdAvailable(Placement placement) {
        Pair2<SettableFuture<DisplayableFetchResult>, HyprMXCachedInterstitialAd> pending = CachedAdRegistry.INSTANCE.getPendingAds().get(placement.getName());
        // The fetch succeeds with the pending cached ad itself, and the entry stays in pendingAds.
        if (pending != null) pending.first.set(new DisplayableFetchResult(pending.second));
    }

    @Override
    public void onAdNotAvailable(Placement placement) {
        Pair2<SettableFuture<DisplayableFetchResult>, HyprMXCachedInterstitialAd> pending = CachedAdRegistry.INSTANCE.getPendingAds().remove(placement.getName());
        // Completes the fetch with NO_FILL after removing the entry.
        if (pending != null) pending.first.set(new DisplayableFetchResult(new FetchFailure(RequestFailure.NO_FILL, "No ad available")));
    }

    @Override
    public void onAdExpired(Placement placement) {
        // Expiry only drops the pending entry; its future is not completed here.
        CachedAdRegistry.INSTANCE.getPendingAds().remove(placement.getName());
    }

    @Override
    public void onAdStarted(Placement placement) {
        HyprMXCachedInterstitialAd ad = CachedAdRegistry.INSTANCE.getCachedAds().get(placement.getName());
        // Playback start counts as a successful display, and the ad stays in cachedAds for the
        // later close or error callback.
        if (ad != null) ad.getDisplay().displayEventStream.sendEvent(DisplayResult.SUCCESS);
    }

    @Override
    public void onAdDisplayError(Placement placement, HyprMXErrors hyprMXError) {
        HyprMXCachedInterstitialAd ad = CachedAdRegistry.INSTANCE.getCachedAds().remove(placement.getName());
        // The HyprMX error's enum name becomes the message, with failure reason UNKNOWN.
        if (ad != null) ad.getDisplay().displayEventStream.sendEvent(new DisplayResult(new DisplayResult.Error(
                DisplayResult.ErrorType.INTERNAL_ERROR, hyprMXError.name(), RequestFailure.UNKNOWN)));
    }

    @Override
    public void onAdClosed(Placement placement, boolean finished) {
        HyprMXCachedInterstitialAd ad = CachedAdRegistry.INSTANCE.getCachedAds().remove(placement.getName());
        // closeListener receives true whatever value the finished flag has.
        if (ad != null) ad.getDisplay().closeListener.set(true);
    }
}
