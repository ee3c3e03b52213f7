/*
 * Base class for one network's ad unit in mediation: it turns many SDK-specific callbacks into a
 * few common events and routes them to the host and two listeners. beginRequest calls requestAd,
 * and subclasses may move the work to onRequestMainThread through requestMainThread. SDK load
 * callbacks post a SUCCESS task that ends in onRequestSuccess, while failures post a
 * RequestFailedTask. Success and failure both remove the unit from the host before loadListener
 * hears of it. errorCode is the shared load state: -1 means loaded, and disposeAd resets it to 0.
 */
package com.velvovik.mediation

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.applovin.sdk.AppLovinAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.velvovik.internal.content.BaseContent
import com.velvovik.internal.content.CallbackTask
import com.velvovik.internal.impl.InvalidAdapter
import com.velvovik.internal.mediation.MediationHost
import com.velvovik.internal.mediation.MediationListener
import com.velvovik.internal.mediation.NetworkData
import com.velvovik.internal.services.AppContextService
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.sdk.base.AdsThreads
import com.velvovik.sdk.nativead.NativeAd2
import com.fyber.inneractive.sdk.external.InneractiveAdSpot
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.model.Placement
import com.mbridge.msdk.out.Campaign
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo
import com.unity3d.services.banners.BannerView
import delegates.WeakValue as WeakReferenceDelegate
import java.util.concurrent.Callable

abstract class MediationAgent(placementId: String?) : AdAgent(placementId ?: "", NetworkData()),
    AdAgentListener {

    /**
     * -1 marks a loaded ad (set in onRequestSuccess); onRequestFailed stores the failure code and
     * disposeAd turns -1 back to 0, so isAdCached depends on this value.
     */
    internal var errorCode = 0
    var waitForPayments = false
    internal var contentListener: BaseContent? by WeakReferenceDelegate<BaseContent>(null)
    internal var loadListener: MediationListener? by WeakReferenceDelegate<MediationListener>(null)
    var showWithoutNetwork = true

    internal open fun initManager(manager: MediationHost, prevCPM: Double, netInfo: NetworkInfo) {
        error = ""
        this.manager = manager
        networkInfo = netInfo
        // Values of -0.1 and above replace the price, so -1.0 keeps the current cpm while the -0.1
        // footer value from setFooterECPM is accepted.
        if (prevCPM >= -0.1) cpm = prevCPM
    }

    final override var cpm: Double = -1.0
    val context: Context
        get() = manager?.context
            ?: (ServiceLocator.contextService as AppContextService).context

    fun findActivity(): Activity? {
        return manager?.context as? Activity
            ?: (ServiceLocator.contextService as AppContextService).currentActivity
    }

    abstract fun requestAd()

    final override fun beginRequest() {
        super.beginRequest()
        requestAd()
    }

    fun requestMainThread() {
        // The task's run catches any Throwable from onRequestMainThread and turns it into a load
        // failure with code 0 and retry 3600 * 100 = 360000.
        AdsThreads.runOnMain(ActionTask(REQUEST_MAIN_THREAD))
    }

    /**
     * Called on the Main Thread after the request was started.
     *
     * Override this method to start ads request on Main Thread.
     *
     * If exception thrown, the request fails.
     */
    open fun onRequestMainThread() {
    }

    fun initNetwork(net: String) {
        val c = ServiceLocator.networks.findNetwork(net)
        // An unknown network name still reaches onMediationInitialized, with an InvalidAdapter in
        // place of the network.
        if (c == null) {
            onMediationInitialized(InvalidAdapter(net))
            return
        }
        if (c.isInitialized) onMediationInitialized(c)
        else {
            log("Wait end of initialization $net")
            c.initialize(this)
        }
    }

    override fun onMediationInitialized(wrapper: MediationNetwork) {
        // Any subclass that calls initNetwork must override this, since the base version throws.
        throw NotImplementedError()
    }

    abstract fun showAd(activity: Activity)

    open fun showFailed(error: String) {
        // Runs on the background thread; if no content listener is set, the failure is only logged
        // as a warning.
        AdsThreads.postToBackground(ActionTask(SHOW_FAILED, error))
    }

    final override fun onRequestSuccess() {
        log("Loaded [${lastResponseTime} ms]")
        // Must be set before isAdCached, which requires errorCode -1; a failed cache check then
        // overwrites it with 1001 in onRequestFailed.
        errorCode = -1
        super.onRequestSuccess()
        if (!isAdCached()) {
            onRequestFailed("Loaded but not cached", 1001, -1)
        } else {
            manager?.removeUnit(this)
            loadListener?.onUnitLoaded(this)
        }
    }

    /**
     * One task type serves both posting paths: run handles SUCCESS, CONTENT_CLOSED, SHOW_FAILED
     * and REQUEST_MAIN_THREAD, and call handles only DESTROY_ON_MAIN; other codes do nothing.
     */
    inner class ActionTask(val action: Int, val target: Any? = null) : Runnable, Callable<Boolean> {

        override fun run() {
            val a = target
            try {
                when (action) {
                    SUCCESS -> {
                        onRequestSuccess()
                    }

                    CONTENT_CLOSED -> {
                        contentListener?.onClosed(this@MediationAgent)
                    }

                    SHOW_FAILED -> {
                        val content = contentListener
                        if (content == null) {
                            warning("Show failed skipped because Content Listener is Null")
                        } else {
                            content.onFailedToShow(this@MediationAgent, a as String)
                        }
                    }

                    REQUEST_MAIN_THREAD -> {
                        try {
                            onRequestMainThread()
                        } catch (e: Throwable) {
                            onAdFailedToLoad(e.toString(), 0, 3600 * 100)
                        }
                    }
                }
            } catch (e: Throwable) {
                this@MediationAgent.warning("Action $action exception: $e")
            }
        }

        override fun call(): Boolean {
            val a = target
            // Returns true only when a destroy ran on a non-null target; any other action, or a
            // null target, gives false.
            if (action == DESTROY_ON_MAIN) {
                if (a != null) {
                    onDestroyMainThread(a)
                    return true
                }
            }
            return false
        }
    }

    open fun onAdFailedToLoad(error: String?, errorCode: Int, retryInSec: Int = -1) {
        val task = RequestFailedTask(this, error, errorCode, retryInSec)
        // retryInSec 0 uses backgroundHandler.postDelayed with delay 0; other values, including
        // the default -1, go through postToBackground.
        if (retryInSec == 0) {
            AdsThreads.backgroundHandler.postDelayed(0, task)
        } else {
            AdsThreads.postToBackground(task)
        }
    }

    final override fun onRequestFailed(message: String, errorCode: Int, retryInSec: Int) {
        log("Failed to load: $message [${lastResponseTime} ms]", true)
        this.errorCode = errorCode
        super.onRequestFailed(message, errorCode, retryInSec)
        manager?.removeUnit(this)
        val listener = contentListener
        // Outcomes: a banner with a content listener only notifies loadListener; a banner without
        // one disposes the ad first; any other agent with a content listener gets onFailedToShow
        // and returns without telling loadListener; without one it disposes, then notifies
        // loadListener.
        if (this !is BannerAgent || listener == null) {
            if (listener != null) {
                listener.onFailedToShow(this, message)
                return
            }
            safeDisposeAd()
        }
        loadListener?.onUnitFailed(this)
    }

    /**
     * Disposal errors are logged rather than thrown, so onRequestFailed still reaches
     * loadListener.
     */
    internal fun safeDisposeAd() {
        try {
            disposeAd()
        } catch (e: Throwable) {
            warning("Dispose error: $e")
        }
    }

    open fun disposeAd() {
        if (errorCode == -1) {
            errorCode = 0
        }
        creativeIdentifier = null
        log("Disposed", true)
    }

    open fun onDestroyMainThread(target: Any) {
        // Override on subclass
    }

    fun destroyMainThread(target: Any?) {
        if (target != null) {
            try {
                // Any Throwable from runOnMainAndWait is logged as a warning; a null target skips
                // the call entirely.
                AdsThreads.runOnMainAndWait(15L, ActionTask(DESTROY_ON_MAIN, target))
            } catch (e: Throwable) {
                warning(e.toString())
            }
        }
    }

    final override fun onRequestTimeout() {
        // A timeout removes the unit and reports failure to loadListener but, unlike
        // onRequestFailed, does not dispose the ad.
        super.onRequestTimeout()
        log("Load timeout", true)
        manager?.removeUnit(this)
        loadListener?.onUnitFailed(this)
    }

    open fun isAdCached(): Boolean {
        return errorCode == -1 && statusCode == 0
    }

    fun setFooterECPM() {
        cpm = -0.1
        priceAccuracy = 2
    }

    fun warning(message: String) {
        this.manager?.onLoadError(message, this)
    }

    fun log(message: String) {
        this.log(message, false)
    }

    fun log(message: String, isError: Boolean) {
        // Both warning and log go through the host and do nothing while no manager is attached;
        // isError is not used.
        this.manager?.startLoad(message, this)
    }

    fun logAnalytics(eventName: String, content: Bundle) {
        val analytics = ServiceLocator.analytics
        // Bit 8 of the flags disables analytics events
        if ((analytics.flags and 8) != 8) {
            analytics.sendEvent(content, eventName)
        }
    }

    fun onAdClicked() {
        // Every SDK-specific click overload below funnels here; with no content listener a click
        // is dropped without logging.
        contentListener?.let {
            log("Click")
            it.sendAnalytics(this, "Click")
            CallbackTask(it.listener).schedule(0, Unit)
        }
    }

    open fun onAdClicked(placement: Placement?, info: AdInfo?) {
        onAdClicked()
    }

    open fun onAdClicked(info: AdInfo?) {
        onAdClicked()
    }

    open fun onAdClicked(ids: MBridgeIds?) {
        onAdClicked()
    }

    open fun onAdClicked(adSpot: InneractiveAdSpot?) {
        onAdClicked()
    }

    open fun adClicked(ad: AppLovinAd?) {
        onAdClicked()
    }

    open fun onBannerClick(view: BannerView?) {
        onAdClicked()
    }

    open fun onClick(ids: MBridgeIds?) {
        onAdClicked()
    }

    open fun onUnityAdsShowClick(unityAdPlacementId: String?) {
        onAdClicked()
    }

    open fun onAdClick(campaign: Campaign?) {
        onAdClicked()
    }

    open fun onAdClick(s: String?) {
        onAdClicked()
    }

    open fun onInneractiveSuccessfulAdRequest(adSpot: InneractiveAdSpot?) {
        onAdLoaded()
    }

    open fun onAdClosed() {
        // Closing reaches the content listener through a delayed CONTENT_CLOSED task, not
        // directly.
        AdsThreads.postDelayedTask(200, ActionTask(CONTENT_CLOSED))
    }

    open fun onAdDismissed() {
        onAdClosed()
    }

    open fun onAdClose(ids: MBridgeIds?, info: RewardInfo?) {
        onAdClosed()
    }

    open fun onAdDismissed(adSpot: InneractiveAdSpot?) {
        onAdClosed()
    }

    open fun adHidden(ad: AppLovinAd?) {
        onAdClosed()
    }

    fun onAdCompleted() {
        val content = contentListener
        if (content != null) {
            // Reward callbacks set the value-4 flag; for example flags 1 become 5, and repeated
            // calls leave it unchanged.
            content.flags = content.flags or 4
        }
    }

    open fun onAdRewarded(placement: Placement?, info: AdInfo?) {
        onAdCompleted()
    }

    open fun onUserEarnedReward(reward: PAGRewardItem?) {
        onAdCompleted()
    }

    open fun onAdRewarded(adSpot: InneractiveAdSpot?) {
        onAdCompleted()
    }

    fun onAdFailedToLoad(code: Int) {
        onAdFailedToLoad(null, code, -1)
    }

    open fun adReceived(ad: AppLovinAd?) {
        onAdLoaded()
    }

    open fun onAdLoaded() {
        AdsThreads.postToBackground(ActionTask(SUCCESS))
    }

    open fun onBannerLoaded(view: BannerView?) {
        onAdLoaded()
    }

    open fun onUnityAdsAdLoaded(unityAdPlacementId: String?) {
        onAdLoaded()
    }

    open fun onNativeAdLoaded(ad: NativeAd2) {
        onAdLoaded()
    }

    open fun onAdShow(ids: MBridgeIds?) {
        onAdShown()
    }

    open fun adDisplayed(ad: AppLovinAd?) {
        onAdShown()
    }

    open fun onAdShowed() {
        onAdShown()
    }

    open fun onUnityAdsShowStart(unityAdPlacementId: String?) {
        onAdShown()
    }

    fun onAdRevenuePaid() {
        contentListener?.onImpression(this)
    }

    open fun onBannerShown(view: BannerView?) {
        onAdRevenuePaid()
    }

    open fun onLogImpression(ids: MBridgeIds?) {
        onAdRevenuePaid()
    }

    open fun onLoggingImpression(adFormat: Int) {
        onAdRevenuePaid()
    }

    fun onAdRevenuePaid(revenue: Double, precision: Int) {
        // Revenue is compared per thousand: 0.002 becomes 2.0, so with cpm 3.0 the change is
        // logged; the log does not alter what is sent.
        if (revenue * 1000.0 < cpm) log("Revenue is changed")
        if (revenue > 0.0) {
            contentListener?.sendImpression(this, revenue, precision)
        } else {
            // Zero or negative revenue is sent as 0.0 with precision 2, ignoring the given
            // precision.
            contentListener?.sendImpression(this, 0.0, 2)
        }
    }

    open fun onAdShown() {
        contentListener?.onShown(this)
    }

    open fun onAdImpression(impressionId: String?) {
        onAdShown()
    }

    open fun onAdShownNotPaid() {
        waitForPayments = true
        contentListener?.onShown(this)
    }

    fun onAdNotReadyToShow() {
        showFailed("Ad not ready")
    }

    open fun userRewardVerified(ad: AppLovinAd?, responseMap: Map<String, String>?) {
        onAdCompleted()
    }

    open fun onVideoAdClicked(demandId: MBridgeIds?) {
        onAdClicked()
    }

    private companion object {
        const val SUCCESS = 0
        const val CONTENT_CLOSED = 4
        const val REQUEST_MAIN_THREAD = 11
        const val SHOW_FAILED = 12
        const val DESTROY_ON_MAIN = 22
    }
}
