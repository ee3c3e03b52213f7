/*
 * Three lookup tables that turn Unity banner, load and show error enums into small case numbers,
 * indexed by each constant's ordinal. Every known constant gets a 1-based number in listing order.
 * A slot whose constant is missing from the Unity library at runtime keeps the array default of 0.
 * The tables are filled once, in the static initializer, before any lookup can run.
 */
package ads.mediation;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorCode;

public final class BannerUnityErrorMap {
    /**
     * Each table is indexed by ordinal(). For example, if BannerErrorCode.NO_FILL has ordinal k,
     * then slot k holds 3.
     */
    public static final int[] $SwitchMap$com$unity3d$services$banners$BannerErrorCode;
    public static final int[] $SwitchMap$com$unity3d$ads$UnityAds$UnityAdsLoadError;
    public static final int[] $SwitchMap$com$unity3d$ads$UnityAds$UnityAdsShowError;

    /** The index of a banner error code in the banner switch map (0 when it has none). */
    public static int getBannerErrorCodeIndexes(BannerErrorCode code) {
        // A null code throws NullPointerException from ordinal().
        return $SwitchMap$com$unity3d$services$banners$BannerErrorCode[code.ordinal()];
    }

    static {
        // The array is sized from the runtime enum, so every ordinal the library defines is in
        // bounds, even constants not listed here.
        int[] bannerErrors = new int[BannerErrorCode.values().length];
        // If this constant does not exist in the library's enum, the NoSuchFieldError is
        // swallowed. Only that slot stays 0, and the remaining entries are still filled.
        try {
            bannerErrors[BannerErrorCode.WEBVIEW_ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            bannerErrors[BannerErrorCode.NATIVE_ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            bannerErrors[BannerErrorCode.NO_FILL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            bannerErrors[BannerErrorCode.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$unity3d$services$banners$BannerErrorCode = bannerErrors;
        // Load errors get numbers 1 to 5, in the same style as the banner table.
        int[] loadErrors = new int[UnityAds.UnityAdsLoadError.values().length];
        try {
            loadErrors[UnityAds.UnityAdsLoadError.NO_FILL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            loadErrors[UnityAds.UnityAdsLoadError.INITIALIZE_FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            loadErrors[UnityAds.UnityAdsLoadError.INTERNAL_ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            loadErrors[UnityAds.UnityAdsLoadError.INVALID_ARGUMENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            loadErrors[UnityAds.UnityAdsLoadError.TIMEOUT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$unity3d$ads$UnityAds$UnityAdsLoadError = loadErrors;
        // Show errors get numbers 1 to 8. Any show error not listed here maps to 0.
        int[] showErrors = new int[UnityAds.UnityAdsShowError.values().length];
        try {
            showErrors[UnityAds.UnityAdsShowError.NOT_INITIALIZED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            showErrors[UnityAds.UnityAdsShowError.NOT_READY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            showErrors[UnityAds.UnityAdsShowError.NO_CONNECTION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            showErrors[UnityAds.UnityAdsShowError.ALREADY_SHOWING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            showErrors[UnityAds.UnityAdsShowError.INVALID_ARGUMENT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            showErrors[UnityAds.UnityAdsShowError.VIDEO_PLAYER_ERROR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            showErrors[UnityAds.UnityAdsShowError.INTERNAL_ERROR.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            showErrors[UnityAds.UnityAdsShowError.TIMEOUT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$unity3d$ads$UnityAds$UnityAdsShowError = showErrors;
    }
}
