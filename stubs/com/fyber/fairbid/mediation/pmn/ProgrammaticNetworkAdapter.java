// Stand-in for the FairBid SDK programmatic (bidding) side of a network adapter.
package com.fyber.fairbid.mediation.pmn;

import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.mediation.abstr.FetchConstraintsWhileOnScreen;
import com.fyber.fairbid.mediation.display.NetworkModel;
import com.fyber.fairbid.mediation.request.MediationRequest;

public interface ProgrammaticNetworkAdapter {
    boolean supportsProgrammatic(String instanceId, MediationRequest request);

    ProgrammaticSessionInfo getProgrammaticSessionInfo(NetworkModel networkModel, MediationRequest request);

    default FetchConstraintsWhileOnScreen programmaticFetchConstraintsWhileShowing() {
        return FetchConstraintsWhileOnScreen.NONE;
    }

    default Object getOnScreenAdTracker() {
        return null;
    }

    String getMarketingName();

    /** The formats the network bids for. */
    default java.util.EnumSet<com.fyber.fairbid.internal.Constants.AdType> getAllProgrammaticAdTypeCapabilities() {
        return java.util.EnumSet.noneOf(com.fyber.fairbid.internal.Constants.AdType.class);
    }

    SettableFuture<Boolean> getTimeoutConstrainedAdapterStartedFuture();
}
