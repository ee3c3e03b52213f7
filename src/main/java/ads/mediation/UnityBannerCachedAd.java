/*
 * Cached banner ad for a Unity Ads placement; its bannerView field decides whether it is available
 * and what show reports. bannerView starts as null, can be set only from outside this class, and
 * is cleared again by onFetchError. show sends a display result that wraps the view and the fetch
 * request, or NOT_READY when there is no view, and then returns the AdDisplay. onClick forwards
 * each click to the display's click stream.
 */
package ads.mediation;

import com.fyber.fairbid.common.lifecycle.AdDisplay;
import com.fyber.fairbid.common.lifecycle.DisplayResult;
import com.fyber.fairbid.internal.ActivityProvider;
import com.fyber.fairbid.internal.Logger;
import com.unity3d.services.banners.BannerView;

import java.util.concurrent.ExecutorService;

import common.ShowResult;

public final class UnityBannerCachedAd extends androidx.work.i_2 {
    public final String placementId;
    /**
     * Null until it is assigned from outside; onFetchError resets it to null.
     */
    public BannerView bannerView;
    public final ScreenInfo fetchRequest;
    public final ActivityProvider activityProvider;
    public final ExecutorService executor;
    public final AdDisplay adDisplay;

    public UnityBannerCachedAd(String placementId, ScreenInfo fetchRequest, ActivityProvider activityProvider, ExecutorService executor, AdDisplay adDisplay) {
        this.placementId = placementId;
        this.fetchRequest = fetchRequest;
        this.activityProvider = activityProvider;
        this.executor = executor;
        this.adDisplay = adDisplay;
    }

    public final void onClick() {
        adDisplay.clickEventStream.sendEvent(true);
    }

    public final void onLoad() {
        Logger.debug("UnityAdsBannerCachedAd - onLoad() triggered");
    }

    public final void onFetchError(String message) {
        Logger.debug("UnityAdsBannerCachedAd - onFetchError() triggered with message \"" + message + "\"");
        bannerView = null;
    }

    @Override
    public final boolean isAvailable() {
        return bannerView != null;
    }

    @Override
    public final AdDisplay show() {
        Logger.debug("UnityAdsBannerCachedAd - show() called");
        // showResult stays null exactly when there is no banner view, and that null is what
        // triggers NOT_READY.
        ShowResult showResult = null;

        if (bannerView != null) {
            UnityBannerWrapper bannerDisplay = new UnityBannerWrapper(bannerView, fetchRequest);
            adDisplay.displayEventStream.sendEvent(new DisplayResult(bannerDisplay));
            showResult = ShowResult.INSTANCE;
        }

        if (showResult == null) {
            adDisplay.displayEventStream.sendEvent(DisplayResult.NOT_READY);
        }

        return adDisplay;
    }
}
