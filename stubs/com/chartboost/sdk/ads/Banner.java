// Stand-in for the Chartboost SDK: a banner view; cache loads a plain placeholder view, show attaches it and records the impression.
package com.chartboost.sdk.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.Mediation;
import com.chartboost.sdk.callbacks.BannerCallback;
import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.CacheEvent;
import com.chartboost.sdk.events.ClickEvent;
import com.chartboost.sdk.events.ImpressionEvent;
import com.chartboost.sdk.events.ShowError;
import com.chartboost.sdk.events.ShowEvent;

public class Banner extends FrameLayout implements Ad {
    public enum BannerSize {
        STANDARD(320, 50), MEDIUM(300, 250), LEADERBOARD(728, 90);

        private final int width;
        private final int height;

        BannerSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    private final String location;
    private final BannerSize size;
    private final BannerCallback callback;
    private String adID;
    private String shownID;

    public Banner(Context context, String location, BannerSize size, BannerCallback callback, Mediation mediation) {
        super(context);
        this.location = location;
        this.size = size;
        this.callback = callback;
    }

    public String getLocation() {
        return location;
    }

    public boolean isCached() {
        return adID != null;
    }

    public void cache() {
        Chartboost.post(() -> {
            if (!Chartboost.isSdkStarted()) {
                callback.onAdLoaded(new CacheEvent(null, this), new CacheError(CacheError.Code.SESSION_NOT_STARTED, null));
            } else if (Chartboost.noFill) {
                callback.onAdLoaded(new CacheEvent(null, this), new CacheError(CacheError.Code.NO_AD_FOUND, null));
            } else {
                // No request is made: a cache on a started SDK with noFill off succeeds at once
                // with an id built from location and time, where Chartboost fetches a creative.
                adID = location + "-" + Long.toHexString(System.nanoTime());
                callback.onAdLoaded(new CacheEvent(adID, this), null);
            }
        });
    }

    public void show() {
        final String id = adID;
        Chartboost.post(() -> {
            ShowEvent event = new ShowEvent(id, this);
            callback.onAdRequestedToShow(event);
            if (id == null) {
                callback.onAdShown(event, new ShowError(ShowError.Code.NO_CACHED_AD, null));
                return;
            }
            // A grey view takes the place of Chartboost's creative, sized in dp: STANDARD at
            // density 2.0 is 640 by 100 pixels.
            removeAllViews();
            View placeholder = new View(getContext());
            placeholder.setBackgroundColor(Color.LTGRAY);
            float density = getResources().getDisplayMetrics().density;
            addView(placeholder, new LayoutParams((int) (size.width * density), (int) (size.height * density)));
            shownID = id;
            callback.onAdShown(event, null);
            callback.onImpressionRecorded(new ImpressionEvent(id, this));
        });
    }

    public boolean performClick() {
        super.performClick();
        if (shownID != null) callback.onAdClicked(new ClickEvent(shownID, this), null);
        return true;
    }

    public void clearCache() {
        adID = null;
    }

    public void detach() {
        removeAllViews();
        shownID = null;
    }

    /** Obfuscated main-thread hop (ads.dispatch.AdDispatchTask kind 0); the stand-in does nothing. */
    public static void a(boolean flag, Banner banner) {
    }
}
