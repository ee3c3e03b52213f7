// Stand-in for the FairBid SDK programmatic ad: which network (pmn id) serves which markup.
package com.fyber.fairbid.sdk.ads;

public class PMNAd {
    public final String pmnId;
    private final String markup;

    public PMNAd(String pmnId, String markup) {
        this.pmnId = pmnId;
        this.markup = markup;
    }

    public String getPmnId() {
        return pmnId;
    }

    public String getMarkup() {
        return markup;
    }

    @Override
    public String toString() {
        return "PMNAd{pmnId=" + pmnId + "}";
    }
}
