/*
 * Wraps one of two static calls in a Runnable. The Rewarded constructor selects kind 0 and the
 * String constructor selects kind 1, and run passes the stored flag along with the target.
 */
package ads.dispatch;

import com.chartboost.sdk.ads.Rewarded;
import com.inmobi.media.f2_2;

public final class RewardedDispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public RewardedDispatchTask(String target, boolean flag) {
        this.kind = 1;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        boolean flag = this.flag;
        Object obj = this.target;
        switch (kind) {
            case 0:
                Rewarded.a(flag, (Rewarded) obj);
                return;
            // Only kind 1 reaches this branch, and only the String constructor sets it, so the
            // cast to String holds.
            default:
                f2_2.c((String) obj, flag);
                return;
        }
    }

    public RewardedDispatchTask(boolean flag, Rewarded sharedResourceContainer) {
        this.kind = 0;
        this.flag = flag;
        this.target = sharedResourceContainer;
    }
}
