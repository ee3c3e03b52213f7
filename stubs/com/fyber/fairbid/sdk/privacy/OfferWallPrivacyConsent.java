// Stand-in for the FairBid SDK offer wall privacy consent: the privacy standard it applies to.
package com.fyber.fairbid.sdk.privacy;

public class OfferWallPrivacyConsent {
    private final String privacyStandard;

    public OfferWallPrivacyConsent(String privacyStandard) {
        this.privacyStandard = privacyStandard;
    }

    public String getPrivacyStandard() {
        return privacyStandard;
    }
}
