// Stand-in for Google Mobile Ads: a banner view; a load fills it with a plain placeholder view.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

public abstract class BaseAdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private ResponseInfo responseInfo;
    private boolean impressionDone;
    private boolean destroyed;

    protected BaseAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void loadAd(AdRequest request) {
        if (adSize == null || adUnitId == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        MobileAds.post(() -> {
            if (destroyed) return;
            AdListener listener = adListener;
            if (MobileAds.noFill) {
                if (listener != null) listener.onAdFailedToLoad(LoadAdError.noFill());
                return;
            }
            removeAllViews();
            View placeholder = new View(getContext());
            placeholder.setBackgroundColor(Color.LTGRAY);
            float density = getResources().getDisplayMetrics().density;
            addView(placeholder, new LayoutParams((int) (adSize.getWidth() * density), (int) (adSize.getHeight() * density)));
            responseInfo = ResponseInfo.of(adUnitId);
            impressionDone = false;
            if (listener != null) listener.onAdLoaded();
            if (isAttachedToWindow()) onImpression();
        });
    }

    /** The loaded banner counts an impression once it is on screen. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (responseInfo != null) onImpression();
    }

    private void onImpression() {
        if (impressionDone || destroyed) return;
        impressionDone = true;
        if (adListener != null) adListener.onAdImpression();
        if (onPaidEventListener != null) {
            // Every impression in this stub reports a value of zero USD with unknown precision,
            // while the SDK reports the value that was actually paid.
            onPaidEventListener.onPaidEvent(new AdValue(AdValue.PRECISION_UNKNOWN, "USD", 0L));
        }
    }

    /** A click on the placeholder. */
    public boolean performClick() {
        super.performClick();
        if (adListener != null) {
            adListener.onAdClicked();
            adListener.onAdOpened();
        }
        return true;
    }

    /**
     * Does nothing in this stub, while the SDK pauses the ad view's extra processing, such as
     * refresh.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
