/*
 * Keeps one ExpirationTracker per AuctionData in a concurrent map, creating a tracker on first
 * request and handing it a ListenerRemover for this cache and key to run on expiry.
 */
package ads.mediation

import com.fyber.fairbid.internal.Utils
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledThreadPoolExecutor

class ExpirableCache(

    private val executor: ScheduledThreadPoolExecutor,
    private val clock: Utils.a_2
) {

    @JvmField
    val cache = ConcurrentHashMap<AuctionData, ExpirationTracker>()

    fun getOrCreate(expirable: AuctionData): ExpirationTracker? {
        return cache[expirable] ?: run {
            // When a() is zero or negative, nothing is cached and null is returned, so every later
            // call repeats this check.
            if (expirable.a() <= 0) {
                return null
            }
            ExpirationTracker(expirable, clock, executor).also { tracker ->
                cache[expirable] = tracker
                tracker.whenExpired(ListenerRemover(this, expirable))
            }

        }
    }

}
