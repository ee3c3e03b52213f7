// Stand-in for the Vungle SDK banner loading.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;
import java.util.HashSet;
import java.util.Set;

public final class Banners {
    private static final Set<String> loaded = new HashSet<>();

    private Banners() {
    }

    public static void loadBanner(String placementId, String markup, BannerAdConfig config, LoadAdCallback callback) {
        Vungle.post(() -> {
            VungleException error = Vungle.loadError();
            if (error != null) {
                callback.onError(placementId, error);
                return;
            }
            synchronized (loaded) {
                loaded.add(Vungle.key(placementId, markup));
            }
            callback.onAdLoad(placementId);
        });
    }

    public static boolean canPlayAd(String placementId, String markup, AdConfig.AdSize size) {
        synchronized (loaded) {
            return loaded.contains(Vungle.key(placementId, markup));
        }
    }

    public static VungleBanner getBanner(String placementId, String markup, BannerAdConfig config,
            PlayAdCallback callback) {
        synchronized (loaded) {
            if (!loaded.remove(Vungle.key(placementId, markup))) return null;
        }
        return new VungleBanner(placementId, config.getAdSize(), callback, markup);
    }
}
