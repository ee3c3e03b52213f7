// Stand-in for FairBid mediation classes that the merged runnables d0_2, SwitchRunnable and TaskRunner use.
package ads.mediation

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.FetchOptions
import com.fyber.fairbid.internal.ActivityProvider
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import com.google.android.gms.ads.BaseAdView
import com.google.android.gms.ads.interstitial.InterstitialAd

open class k0_2 {
    companion object {
        @JvmStatic
        fun b(target: k0_2, options: FetchOptions) {}
    }
}

open class l3_2 {
    interface FilterListener {
        fun a(filtered: List<*>)
    }

    class a_2 {
        @JvmField
        var e: FilterListener? = null
    }
}

open class m2_2 {
    @JvmField
    var h: Any? = null
}

open class oh(private val adView: BaseAdView) {
    fun h(): BaseAdView = adView
}

open class mi {
    interface TransparencyConfig {
        fun isAdTransparencyEnabledFor(adType: Constants.AdType): Boolean
    }

    interface TransparencyHook {
        fun a(target: Any?)
    }

    @JvmField
    var k: InterstitialAd? = null
    @JvmField
    var h: TransparencyConfig = object : TransparencyConfig {
        override fun isAdTransparencyEnabledFor(adType: Constants.AdType) = false
    }
    @JvmField
    var e: TransparencyHook = object : TransparencyHook {
        override fun a(target: Any?) {}
    }
    @JvmField
    var g: Any? = null
}

open class b1_2 {
    open class a_2 {
        open fun notifyDataSetChanged() {}
    }
}

open class mg_2 {
    companion object {
        @JvmStatic
        fun O(target: mg_2) {}
    }
}

