// Stand-in for the FairBid SDK virtual currency answer: coins earned since the last transaction, for one currency.
package com.fyber.fairbid.ads.offerwall;

public class VirtualCurrencySuccessfulResponse {
    private final double deltaOfCoins;
    private final String latestTransactionId;
    private final String currencyId;
    private final String currencyName;
    private final boolean isDefault;

    public VirtualCurrencySuccessfulResponse(double deltaOfCoins, String latestTransactionId, String currencyId,
                                             String currencyName, boolean isDefault) {
        this.deltaOfCoins = deltaOfCoins;
        this.latestTransactionId = latestTransactionId;
        this.currencyId = currencyId;
        this.currencyName = currencyName;
        this.isDefault = isDefault;
    }

    public double getDeltaOfCoins() {
        return deltaOfCoins;
    }

    public String getLatestTransactionId() {
        return latestTransactionId;
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public boolean isDefault() {
        return isDefault;
    }
}
