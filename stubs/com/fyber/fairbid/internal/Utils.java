// Stand-in for the FairBid SDK utilities: the clock (one class under the names a_2 / ClockHelper / Clock) and device helpers.
package com.fyber.fairbid.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.telephony.TelephonyManager;
import java.security.MessageDigest;
import java.util.Locale;
import org.json.JSONException;
import org.json.JSONObject;

public final class Utils {
    private final ContextReference contextReference;

    public Utils(ContextReference contextReference) {
        this.contextReference = contextReference;
    }

    /** Wall clock. */
    public static class Clock {
        public long currentTimeMillis() {
            return System.currentTimeMillis();
        }
    }

    public static class ClockHelper extends Clock {
    }

    /** The clock under its original name; the locator hands out this one. */
    public static class a_2 extends ClockHelper {
        public static long a() {
            return System.currentTimeMillis();
        }
    }

    public static String getCountryIso(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String iso = tm != null ? tm.getNetworkCountryIso() : null;
        if (iso == null || iso.isEmpty()) iso = Locale.getDefault().getCountry();
        return iso == null ? "" : iso.toLowerCase(Locale.ENGLISH);
    }

    public static Locale getLocale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = context.getPackageManager().getApplicationLabel(info);
        return label == null ? "" : label.toString();
    }

    public static boolean isDebug(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public boolean isEmulator() {
        return android.os.Build.FINGERPRINT != null && (android.os.Build.FINGERPRINT.startsWith("generic")
                || android.os.Build.FINGERPRINT.contains("robolectric"));
    }

    public boolean isRunningOnAmazonDevice() {
        return "Amazon".equalsIgnoreCase(android.os.Build.MANUFACTURER);
    }

    public static boolean activityExistsInPackage(Context context, Class<? extends Activity> activity) {
        return context.getPackageManager().resolveActivity(new Intent(context, activity), 0) != null;
    }

    public static String generateDigestForString(String value) {
        return generateDigestForString(value, "SHA-256");
    }

    /** The hex digest of {@code value} with the named algorithm ("SHA512" and "SHA-512" alike). */
    public static String generateDigestForString(String value, String algorithm) {
        try {
            byte[] digest = MessageDigest.getInstance(algorithm.replaceFirst("^SHA(\\d)", "SHA-$1")).digest(value.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format(Locale.ENGLISH, "%02x", b));
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static String safeJsonPrettyPrint(JSONObject json) {
        if (json == null) return "null";
        try {
            return json.toString(2);
        } catch (JSONException e) {
            return json.toString();
        }
    }

    /** Whether a class of this name can be loaded. */
    public static boolean classExists(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
