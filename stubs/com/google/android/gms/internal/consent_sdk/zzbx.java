// Stand-in for the UMP SDK's internal debug helper: never a debug build, hashed Android id.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;
import android.provider.Settings;

import java.security.MessageDigest;

public final class zzbx {
    private zzbx() {
    }

    public static boolean zzb() {
        return false;
    }

    /** The MD5 of the device's Android id, upper case, as UMP test device ids are written. */
    public static String zza(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null) id = "emulator";
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(id.getBytes());
            StringBuilder result = new StringBuilder();
            for (byte b : digest) result.append(String.format("%02X", b));
            return result.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
