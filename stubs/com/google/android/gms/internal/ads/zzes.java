// Stand-in for the Google Mobile Ads SDK's internal logger (obfuscated).
package com.google.android.gms.internal.ads;

public final class zzes {
    private zzes() {
    }

    public static void zzf(String tag, String message) {
        android.util.Log.e(tag, message);
    }
}
