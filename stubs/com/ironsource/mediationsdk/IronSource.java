// Stand-in for the ironSource SDK: init, LevelPlay and demand-only loads answered with ads made from the request, shows, and the test switches.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerLayout;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class IronSource {
    /** When set, every load of the stand-in answers no fill. */
    public static boolean noFill = false;
    /** Revenue (USD per impression) the stand-in's ads report. */
    public static double revenue = 0.001;

    static String appKey;
    private static LevelPlayInterstitialListener interstitialListener;
    private static LevelPlayRewardedVideoManualListener rewardedListener;
    private static ISDemandOnlyInterstitialListener demandInterstitialListener;
    private static ISDemandOnlyRewardedVideoListener demandRewardedListener;
    private static AdInfo interstitial;
    private static AdInfo rewarded;
    private static final Set<String> demandInterstitials = new HashSet<>();
    private static final Set<String> demandRewarded = new HashSet<>();
    private static final Map<String, ISDemandOnlyBannerLayout> demandBanners = new ConcurrentHashMap<>();
    private static final CopyOnWriteArrayList<ImpressionDataListener> impressionListeners = new CopyOnWriteArrayList<>();

    /**
     * Completes on the next main-thread turn with no server round trip, unlike the SDK, whose init
     * fetches its configuration first; the context is ignored.
     */
    public static void init(Context context, String appKey, InitializationListener listener) {
        IronSource.appKey = appKey;
        if (listener != null) post(listener::onInitializationComplete);
    }

    public static void initISDemandOnly(Context context, String appKey) {
        IronSource.appKey = appKey;
    }

    /**
     * A fixed string in this stub; the SDK reports the version it is built as.
     */
    public static String getSDKVersion() {
        return "7.5.1";
    }

    static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    private static AdInfo newAdInfo(String instanceId) {
        String auction = Long.toHexString(System.nanoTime());
        return new AdInfo(auction, instanceId, "ironsource", revenue, null);
    }

    private static IronSourceError noFillError() {
        return new IronSourceError(IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, "No ads to show");
    }

    private static void impression(AdInfo info) {
        ImpressionData data = new ImpressionData(info.getAuctionId(), info.getAdNetwork(), info.getRevenue(), "BID");
        for (ImpressionDataListener listener : impressionListeners) listener.onImpressionSuccess(data);
    }

    public static void addImpressionDataListener(ImpressionDataListener listener) {
        if (!impressionListeners.contains(listener)) impressionListeners.add(listener);
    }

    public static void removeImpressionDataListener(ImpressionDataListener listener) {
        impressionListeners.remove(listener);
    }

    // LevelPlay banners

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    /**
     * Answers every load with a gray placeholder and the static revenue, or no fill when noFill is
     * set, instead of running an auction.
     */
    public static void loadBanner(IronSourceBannerLayout banner) {
        post(() -> {
            if (banner.isDestroyed() || banner.listener == null) return;
            if (noFill) {
                banner.listener.onAdLoadFailed(new IronSourceError(IronSourceError.ERROR_BN_LOAD_NO_FILL, "No fill"));
                return;
            }
            AdInfo info = newAdInfo("0");
            banner.fill(info);
            banner.listener.onAdLoaded(info);
            impression(info);
        });
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        banner.destroy();
    }

    // LevelPlay interstitial

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        post(() -> {
            LevelPlayInterstitialListener listener = interstitialListener;
            if (listener == null) return;
            if (noFill) {
                interstitial = null;
                listener.onAdLoadFailed(noFillError());
            } else {
                interstitial = newAdInfo("0");
                listener.onAdReady(interstitial);
            }
        });
    }

    public static boolean isInterstitialReady() {
        return interstitial != null;
    }

    /**
     * Fires opened, show succeeded, impression, clicked and closed in one main-thread task and
     * ignores the activity, whereas the SDK shows a full-screen ad and reports click and close
     * only as the user acts.
     */
    public static void showInterstitial(Activity activity) {
        final AdInfo info = interstitial;
        interstitial = null;
        post(() -> {
            LevelPlayInterstitialListener listener = interstitialListener;
            if (listener == null) return;
            if (info == null) {
                listener.onAdShowFailed(noFillError(), null);
                return;
            }
            listener.onAdOpened(info);
            listener.onAdShowSucceeded(info);
            impression(info);
            listener.onAdClicked(info);
            listener.onAdClosed(info);
        });
    }

    // LevelPlay rewarded video

    public static void setLevelPlayRewardedVideoManualListener(LevelPlayRewardedVideoManualListener listener) {
        rewardedListener = listener;
    }

    public static void loadRewardedVideo() {
        post(() -> {
            LevelPlayRewardedVideoManualListener listener = rewardedListener;
            if (listener == null) return;
            if (noFill) {
                rewarded = null;
                listener.onAdLoadFailed(noFillError());
            } else {
                rewarded = newAdInfo("0");
                listener.onAdReady(rewarded);
            }
        });
    }

    public static boolean isRewardedVideoAvailable() {
        return rewarded != null;
    }

    /**
     * Click and reward likewise come at once with a default placement, while the SDK grants the
     * reward only after the video is watched.
     */
    public static void showRewardedVideo(Activity activity) {
        final AdInfo info = rewarded;
        rewarded = null;
        post(() -> {
            LevelPlayRewardedVideoManualListener listener = rewardedListener;
            if (listener == null) return;
            if (info == null) {
                listener.onAdShowFailed(noFillError(), null);
                return;
            }
            Placement placement = new Placement();
            listener.onAdOpened(info);
            impression(info);
            listener.onAdClicked(placement, info);
            listener.onAdRewarded(placement, info);
            listener.onAdClosed(info);
        });
    }

    // Demand-only banners

    public static ISDemandOnlyBannerLayout createBannerForDemandOnly(Activity activity, ISBannerSize size) {
        return new ISDemandOnlyBannerLayout(activity, size);
    }

    /**
     * Reports the banner shown straight after it is loaded, and the activity is ignored.
     */
    public static void loadISDemandOnlyBanner(Activity activity, ISDemandOnlyBannerLayout banner, String instanceId) {
        banner.instanceId = instanceId;
        post(() -> {
            if (banner.isDestroyed() || banner.getBannerDemandOnlyListener() == null) return;
            if (noFill) {
                banner.getBannerDemandOnlyListener().onBannerAdLoadFailed(instanceId, noFillError());
                return;
            }
            ((BannerLayout) banner).fill(newAdInfo(instanceId));
            demandBanners.put(instanceId, banner);
            banner.getBannerDemandOnlyListener().onBannerAdLoaded(instanceId);
            banner.getBannerDemandOnlyListener().onBannerAdShown(instanceId);
        });
    }

    public static void destroyISDemandOnlyBanner(String instanceId) {
        ISDemandOnlyBannerLayout banner = demandBanners.remove(instanceId);
        if (banner != null) ((BannerLayout) banner).destroy();
    }

    // Demand-only interstitial

    public static void setISDemandOnlyInterstitialListener(ISDemandOnlyInterstitialListener listener) {
        demandInterstitialListener = listener;
    }

    public static void loadISDemandOnlyInterstitial(Activity activity, String instanceId) {
        post(() -> {
            ISDemandOnlyInterstitialListener listener = demandInterstitialListener;
            if (listener == null) return;
            if (noFill) {
                listener.onInterstitialAdLoadFailed(instanceId, noFillError());
            } else {
                synchronized (demandInterstitials) {
                    demandInterstitials.add(instanceId);
                }
                listener.onInterstitialAdReady(instanceId);
            }
        });
    }

    public static boolean isISDemandOnlyInterstitialReady(String instanceId) {
        synchronized (demandInterstitials) {
            return demandInterstitials.contains(instanceId);
        }
    }

    /**
     * Opens, clicks and closes at once with nothing on screen, unlike the SDK's full-screen show.
     */
    public static void showISDemandOnlyInterstitial(String instanceId) {
        boolean ready;
        synchronized (demandInterstitials) {
            ready = demandInterstitials.remove(instanceId);
        }
        final boolean shown = ready;
        post(() -> {
            ISDemandOnlyInterstitialListener listener = demandInterstitialListener;
            if (listener == null) return;
            if (!shown) {
                listener.onInterstitialAdShowFailed(instanceId, noFillError());
                return;
            }
            listener.onInterstitialAdOpened(instanceId);
            listener.onInterstitialAdClicked(instanceId);
            listener.onInterstitialAdClosed(instanceId);
        });
    }

    // Demand-only rewarded video

    public static void setISDemandOnlyRewardedVideoListener(ISDemandOnlyRewardedVideoListener listener) {
        demandRewardedListener = listener;
    }

    public static void loadISDemandOnlyRewardedVideo(Activity activity, String instanceId) {
        post(() -> {
            ISDemandOnlyRewardedVideoListener listener = demandRewardedListener;
            if (listener == null) return;
            if (noFill) {
                listener.onRewardedVideoAdLoadFailed(instanceId, noFillError());
            } else {
                synchronized (demandRewarded) {
                    demandRewarded.add(instanceId);
                }
                listener.onRewardedVideoAdLoadSuccess(instanceId);
            }
        });
    }

    public static boolean isISDemandOnlyRewardedVideoAvailable(String instanceId) {
        synchronized (demandRewarded) {
            return demandRewarded.contains(instanceId);
        }
    }

    /**
     * Opens, clicks, rewards and closes at once with nothing played, unlike the SDK.
     */
    public static void showISDemandOnlyRewardedVideo(String instanceId) {
        boolean ready;
        synchronized (demandRewarded) {
            ready = demandRewarded.remove(instanceId);
        }
        final boolean shown = ready;
        post(() -> {
            ISDemandOnlyRewardedVideoListener listener = demandRewardedListener;
            if (listener == null) return;
            if (!shown) {
                listener.onRewardedVideoAdShowFailed(instanceId, noFillError());
                return;
            }
            listener.onRewardedVideoAdOpened(instanceId);
            listener.onRewardedVideoAdClicked(instanceId);
            listener.onRewardedVideoAdRewarded(instanceId);
            listener.onRewardedVideoAdClosed(instanceId);
        });
    }
}
