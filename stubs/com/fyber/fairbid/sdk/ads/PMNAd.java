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

    public static final Factory Companion = new Factory();

    /** Builds the programmatic ad of an auction's programmatic winner ("pmn": its network, the markup to load). */
    public static final class Factory {
        public PMNAd a(String markup, org.json.JSONObject pmn, double price, java.util.List<?> networks) throws org.json.JSONException {
            return new PMNAd(pmn.getString("network"), markup);
        }
    }
}
