/*
 * Listener that puts OFFER_WALL as the "AD_FORMAT" option on each ad request; requestParams is not
 * used.
 */
package ads.mediation;

import format.AdFormat;

public final class OfferWallConfigurator
implements AdEventListener {
    @Override
    public final void onAdEvent(AdRequest2 adRequest, RequestParams requestParams) {
        adRequest.putOption(AdFormat.OFFER_WALL, "AD_FORMAT");
    }
}
