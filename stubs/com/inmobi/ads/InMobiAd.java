// Stand-in for the InMobi SDK: the request state shared by banner and interstitial.
package com.inmobi.ads;

import android.os.Handler;
import android.os.Looper;
import com.inmobi.sdk.InMobiSdk;
import java.util.Map;

abstract class InMobiAd {
    final long placementId;
    Map<String, String> extras;
    AdMetaInfo fetched;
    AdMetaInfo loaded;

    InMobiAd(long placementId) {
        this.placementId = placementId;
    }

    static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    static InMobiAdRequestStatus noFill() {
        return new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_FILL);
    }

    /** Fetch an ad with its bid; null when there is none. */
    AdMetaInfo fetch() {
        if (InMobiSdk.noFill) return null;
        return new AdMetaInfo(placementId + "-" + Long.toHexString(System.nanoTime()), InMobiSdk.bidPrice);
    }
}
