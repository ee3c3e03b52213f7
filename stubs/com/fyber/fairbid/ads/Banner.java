// Stand-in for the FairBid SDK banners: show puts a plain placeholder view in the container and plays its callbacks.
package com.fyber.fairbid.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import com.fyber.fairbid.FairBid;
import com.fyber.fairbid.ads.banner.BannerError;
import com.fyber.fairbid.ads.banner.BannerListener;
import com.fyber.fairbid.ads.banner.BannerOptions;
import java.util.HashMap;
import java.util.Map;

public final class Banner {
    private static final Map<String, ViewGroup> shown = new HashMap<>();
    private static volatile BannerListener listener;

    private Banner() {
    }

    /** An obfuscated static step that the merged class ExtractorFactory hands a placement id to. */
    public static void a(int value) {
    }

    /** An obfuscated static step that the merged class a/j_2 (kind 7) hands a value to. */
    public static void b(Integer value) {
    }

    public static void setBannerListener(BannerListener listener) {
        Banner.listener = listener;
    }

    public static void show(String placementId, BannerOptions options, Activity activity) {
        BannerListener start = listener;
        if (start != null) start.onRequestStart(placementId);
        FairBid.post(() -> {
            BannerListener l = listener;
            if (l == null) return;
            if (!FairBid.hasStarted()) {
                l.onError(placementId, new BannerError("FairBid not started", RequestFailure.ADAPTER_NOT_STARTED));
                return;
            }
            if (FairBid.noFill) {
                l.onError(placementId, new BannerError("No fill", RequestFailure.NO_FILL));
                return;
            }
            ViewGroup container = options.getContainer();
            if (container != null) {
                float density = container.getResources().getDisplayMetrics().density;
                container.removeAllViews();
                container.addView(new View(container.getContext()), new ViewGroup.LayoutParams(
                        (int) (options.getSize().width * density), (int) (options.getSize().height * density)));
                synchronized (shown) {
                    shown.put(placementId, container);
                }
            }
            l.onLoad(placementId);
            l.onShow(placementId, ImpressionData.of(placementId));
            l.onClick(placementId);
        });
    }

    public static void destroy(String placementId) {
        ViewGroup container;
        synchronized (shown) {
            container = shown.remove(placementId);
        }
        if (container != null) container.removeAllViews();
    }
}
