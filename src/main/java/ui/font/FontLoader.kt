/*
 * Shares state and helpers among the IronSource LevelPlay agents: a weak banner layout reference,
 * agent extensions that turn load errors and impressions into onAdFailedToLoad and onAdRevenuePaid
 * calls, and list index checks.
 */
package ui.font

import com.velvovik.mediation.MediationAgent
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.logger.IronSourceError
import java.lang.ref.WeakReference

/**
 * What the IronSource LevelPlay agents share: the one banner layout that may be active at a time,
 * load errors and impression revenue.
 */
internal object FontLoader {

    /**
     * The reference is weak, so this holder never keeps a layout alive.
     */
    @JvmStatic
    var cache: WeakReference<IronSourceBannerLayout>? = null

    /**
     * IronSource codes: 509 and 606 are no fill (3), 520 no internet (2), others internal (0).
     */
    fun MediationAgent.reportLoadError(error: IronSourceError?) {
        // A null error falls to else, giving code 0 and the message "Empty error".
        val code = when (error?.errorCode) {
            509, 606 -> 3
            520 -> 2
            else -> 0
        }
        onAdFailedToLoad(error?.errorMessage ?: "Empty error", code)
    }

    /**
     * Only the impression of this agent's own auction counts; its revenue is per impression, and a
     * "BID" precision is a bid price (accuracy 1), any other a floor (0).
     */
    fun MediationAgent.reportImpressionRevenue(data: ImpressionData, info: AdInfo?) {
        // A null info skips the auction check, so the impression counts.
        if (info != null && data.auctionId != info.auctionId) return
        val precision = if (data.precision == "BID") 1 else 0
        // Missing revenue is sent as 0.0; the precision match is case-sensitive, so "bid" gives 0.
        onAdRevenuePaid(data.revenue ?: 0.0, precision)
    }

    /** Index checks of the list views (cyvalia) that share this object. */
    fun checkElementIndex(index: Int, size: Int) {
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("index: $index, size: $size")
    }

    fun checkRangeIndex(fromIndex: Int, toIndex: Int, size: Int) {
        // Bounds are checked before order: fromIndex 3, toIndex 2, size 5 passes the first test
        // and then throws IllegalArgumentException.
        if (fromIndex < 0 || toIndex > size) throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        if (fromIndex > toIndex) throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }
}
