// Stand-in for FairBid's banner show listener (src/main/java/ads/mediation/BannerShowEventListener.kt, built by issue #4).
package ads.mediation;

import com.fyber.fairbid.ads.banner.BannerListener;
import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;
import mediation.RetryTask;

public class BannerShowEventListener {
    public final AutoRequestController autoRequestController = new AutoRequestController();
    public final ListenerHolder primaryListenerHolder = new ListenerHolder();
    public final ListenerHolder secondaryListenerHolder = new ListenerHolder();

    public static class AutoRequestController {
        public final ConcurrentHashMap<Integer, RetryTask> retryTasks = new ConcurrentHashMap<>();
    }

    public static class ListenerHolder {
        public WeakReference<BannerListener> listener = new WeakReference<>(null);
    }
}
