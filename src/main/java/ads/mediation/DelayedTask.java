/*
 * Runnable that carries a type code, a payload and a delay, and branches on the type when run.
 * Type 0 treats the payload as a WaterfallFetcher whose time budget has run out and finishes that
 * waterfall: at most one ready, not-yet-fetched entry is let through and every other entry is
 * cancelled. It then posts a timeout event on the EventBus. Any other type hands the payload and
 * delay to t1_2.a.
 */
package ads.mediation;

import android.os.Handler;
import android.os.Message;

import com.fyber.fairbid.internal.Logger;
import com.fyber.fairbid.mediation.abstr.NetworkAdapter;
import com.fyber.fairbid.sdk.testsuite.bus.EventBus;

public final class DelayedTask implements Runnable {
    public final int type;

    public final Object payload;
    public final long delay;

    /**
     * Argument order is payload, delay, type, which differs from the field order.
     */
    public DelayedTask(Object payload, long delay, int type) {
        this.type = type;
        this.payload = payload;
        this.delay = delay;
    }

    @Override
    public void run() {
        switch(this.type) {
            case 0:
                WaterfallFetcher auction = (WaterfallFetcher) payload;
                long timeoutMillis = delay;
                // A waterfall that already has its result is left untouched, so a late timer has
                // no effect.
                if (auction.resultFuture.isDone()) {
                    return;
                }

                // Using compareAndSet to make sure we only run the timeout handler once.
                if (!auction.finished.compareAndSet(false, true)) {
                    return;
                }

                // timeoutMillis is only used in this log line.
                Logger.debug("Waterfall - Time to auction of " + timeoutMillis + " seconds has expired.");


                boolean hasReadyItem = false;
                // At most one item gets through, the first not yet fetched whose adapter is ready;
                // all the others are marked timed out and cancelled.
                for (WaterfallItem item : auction.entries) {
                    if (!hasReadyItem) {
                        // A missing ticket counts as start time 0, the same as a ticket that was
                        // never started, so both are treated as not yet fetched.
                        long startTime = item.ticket != null ? item.ticket.startTimeMillis : 0L;
                        if (startTime == 0) {
                            NetworkAdapter adapter = item.adapter;
                            // Needs a non-null adapter, a false result from the network model's
                            // check against the adapter factory, and the adapter reporting ready
                            // for this model's instance id.
                            boolean isReady = adapter != null &&
                                    (!item.networkModel.a(auction.adapterFactory)
                                            && adapter.isReady(
                                            item.networkModel.c,
                                            item.networkModel.getInstanceId()
                                    ));
                            if (isReady) {
                                // The chosen entry is passed on with true, and the continue keeps
                                // it from being marked timed out below.
                                auction.checkEntry(item, true);
                                hasReadyItem = true;
                                continue;
                            }
                        }
                    }
                    // Reached by entries already started, entries whose adapter is not ready, and
                    // every entry after the first ready one.
                    item.timedOut = true;
                    item.cancel("Timeout has been reached");
                }

                // Runs after the loop, so every cancellation has been issued before the waterfall
                // is finished.
                auction.finish();
                WaterfallFetcher.FetchOutcome outcome = WaterfallFetcher.FetchOutcome.TIMEOUT;
                // Event 17 tells test-suite receivers that this placement's auction timed out
                if (EventBus.hasReceivers(17)) {
                    Handler eventBusMainThread = EventBus.eventBusMainThread;
                    // The message carries the placement id in arg1 and the TIMEOUT outcome in obj,
                    // and it is delivered on the EventBus main-thread handler.
                    Message message = eventBusMainThread.obtainMessage(17);
                    message.arg1 = auction.placement.getId();
                    message.obj = outcome;
                    eventBusMainThread.sendMessage(message);
                }
                break;
            default:
                com.inmobi.media.t1_2.a((com.inmobi.media.t1_2) payload, delay);
        }
    }
}
