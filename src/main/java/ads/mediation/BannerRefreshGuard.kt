package ads.mediation

import com.fyber.fairbid.ads.banner.internal.c_2
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicBoolean

class BannerRefreshGuard(
    bannerAd: c_2,
    refreshController: RefreshController,
    scheduler: ScheduledExecutorService
) : BannerAdBase(bannerAd, refreshController, scheduler) {

    /**
     * Starts true so the first requestRefresh passes; reset re-arms it.
     */
    val canRefresh = AtomicBoolean(true)

    override fun reset() {
        super.reset()
        canRefresh.set(true)
    }

    /**
     * External refresh triggers are deliberately ignored; only requestRefresh reaches
     * super.refresh.
     */
    override fun refresh() {
        // DO NOTHING
    }

    /**
     * Requests a refresh once; further requests are ignored until [reset] is called.
     */
    fun requestRefresh() {
        // compareAndSet lets exactly one caller through when several race to refresh.
        if (canRefresh.compareAndSet(true, false)) super.refresh()
    }
}

/** The banner controller's name for the manual refresh guard. */
typealias ManualRetryManager = BannerRefreshGuard

/** The banner refresh guard's name for its delays. */
typealias RefreshController = BannerAdBase.Backoff
