// Stand-in for the FairBid SDK banners: show and destroy run through the SDK's banner controller.
package com.fyber.fairbid.ads;

import android.app.Activity;
import com.fyber.fairbid.ads.banner.BannerListener;
import com.fyber.fairbid.ads.banner.BannerOptions;

public final class Banner {
    private Banner() {
    }

    /** An obfuscated static step that the merged class ExtractorFactory hands a placement id to. */
    public static void a(int value) {
    }

    /** An obfuscated static step that the merged class a/j_2 (kind 7) hands a value to. */
    public static void b(Integer value) {
    }

    public static void setBannerListener(BannerListener listener) {
        com.fyber.fairbid.internal.e_2.a.listenerHolder().getListener().set(listener);
    }

    /** Shows the placement's banner through the SDK's banner controller (it loads, shows and refreshes it). */
    public static void show(String placementId, BannerOptions options, Activity activity) {
        BannerListener start = com.fyber.fairbid.internal.e_2.a.listenerHolder().getListener().get();
        if (start != null) start.onRequestStart(placementId);
        com.fyber.fairbid.internal.e_2.a.contextReference().a(activity);
        com.fyber.fairbid.internal.e_2.a.bannerController().showBanner(options, activity, Integer.parseInt(placementId));
    }

    public static void destroy(String placementId) {
        com.fyber.fairbid.internal.e_2.a.bannerController().destroyBanner(Integer.parseInt(placementId));
    }
}
