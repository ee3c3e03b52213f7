/*
 * Adapts a myTarget banner view to the mediation BannerAgent. A main-thread request destroys any
 * previous view, builds a new MyTargetView for the slot and size, and loads it either from a bid
 * id or with age and gender targeting from SdkSettings. The view's listener callbacks become the
 * agent's loaded, failed and clicked notifications, and resume sends a pending bid response event
 * once. On disposal the view goes to destroyMainThread, and onDestroyMainThread destroys any
 * MyTargetView it receives.
 */
package com.velvovik.adapters.mytarget

import android.view.View
import com.velvovik.internal.services.AppContextService
import com.velvovik.mediation.BannerAgent
import com.velvovik.mediation.bidding.BidderBase
import com.my.target.ads.MyTargetView
import com.yandex.mobile.ads.nativeads.NativeAdException
import cas.SdkSettings

internal class MyTargetBannerAdapter(
    private val slotId: Int,
    adRequest: AdRequestParams?
) : BannerAgent(slotId.toString()), MyTargetView.MyTargetViewListener {

    private val adRequest = adRequest

    private var adView: MyTargetView? = null

    override fun getView(): View? {
        return adView
    }

    override fun onRequestMainThread() {
        val context = (contextService as AppContextService).application
        // Destroy failures are only logged, so a broken previous view does not stop the new
        // request.
        try {
            adView?.destroy()
        } catch (e: Throwable) {
            warning("Destroy view: $e")
        }
        // A sizeId of 1 maps to 728x90 and 2 maps to 300x250; every other value, including 0, maps
        // to 320x50.
        val adSize = when (sizeId) {
            1 -> MyTargetView.AdSize.ADSIZE_728x90
            2 -> MyTargetView.AdSize.ADSIZE_300x250
            else -> MyTargetView.AdSize.ADSIZE_320x50
        }
        val view = MyTargetView(context)
        view.setSlotId(slotId)
        view.setAdSize(adSize)
        view.setRefreshAd(false)
        view.setListener(this)
        view.layoutParams = createLayoutParams()
        adView = view
        val bidID = adRequest?.getBidId()
        // With a bid id the view loads from the bid and returns early, so age and gender targeting
        // apply only to a plain load.
        if (bidID != null) {
            view.loadFromBid(bidID)
            return
        }
        val targetingParams = view.customParams
        val targeting = SdkSettings.targeting
        targetingParams.setAge(targeting.age)
        // Only male (1) and female (2) are passed on, anything else is unknown
        targetingParams.setGender(
            when (targeting.gender) {
                1 -> 1
                2 -> 2
                else -> -1
            }
        )
        view.load()
    }

    @Throws(NativeAdException::class)
    override fun resume() {
        super.resume()
        // The stored response is cleared before it is sent, so later resume calls do not send the
        // same response again.
        adRequest?.apply {
            val response = responseEventJson
            if (response != null) {
                responseEventJson = null
                BidderBase.sendEvent(response, null)
            }
        }
    }

    override fun onLoad(view: MyTargetView?) {
        onAdLoaded()
    }

    override fun onNoAd(reason: String?, view: MyTargetView?) {
        // Every no-ad reason is reported with the same code, 3.
        onAdFailedToLoad(reason, 3)
    }

    override fun onShow(view: MyTargetView?) {
    }

    override fun onClick(view: MyTargetView?) {
        onAdClicked()
    }

    override fun disposeAd() {
        super.disposeAd()
        destroyMainThread(adView)
        // Clearing the field makes getView return null after disposal.
        adView = null
    }

    override fun onDestroyMainThread(target: Any) {
        super.onDestroyMainThread(target)
        if (target is MyTargetView) {
            target.destroy()
        }
    }

}
