/*
 * Listens for one waterfall entry's fetch to complete and turns the outcome into an audit record
 * on the owning WaterfallFetcher. A result that arrives after the waterfall finished is dropped,
 * unless the listener was created with wasExpired. A missing result is replaced by an UNKNOWN
 * failure. The two durations computed here go to the auditor, together with the ticket's preloaded
 * flag. Only results the entry accepts as valid are recorded, and cancellations are never
 * recorded.
 */
package ads.mediation;

import com.fyber.fairbid.ads.RequestFailure;
import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.FetchFailure;
import com.fyber.fairbid.common.lifecycle.FetchResult;
import com.fyber.fairbid.internal.Logger;
import com.fyber.fairbid.mediation.display.NetworkModel;

public final class WaterfallResultListener implements SettableFuture.Listener<FetchResult> {
    public final WaterfallFetcher auction;
    /**
     * When true, results are still processed even after the waterfall has been marked finished.
     */
    public final boolean wasExpired;
    public final WaterfallItem waterfallItem;
    public final FetchTicket fetchInfo;

    public WaterfallResultListener(WaterfallFetcher auction, boolean wasExpired, WaterfallItem waterfallItem, FetchTicket fetchInfo) {
        this.auction = auction;
        this.wasExpired = wasExpired;
        this.waterfallItem = waterfallItem;
        this.fetchInfo = fetchInfo;
    }

    @Override
    public void onComplete(FetchResult fetchResult, Throwable throwable) {
        // finished is the same flag the timeout path sets with compareAndSet, so results arriving
        // after a timeout stop here.
        if (auction.finished.get() && !wasExpired) {
            Logger.debug("Waterfall - we received a result after the audit has been finished, we're not gonna process it...");
            return;
        }

        if (fetchResult == null) {
            String errorString = "Unknown issue happened";

            if (throwable != null) {
                Throwable cause = throwable.getCause();
                // The cause's message is preferred over the wrapper's, since a wrapping exception
                // often only restates it; with no throwable the default text stays.
                errorString = cause != null ? cause.getLocalizedMessage() : throwable.getLocalizedMessage();
            }

            FetchFailure fetchFailure = new FetchFailure(RequestFailure.UNKNOWN, errorString);
            fetchResult = auction.resultFactory.create(fetchFailure);
        }

        long now = System.currentTimeMillis();
        // A missing ticket counts as a start of 0, so longTime becomes the current time itself.
        long startTime = waterfallItem.ticket != null ? waterfallItem.ticket.startTimeMillis : 0;
        // longTime measures from when the entry's ticket started, and shortTime from the time
        // stamped on the result. Example: ticket start 1000, result time 1400, now 1500 give
        // longTime 500 and shortTime 100.
        long longTime = now - startTime;

        long shortTime = now - fetchResult.getTime();

        // Results the entry rejects produce no audit record of any kind.
        if (waterfallItem.isValidResult(fetchResult)) {
            NetworkModel waterfallModel = waterfallItem.networkModel;

            if (fetchResult.getFetchFailure() == null) {
                auction.auditor.recordSuccess(auction.mediationRequest,
                        waterfallModel,
                        longTime,
                        fetchInfo.preloaded,
                        shortTime
                );

            } else if (fetchResult.getFetchFailure().getErrorType() != RequestFailure.CANCELED) {
                // An adapter that never started is recorded with the network's AdResponse, looked
                // up by network name in the adapter pool.
                if (fetchResult.getFetchFailure().getErrorType() == RequestFailure.ADAPTER_NOT_STARTED) {
                    String networkName = waterfallModel.getName();
                    AdResponse adResponse = (AdResponse) MapValueReader.getValue(auction.adapterPool.responsesByNetwork, networkName);

                    auction.auditor.recordAdapterNotStarted(auction.mediationRequest, waterfallModel, adResponse);
                } else {
                    // No-fill failures are recorded with a null message; every other failure keeps
                    // its text.
                    String failureMessage =
                            fetchResult.getFetchFailure().getErrorType() != RequestFailure.NO_FILL
                                    ? fetchResult.getFetchFailure().getMessage()
                                    : null;

                    auction.auditor.recordFailure(auction.mediationRequest,
                            waterfallModel,
                            longTime,
                            fetchInfo.preloaded,
                            shortTime,
                            failureMessage);
                }
            }
        }

    }


}
