// Stand-in for the second mediation SDK's cached-ad base (obfuscated androidx.work.i_2): a network's fetched ad, with its load/click hook a() and the marketplace load b().
package androidx.work;

import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.AdDisplay;
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult;
import java.util.Map;
import org.json.JSONObject;

public abstract class i_2 implements com.fyber.fairbid.mediation.abstr.CachedAd {
    @Override
    public abstract AdDisplay show();

    @Override
    public boolean isAvailable() {
        return true;
    }

    /** The network's own hook (load, click or destroy, as the subclass says). */
    public void a() {
    }

    /** Loads a marketplace ad into {@code fetchResult}. */
    public void b(SettableFuture<DisplayableFetchResult> fetchResult, JSONObject adapterConfig, Map<String, String> networkConfiguration) {
    }
}
