// Stand-in for FairBid's automatic retry of a placement request (issue #4 replaces it).
package mediation;

import java.util.concurrent.Future;

public class RetryTask {
    public volatile boolean stopped;
    public Future<?> future;
}
