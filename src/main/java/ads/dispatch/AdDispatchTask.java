/*
 * Wraps one ad-related static call in a Runnable so it can be posted and run later. The kind
 * chosen at construction picks which method run calls, and the stored target and flag are passed
 * to it unchanged.
 */
package ads.dispatch;

import com.chartboost.sdk.ads.Banner;
import com.fyber.fairbid.mediation.MediationManager;
import com.inmobi.media.y7_2;

public final class AdDispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public AdDispatchTask(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        boolean flag = this.flag;
        Object obj = this.target;
        switch (kind) {
            case 0:
                Banner.a(flag, (Banner) obj);
                return;
            case 1:
                MediationManager.a((MediationManager) obj, flag);
                return;
            // Any kind other than 0 or 1 lands here, so the target must then be a y7_2 or the cast
            // fails.
            default:
                y7_2.B((y7_2) obj, flag);
                return;
        }
    }

    public AdDispatchTask(boolean flag, Banner banner) {
        this.kind = 0;
        this.flag = flag;
        this.target = banner;
    }
}
