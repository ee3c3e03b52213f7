package ads.mediation;

import com.facebook.ads.AdListener;
import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult;

/**
 * The constructor keeps neither argument, so this listener holds no state.
 */
public final class FacebookAdListener implements AdListener {
    public FacebookAdListener(MetaCachedBannerAd metaCachedBannerAd, SettableFuture<DisplayableFetchResult> future) {

    }
}
