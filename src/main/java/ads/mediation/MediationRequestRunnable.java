/*
 * A pausable task whose timeout and executor go to PausableRunnable. When it runs, it builds a new
 * MediationRequest from the stored one, marks that request as an auto request and passes it to the
 * retry action.
 */
package ads.mediation;

import com.fyber.fairbid.common.concurrency.PausableRunnable;
import com.fyber.fairbid.mediation.request.MediationRequest;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class MediationRequestRunnable extends PausableRunnable {

    public final MediationRetryAction listener;
    public final MediationRequest request;

    public MediationRequestRunnable(MediationRetryAction listener, MediationRequest request,
                                    BackgroundTimeout timeout, ScheduledThreadPoolExecutor executor) {
        super(timeout, executor);
        this.listener = listener;
        this.request = request;
    }

    @Override
    public final void runTask() {
        MediationRequest request = new MediationRequest(this.request);
        request.setAutoRequest();
        this.listener.invoke(request);
    }
}
