/*
 * Wraps a Unity Ads BannerView as a mediation banner. onRequestMainThread builds the view at a
 * size chosen from sizeId, makes this adapter its listener, and loads it tagged with a fresh
 * random object id. A failed load destroys the view and turns Unity's error into one of the
 * mediation failure calls. disposeAd and the failure path both pass the view to destroyMainThread,
 * whose override calls destroy on it.
 */
package com.velvovik.adapters.unity

import android.view.View
import com.velvovik.mediation.BannerAgent
import com.unity3d.ads.UnityAdsLoadOptions
import com.unity3d.services.banners.BannerErrorCode
import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize
import java.util.UUID

internal class UnityBannerAdapter(placement: String): BannerAgent(placement), BannerView.IListener {

    init {
        waitForPayments = true
    }

    private var bannerView: BannerView? = null

    override fun disposeAd() {
        super.disposeAd()
        destroyMainThread(bannerView)
        bannerView = null
    }

    override fun getView(): View? {
        return bannerView
    }

    override fun onBannerFailedToLoad(bannerView: BannerView?, errorInfo: BannerErrorInfo?) {
        // The failed view is destroyed and dropped, so getView returns null until a later request
        // builds a new one.
        destroyMainThread(this.bannerView)
        this.bannerView = null
        if (errorInfo == null) {
            onAdFailedToLoad("Unknown error", 0)
        } else if (errorInfo.errorCode == BannerErrorCode.NO_FILL) {
            // NO_FILL uses the code-only overload with 3; any other error passes Unity's message
            // with code 0.
            onAdFailedToLoad(3)
        } else {
            onAdFailedToLoad(errorInfo.errorMessage, 0)
        }
    }

    override fun onBannerLeftApplication(bannerView: BannerView?) {
    }

    override fun onDestroyMainThread(target: Any) {
        super.onDestroyMainThread(target)
        if (target is BannerView) {
            target.destroy()
        }
    }

    override fun onRequestMainThread() {
        // sizeId 1 gives leaderboard, 2 gives 300x250, and any other value gives the standard
        // size.
        val size = when (sizeId) {
            1 -> UnityBannerSize.leaderboard
            2 -> UnityBannerSize(300, 250)
            else -> UnityBannerSize.standard
        }
        val view = BannerView(findActivity(), placementId, size)
        bannerView = view
        view.listener = this
        // The UUID is stored in creativeIdentifier before loading, so the agent holds the same id
        // that goes into the load options.
        creativeIdentifier = UUID.randomUUID().toString()
        val options = UnityAdsLoadOptions()
        options.setObjectId(creativeIdentifier)
        view.load(options)
    }
}
