// Stand-in for the AppLovin SDK rewarded (incentivized) interstitial: preload answers its listener; show plays displayed, video, clicked, reward, hidden.
package com.applovin.adview;

import android.content.Context;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import java.util.Collections;

public class AppLovinIncentivizedInterstitial {
    private final String zoneId;
    private final AppLovinSdk sdk;
    private AppLovinAd ad;

    private AppLovinIncentivizedInterstitial(String zoneId, AppLovinSdk sdk) {
        this.zoneId = zoneId;
        this.sdk = sdk;
    }

    public static AppLovinIncentivizedInterstitial create(String zoneId, AppLovinSdk sdk) {
        return new AppLovinIncentivizedInterstitial(zoneId, sdk);
    }

    public void preload(AppLovinAdLoadListener listener) {
        sdk.getAdService().loadNextAdForZoneId(zoneId, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd received) {
                ad = received;
                if (listener != null) listener.adReceived(received);
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                if (listener != null) listener.failedToReceiveAd(errorCode);
            }
        });
    }

    public boolean isAdReadyToDisplay() {
        return ad != null;
    }

    public void show(Context context, AppLovinAdRewardListener rewardListener, AppLovinAdVideoPlaybackListener videoListener,
            AppLovinAdDisplayListener displayListener, AppLovinAdClickListener clickListener) {
        final AppLovinAd shown = ad;
        ad = null;
        AppLovinSdk.post(() -> {
            if (shown == null) return;
            if (displayListener != null) displayListener.adDisplayed(shown);
            if (videoListener != null) videoListener.videoPlaybackBegan(shown);
            if (clickListener != null) clickListener.adClicked(shown);
            if (rewardListener != null) rewardListener.userRewardVerified(shown, Collections.emptyMap());
            if (videoListener != null) videoListener.videoPlaybackEnded(shown, 100, true);
            if (displayListener != null) displayListener.adHidden(shown);
        });
    }
}
