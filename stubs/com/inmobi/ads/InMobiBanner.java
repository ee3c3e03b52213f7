// Stand-in for the InMobi SDK: a banner view that a load fills with a plain placeholder view.
package com.inmobi.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import com.inmobi.ads.listeners.BannerAdEventListener;
import java.util.HashMap;
import java.util.Map;

public class InMobiBanner extends FrameLayout {
    public enum AnimationType {
        ANIMATION_OFF, ROTATE_HORIZONTAL_AXIS, ANIMATION_ALPHA, ROTATE_VERTICAL_AXIS
    }

    private final InMobiAd state;
    private BannerAdEventListener listener;
    private boolean destroyed;

    /** A deferred step of the banner (an obfuscated internal). */
    public static void a(InMobiBanner banner, ud.a_2 step) {
    }

    public InMobiBanner(Context context, long placementId) {
        super(context);
        state = new InMobiAd(placementId) {
        };
    }

    public void setExtras(Map<String, String> extras) {
        state.extras = extras;
    }

    /**
     * Ignored here; the SDK refreshes banners on its own unless this turns it off.
     */
    public void setEnableAutoRefresh(boolean enabled) {
    }

    /**
     * Ignored; no animation is ever played.
     */
    public void setAnimationType(AnimationType type) {
    }

    public void setListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public void load() {
        InMobiAd.post(() -> {
            AdMetaInfo info = state.fetch();
            finish(info);
        });
    }

    private void finish(AdMetaInfo info) {
        if (destroyed || listener == null) return;
        if (info == null) {
            listener.onAdLoadFailed(this, InMobiAd.noFill());
            return;
        }
        state.loaded = info;
        removeAllViews();
        View placeholder = new View(getContext());
        placeholder.setBackgroundColor(Color.LTGRAY);
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        listener.onAdLoadSucceeded(this, info);
    }

    public PreloadManager getPreloadManager() {
        return new PreloadManager() {
            public void preload() {
                InMobiAd.post(() -> {
                    if (destroyed || listener == null) return;
                    state.fetched = state.fetch();
                    if (state.fetched == null) listener.onAdFetchFailed(InMobiBanner.this, InMobiAd.noFill());
                    else listener.onAdFetchSuccessful(InMobiBanner.this, state.fetched);
                });
            }

            public void load() {
                InMobiAd.post(() -> {
                    AdMetaInfo info = state.fetched;
                    state.fetched = null;
                    finish(info);
                });
            }
        };
    }

    public boolean performClick() {
        super.performClick();
        if (listener != null && state.loaded != null) listener.onAdClicked(this, new HashMap<>());
        return true;
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
