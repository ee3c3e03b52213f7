// Stand-in for the FairBid SDK virtual currency listener: the answer of a currency request.
package com.fyber.fairbid.ads.offerwall;

public interface VirtualCurrencyListener {
    void onVirtualCurrencySuccess(VirtualCurrencySuccessfulResponse response);

    void onVirtualCurrencyError(VirtualCurrencyErrorResponse response);
}
