// Stand-in for the FairBid test-suite event sender: hands the event to the dispatcher.
package testsuite;

import com.fyber.fairbid.internal.f_2;

public final class EventSender {
    private EventSender() {
    }

    public static void send(f_2.Dispatcher dispatcher, f_2.Event event, f_2.Event original, boolean immediate) {
        dispatcher.dispatch(event);
    }
}
