package ads.mediation

import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import com.ogury.ed.OguryAdListener
import java.util.concurrent.atomic.AtomicBoolean

open class OguryFetchListener<Ad : CachedAdBase>(
    fetchResult: SettableFuture<DisplayableFetchResult>,
    ad: Ad
) : OguryAdListener {
    /**
     * Starts false so a later show can be detected once, since the flag is shared across threads.
     */
    private val showCalled = AtomicBoolean(false)
}
