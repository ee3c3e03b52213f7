// Stand-in for the second mediation SDK's fetch options: what one network fetch asks for (builder a_2 keeps the original one-letter fields).
package com.fyber.fairbid.common.lifecycle;

import com.fyber.fairbid.ads.banner.internal.InternalBannerOptions;
import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.sdk.ads.PMNAd;
import com.fyber.fairbid.sdk.placements.Placement;
import java.util.Locale;

public class FetchOptions {
    public static class a_2 {
        public final String a;
        public final Constants.AdType b;
        public final boolean c;
        public Placement d;
        public String e;
        public PMNAd f;
        public boolean g;
        public Object h;
        public InternalBannerOptions i;
        public String j;
        public boolean k;
        public int timeout;

        public a_2(String networkName, Constants.AdType adType, Object screenInfo) {
            this.a = networkName;
            this.b = adType;
            this.c = screenInfo instanceof com.fyber.fairbid.internal.ScreenUtils
                    && ((com.fyber.fairbid.internal.ScreenUtils) screenInfo).isTablet();
        }

        public FetchOptions build() {
            return new FetchOptions(this, null);
        }
    }

    public final String networkName;
    public final Constants.AdType adType;
    public final Placement placement;
    public final String networkInstanceId;
    public final PMNAd pmnAd;
    public final boolean auctionRequest;
    public final Object exchangeResponse;
    public final InternalBannerOptions internalBannerOptions;
    public final String requestId;
    public final boolean hybridSetup;
    public final boolean isTablet;
    public final Object extra;

    public FetchOptions() {
        this(new a_2(null, Constants.AdType.UNKNOWN, null), null);
    }

    public FetchOptions(a_2 builder, Object extra) {
        networkName = builder.a;
        adType = builder.b;
        isTablet = builder.c;
        placement = builder.d;
        networkInstanceId = builder.e;
        pmnAd = builder.f;
        auctionRequest = builder.g;
        exchangeResponse = builder.h;
        internalBannerOptions = builder.i;
        requestId = builder.j;
        hybridSetup = builder.k;
        this.extra = extra;
    }

    /** A builder for a waterfall fetch with its timeout in seconds. */
    /** A builder for a fetch on this screen (its ScreenUtils tells whether it is a tablet). */
    public static a_2 builder(String networkName, Constants.AdType adType, com.fyber.fairbid.internal.ScreenUtils screenInfo) {
        return new a_2(networkName, adType, screenInfo);
    }

    public static a_2 builder(String networkName, Constants.AdType adType, int timeoutSeconds) {
        a_2 builder = new a_2(networkName, adType, null);
        builder.timeout = timeoutSeconds;
        return builder;
    }

    public String getNetworkName() {
        return networkName;
    }

    public Constants.AdType getAdType() {
        return adType;
    }

    public Placement getPlacement() {
        return placement;
    }

    public String getNetworkInstanceId() {
        return networkInstanceId;
    }

    public PMNAd getPmnAd() {
        return pmnAd;
    }

    public boolean isPmnLoad() {
        return pmnAd != null;
    }

    public boolean isTablet() {
        return isTablet;
    }

    public InternalBannerOptions getInternalBannerOptions() {
        return internalBannerOptions;
    }

    public String adTypeToString() {
        return adType == null ? "unknown" : adType.name().toLowerCase(Locale.ENGLISH);
    }

    @Override
    public String toString() {
        return "FetchOptions{network=" + networkName + ", adType=" + adType + ", instance=" + networkInstanceId + "}";
    }
}
