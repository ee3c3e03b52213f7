// Stand-in for the Vungle SDK banner view: rendering shows a plain placeholder view and plays its callbacks.
package com.vungle.warren;

import android.view.View;
import android.widget.FrameLayout;

public class VungleBanner extends FrameLayout {
    private final String placementId;
    private final AdConfig.AdSize size;
    private PlayAdCallback callback;
    private boolean visible = true;
    private boolean rendered;
    /** The won bid's markup the banner was loaded from, or null. */
    public final String markup;

    VungleBanner(String placementId, AdConfig.AdSize size, PlayAdCallback callback, String markup) {
        super(Vungle.context());
        this.placementId = placementId;
        this.size = size;
        this.callback = callback;
        this.markup = markup;
    }

    public void disableLifeCycleManagement(boolean disable) {
    }

    public void setAdVisibility(boolean visible) {
        this.visible = visible;
    }

    /**
     * Reports a click on every first render, which the Vungle SDK does only when the user taps the
     * banner.
     */
    public void renderAd() {
        if (rendered || callback == null) return;
        rendered = true;
        float density = getResources().getDisplayMetrics().density;
        addView(new View(getContext()), new LayoutParams(
                (int) (size.getWidth() * density), (int) (size.getHeight() * density)));
        PlayAdCallback c = callback;
        Vungle.post(() -> {
            c.onAdStart(placementId);
            c.onAdViewed(placementId);
            c.onAdClick(placementId);
        });
    }

    public void destroyAd() {
        PlayAdCallback c = callback;
        callback = null;
        removeAllViews();
        if (c != null && rendered) Vungle.post(() -> c.onAdEnd(placementId));
    }
}
