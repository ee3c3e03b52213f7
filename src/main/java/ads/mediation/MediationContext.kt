/*
 * Bundles the dependencies the mediation code shares: configuration, adapter pool, executor,
 * reporting, clock, ids, privacy, screen info, fetch-result factory and expiration cache. It also
 * holds one mutable map of exchange results. That map is a ConcurrentHashMap, so threads can add
 * and remove entries without extra locking. Each ad type and id pair maps to at most one
 * ExchangeResult.
 */
package ads.mediation

import com.fyber.fairbid.common.lifecycle.FetchResult
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.internal.Utils
import com.fyber.fairbid.mediation.adapter.AdapterPool
import com.fyber.fairbid.mediation.config.MediationConfig

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledThreadPoolExecutor

/**
 * Holds the shared dependencies used by the mediation flow.
 */
class MediationContext (val mediationConfig: MediationConfig,
                        val adapterPool: AdapterPool,
                        val executorService: ScheduledThreadPoolExecutor,
                        val analyticsReporter: AdEventReporter,
                        val clockHelper: Utils.a_2,
                        val idUtils: IdUtils,
                        val trackingIDsUtils: com.fyber.fairbid.internal.c_2,
                        val privacyStore: PrivacyStore,
                        val screenUtils: ScreenInfo,
                        val fetchResultFactory: FetchResult.a_2,
                        val expirationManager: ExpirableCache) {

    companion object

    /**
     * Pending requests, keyed by ad type and id.
     */
    val pendingRequests = ConcurrentHashMap<Pair<Constants.AdType, Int>, ExchangeResult>()

}
