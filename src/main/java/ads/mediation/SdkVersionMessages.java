/*
 * Builds the message once, at class load, in English, with the device's API level from
 * Build.VERSION.SDK_INT.
 */
package ads.mediation;

import android.os.Build;

import java.util.Locale;

public final class SdkVersionMessages {
    public final static String UNSUPPORTED_SDK_MESSAGE = String.format(Locale.ENGLISH,
        "SDK version %d is not supported, disabling FairBid Ads.", Build.VERSION.SDK_INT
    );
}
