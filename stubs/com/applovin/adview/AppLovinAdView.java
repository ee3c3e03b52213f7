// Stand-in for the AppLovin SDK banner view: loadNextAd fills it with a plain placeholder; on screen it is displayed (and the stand-in clicks it).
package com.applovin.adview;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinAdView extends FrameLayout {
    private final AppLovinSdk sdk;
    private final AppLovinAdSize adSize;
    private final String zoneId;
    private AppLovinAdLoadListener loadListener;
    private AppLovinAdClickListener clickListener;
    private AppLovinAdDisplayListener displayListener;
    private AppLovinAd ad;

    public AppLovinAdView(AppLovinSdk sdk, AppLovinAdSize adSize, String zoneId, Activity activity) {
        super(activity);
        this.sdk = sdk;
        this.adSize = adSize;
        this.zoneId = zoneId;
    }

    public AppLovinAdSize getSize() {
        return adSize;
    }

    public void setAdLoadListener(AppLovinAdLoadListener listener) {
        loadListener = listener;
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
        clickListener = listener;
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        displayListener = listener;
    }

    public void loadNextAd() {
        sdk.getAdService().loadNextAdForZoneId(zoneId, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd received) {
                ad = received;
                removeAllViews();
                View placeholder = new View(getContext());
                placeholder.setBackgroundColor(Color.LTGRAY);
                float density = getResources().getDisplayMetrics().density;
                addView(placeholder, new LayoutParams((int) (adSize.getWidth() * density), (int) (adSize.getHeight() * density)));
                if (loadListener != null) loadListener.adReceived(received);
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                if (loadListener != null) loadListener.failedToReceiveAd(errorCode);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        AppLovinSdk.post(() -> {
            if (ad == null) return;
            if (displayListener != null) displayListener.adDisplayed(ad);
            if (clickListener != null) clickListener.adClicked(ad);
        });
    }

    public void destroy() {
        ad = null;
        loadListener = null;
        clickListener = null;
        displayListener = null;
        removeAllViews();
    }
}
