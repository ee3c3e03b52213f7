// Stand-in for FairBid's ad lifecycle event stream (issue #4 replaces it).
package ads.mediation;

public class AdLifecycleEventStream {
    public static class AdLifecycleEvent {
        public final int placementId;

        public AdLifecycleEvent(int placementId) {
            this.placementId = placementId;
        }
    }
}
