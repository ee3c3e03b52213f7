// Stand-in for the Verve HyBid SDK banner view: load (or renderAd of a markup) fills it with a plain placeholder; on screen it counts its impression (and the stand-in clicks it).
package net.pubnative.lite.sdk.views;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import net.pubnative.lite.sdk.HyBid;
import net.pubnative.lite.sdk.models.AdSize;
import net.pubnative.lite.sdk.models.ImpressionTrackingMethod;

public class HyBidAdView extends PNAdView {
    private AdSize adSize = AdSize.SIZE_320x50;
    private Listener listener;
    private boolean loaded;
    private boolean mediation;
    private String mediationVendor;
    private ImpressionTrackingMethod trackingMethod = ImpressionTrackingMethod.AD_RENDERED;

    public HyBidAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setMediation(boolean mediation) {
        this.mediation = mediation;
    }

    public void setMediationVendor(String vendor) {
        this.mediationVendor = vendor;
    }

    public void setTrackingMethod(ImpressionTrackingMethod method) {
        this.trackingMethod = method;
    }

    public void load(String appToken, String zoneId, Listener listener) {
        this.listener = listener;
        HyBid.post(() -> fill(listener));
    }

    public void renderAd(String markup, Listener listener) {
        this.listener = listener;
        HyBid.post(() -> fill(listener));
    }

    /**
     * Unless noFill is set it shows a grey box of adSize (320x50 at density 2 is 640x100 px)
     * instead of the ad the HyBid SDK fetches.
     */
    private void fill(Listener l) {
        if (l == null) return;
        if (HyBid.noFill) {
            l.onAdLoadFailed(HyBid.noFillError());
            return;
        }
        removeAllViews();
        View placeholder = new View(getContext());
        placeholder.setBackgroundColor(Color.LTGRAY);
        float density = getResources().getDisplayMetrics().density;
        addView(placeholder, new LayoutParams((int) (adSize.getWidth() * density), (int) (adSize.getHeight() * density)));
        loaded = true;
        l.onAdLoaded();
    }

    /**
     * Each attach after a load also fakes a click, which the SDK never does.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        HyBid.post(() -> {
            Listener l = listener;
            if (l == null || !loaded) return;
            l.onAdImpression();
            l.onAdClick();
        });
    }

    public void destroy() {
        listener = null;
        loaded = false;
        removeAllViews();
    }
}
