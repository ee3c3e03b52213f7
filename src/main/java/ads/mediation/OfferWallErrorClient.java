/*
 * A WebView client for the offer-wall activity. It logs each page-load error with its code,
 * description and URL, then shows a message read from the settings reader: the no-internet message
 * for a lost connection, and the generic loading message otherwise.
 */
package ads.mediation;

import android.app.Activity;
import android.webkit.WebView;

import com.fyber.SdkCore;

import java.util.Locale;

import util.InstallLog;

public final class OfferWallErrorClient extends OfferWebClientBase {
    public final boolean allowRetry;

    public OfferWallErrorClient(Activity activity, boolean allowRetry) {
        super(activity);
        this.allowRetry = allowRetry;
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String url) {
        InstallLog.error("ActivityOfferWebClient", String.format(Locale.ENGLISH, "OfferWall WebView triggered an error. Error code: %d, error description: %s. Failing URL: %s", errorCode, description, url));
        // Codes -2 and -7 match WebViewClient's ERROR_HOST_LOOKUP and ERROR_IO.
        if (errorCode == -7 || errorCode == -2) {
            showError(NetworkSettingsReader.getSettingValue(SdkCore.Settings.MessageKey.ERROR_LOADING_OFFERWALL_NO_INTERNET_CONNECTION));
        } else {
            showError(NetworkSettingsReader.getSettingValue(SdkCore.Settings.MessageKey.ERROR_LOADING_OFFERWALL));
        }
    }
}
