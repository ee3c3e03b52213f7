// Stand-in for the FairBid SDK virtual currency request options: the currency asked for (null = default) and the reward toast switch.
package com.fyber.fairbid.ads.offerwall;

public class VirtualCurrencyRequestOptions {
    private final String currencyId;
    private final boolean toastOnReward;

    public VirtualCurrencyRequestOptions(String currencyId, boolean toastOnReward) {
        this.currencyId = currencyId;
        this.toastOnReward = toastOnReward;
    }

    public VirtualCurrencyRequestOptions() {
        this(null, true);
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public boolean getToastOnReward() {
        return toastOnReward;
    }
}
