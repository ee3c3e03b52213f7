// Stand-in for FairBid's queuing event sender (src/main/java/ads/mediation/QueuingEventSender.kt, built by issue #4): hands an event to its listener.
package ads.mediation;

public class QueuingEventSender {
    public final SendQueue sendQueue = new SendQueue();

    public static class SendQueue {
        public ResponseHandler lastHandler;
        public AdRequest3 lastEvent;

        public void sendToListener(AdRequest3 event, ResponseHandler handler) {
            lastEvent = event;
            lastHandler = handler;
        }
    }
}
