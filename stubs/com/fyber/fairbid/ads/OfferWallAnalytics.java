// Stand-in for the FairBid SDK's offer wall analytics sink (its telemetry reporter needs the SDK's start-event chain): logs each callback.
package com.fyber.fairbid.ads;

import ads.mediation.OfferWallCallbacks;
import com.fyber.fairbid.ads.offerwall.OfferWallError;
import com.fyber.fairbid.ads.offerwall.ShowOptions;
import com.fyber.fairbid.ads.offerwall.VirtualCurrencyErrorResponse;
import com.fyber.fairbid.ads.offerwall.VirtualCurrencyRequestOptions;
import com.fyber.fairbid.ads.offerwall.VirtualCurrencySuccessfulResponse;
import com.fyber.fairbid.internal.Logger;
import com.fyber.fairbid.sdk.privacy.OfferWallPrivacyConsent;

final class OfferWallAnalytics implements OfferWallCallbacks {
    @Override
    public void applyPrivacyConsent(OfferWallPrivacyConsent consent) {
        Logger.debug("OfferWall: privacy consent " + consent.getPrivacyStandard());
    }

    @Override
    public void notifyCreditCompleted(long startTime, ShowOptions showOptions, String showId, String adType) {
        Logger.debug("OfferWall: credit completed " + showId);
    }

    @Override
    public void notifyCreditRequested(long startTime, ShowOptions showOptions, String showId, String adType) {
        Logger.debug("OfferWall: credit requested " + showId);
    }

    @Override
    public void notifyCurrencyError(long startTime, VirtualCurrencyErrorResponse response) {
        Logger.debug("OfferWall: currency error " + response.getError() + " " + response.getServerErrorMessage());
    }

    @Override
    public void notifyCurrencySuccess(long startTime, VirtualCurrencySuccessfulResponse response) {
        Logger.debug("OfferWall: currency " + response.getDeltaOfCoins() + " " + response.getCurrencyId());
    }

    @Override
    public void notifyDismissed() {
        Logger.debug("OfferWall: dismissed");
    }

    @Override
    public void notifyShowFailed(long startTime, ShowOptions showOptions, String showId, String adType, OfferWallError error) {
        Logger.debug("OfferWall: show failed " + error);
    }

    @Override
    public void notifyShown(ShowOptions showOptions, String showId) {
        Logger.debug("OfferWall: shown " + showId);
    }

    @Override
    public void requestVirtualCurrency(VirtualCurrencyRequestOptions options) {
        Logger.debug("OfferWall: currency requested " + options.getCurrencyId());
    }
}
