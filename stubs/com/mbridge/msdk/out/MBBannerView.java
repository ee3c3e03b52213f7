// Stand-in for the Mintegral SDK: a banner view; a load with a bid token fills it with a plain placeholder view.
package com.mbridge.msdk.out;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import com.mbridge.msdk.MBridgeSDK;

public class MBBannerView extends FrameLayout {
    private MBridgeIds ids = new MBridgeIds();
    private BannerSize size;
    private BannerAdListener listener;
    private String requestId;
    private boolean impressionDone;

    public MBBannerView(Context context) {
        super(context);
    }

    public void init(BannerSize size, String placementId, String unitId) {
        this.size = size;
        this.ids = new MBridgeIds(placementId, unitId);
    }

    /**
     * The refresh time is ignored, so this stub's banner never reloads by itself, unlike the
     * Mintegral SDK's banner.
     */
    public void setRefreshTime(int seconds) {
    }

    /**
     * The setting is ignored, and this stub never shows a close button.
     */
    public void setAllowShowCloseBtn(boolean allow) {
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public String getRequestId() {
        return requestId;
    }

    /** A load without a bid: the unit's own waterfall answers. */
    public void load() {
        loadFromBid("unit-" + ids.getUnitId());
    }

    public void loadFromBid(String bidToken) {
        MBridgeSDK.post(() -> {
            if (listener == null) return;
            String error = MBridgeSDK.loadError(bidToken);
            if (error != null) {
                listener.onLoadFailed(ids, error);
                return;
            }
            removeAllViews();
            View placeholder = new View(getContext());
            placeholder.setBackgroundColor(Color.LTGRAY);
            float density = getResources().getDisplayMetrics().density;
            addView(placeholder, new LayoutParams((int) (size.getWidth() * density), (int) (size.getHeight() * density)));
            requestId = bidToken;
            impressionDone = false;
            listener.onLoadSuccessed(ids);
            if (isAttachedToWindow()) onImpression();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (requestId != null) onImpression();
    }

    private void onImpression() {
        if (impressionDone || listener == null) return;
        impressionDone = true;
        listener.onLogImpression(ids);
    }

    public boolean performClick() {
        super.performClick();
        if (listener != null && requestId != null) listener.onClick(ids);
        return true;
    }

    public void release() {
        listener = null;
        requestId = null;
        removeAllViews();
    }
}
