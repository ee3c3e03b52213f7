/*
 * The callback set an offer wall implementation answers to. It covers the show outcomes (shown,
 * dismissed, failed), the start and end of a credit, and the success or error of a
 * virtual-currency reply. Two further calls feed input in: applying a privacy consent and
 * requesting virtual currency with options.
 */
package ads.mediation;

import com.fyber.fairbid.ads.offerwall.OfferWallError;
import com.fyber.fairbid.ads.offerwall.ShowOptions;
import com.fyber.fairbid.ads.offerwall.VirtualCurrencyErrorResponse;
import com.fyber.fairbid.ads.offerwall.VirtualCurrencyRequestOptions;
import com.fyber.fairbid.ads.offerwall.VirtualCurrencySuccessfulResponse;
import com.fyber.fairbid.sdk.privacy.OfferWallPrivacyConsent;

public interface OfferWallCallbacks {
    void applyPrivacyConsent(OfferWallPrivacyConsent offerWallPrivacyConsent);

    void notifyCreditCompleted(long j, ShowOptions showOptions, String str, String str2);

    void notifyCreditRequested(long j, ShowOptions showOptions, String str, String str2);

    void notifyCurrencyError(long j, VirtualCurrencyErrorResponse virtualCurrencyErrorResponse);

    void notifyCurrencySuccess(long j, VirtualCurrencySuccessfulResponse virtualCurrencySuccessfulResponse);

    void notifyDismissed();

    void notifyShowFailed(long j, ShowOptions showOptions, String str, String str2, OfferWallError offerWallError);

    void notifyShown(ShowOptions showOptions, String str);

    void requestVirtualCurrency(VirtualCurrencyRequestOptions virtualCurrencyRequestOptions);
}
