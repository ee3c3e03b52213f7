// Stand-in for Google Mobile Ads: the view a native ad registers its asset views in; clicks on them are the ad's clicks.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class NativeAdView extends FrameLayout {
    private NativeAd nativeAd;
    private View headlineView, bodyView, callToActionView, iconView, advertiserView, storeView,
            priceView, starRatingView, imageView;
    private AdChoicesView adChoicesView;
    private MediaView mediaView;

    public NativeAdView(Context context) {
        super(context);
    }

    public void setHeadlineView(View view) { headlineView = view; }
    public View getHeadlineView() { return headlineView; }
    public void setBodyView(View view) { bodyView = view; }
    public View getBodyView() { return bodyView; }
    public void setCallToActionView(View view) { callToActionView = view; }
    public View getCallToActionView() { return callToActionView; }
    public void setIconView(View view) { iconView = view; }
    public View getIconView() { return iconView; }
    public void setAdvertiserView(View view) { advertiserView = view; }
    public View getAdvertiserView() { return advertiserView; }
    public void setStoreView(View view) { storeView = view; }
    public View getStoreView() { return storeView; }
    public void setPriceView(View view) { priceView = view; }
    public View getPriceView() { return priceView; }
    public void setStarRatingView(View view) { starRatingView = view; }
    public View getStarRatingView() { return starRatingView; }
    public void setImageView(View view) { imageView = view; }
    public View getImageView() { return imageView; }
    public void setAdChoicesView(AdChoicesView view) { adChoicesView = view; }
    public AdChoicesView getAdChoicesView() { return adChoicesView; }
    public void setMediaView(MediaView view) { mediaView = view; }
    public MediaView getMediaView() { return mediaView; }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    /** Registers the asset views for clicks; the impression counts once the view is on screen. */
    public void setNativeAd(final NativeAd ad) {
        this.nativeAd = ad;
        // The AdChoices view is never filled here, while the SDK places the AdChoices icon in it.
        View[] assets = {headlineView, bodyView, callToActionView, iconView, advertiserView, storeView,
                priceView, starRatingView, imageView, mediaView};
        for (View asset : assets) {
            if (asset != null) asset.setOnClickListener(v -> ad.onClick());
        }
        if (isAttachedToWindow()) ad.onImpression();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (nativeAd != null) nativeAd.onImpression();
    }

    public void destroy() {
        nativeAd = null;
    }
}
