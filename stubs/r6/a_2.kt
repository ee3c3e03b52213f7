// Stand-in for FairBid's obfuscated Google ad wrappers that the merged runnable d0_2 (kinds 10, 13) builds.
package r6

import com.google.android.gms.ads.FullScreenContentCallback

class a_2(@JvmField val adView: Any?) : com.fyber.fairbid.common.banner.BannerWrapper {
    override fun getRealBannerView(): android.view.View? = adView as? android.view.View
}

class x_2(@JvmField val ad: Any?) : FullScreenContentCallback()
