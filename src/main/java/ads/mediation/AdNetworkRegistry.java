/*
 * Contract for looking up waterfall requests by name, signalling readiness through a future and
 * reporting mediation state.
 */
package ads.mediation;

import com.fyber.fairbid.common.concurrency.SettableFuture;

public interface AdNetworkRegistry {

    SettableFuture<Void> getReady();

    WaterfallRequest forName(final String name);

    void publishCurrentState();

    MediationAnalysis getMediationAnalysis();
}
