/*
 * Forwards Pangle rewarded-ad interaction events to the AdDisplay of its PangleRewardedAdapter. It
 * can also build an install report and send it on a new thread. The event callbacks dereference
 * pangleAdapter with !!, so they need the constructor that takes an adapter.
 */
package ads.mediation

import android.content.Context
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.internal.Logger
import utils.CacheStore
import util.InstallLog
import util.StringUtils as StringUtil

class PangleRewardedAdListener : PAGRewardedAdInteractionListener {

    var pangleAdapter: PangleRewardedAdapter? = null

    /**
     * Throws IllegalArgumentException for a null or empty appId; the id is not stored, and
     * pangleAdapter stays null.
     */
    constructor(appId: String?) {
        if (StringUtil.isNullOrEmpty(appId)) {
            throw IllegalArgumentException("App id cannot be null nor empty.")
        }
    }

    constructor(pangleAdapter: PangleRewardedAdapter) {
        this.pangleAdapter = pangleAdapter
    }

    override fun onUserEarnedReward(pagRewardItem: PAGRewardItem) {
        Logger.debug("PangleRewardedAdShowListener - onUserEarnedReward triggered with rewardItem containing rewardAmount = ${pagRewardItem.rewardAmount} for ${pagRewardItem.rewardName}")
        // The reward amount and name are only logged, and the listener is set to true.
        pangleAdapter!!.adDisplay.rewardListener.set(true)
    }

    /**
     * A failed reward sets nothing here, so the reward listener is left as it was.
     */
    override fun onUserEarnedRewardFail(code: Int, message: String?) {
    }

    override fun onAdShowed() {
        pangleAdapter!!.run {
            adDisplay.displayEventStream.sendEvent(DisplayResult.SUCCESS)
            // Success is sent before metadata is requested; PangleMetadataCallback receives the
            // adapter.
            metadataProvider.getMetadataForInstance(adType, instanceId, PangleMetadataCallback(this))
        }
    }

    override fun onAdClicked() {
        pangleAdapter!!.adDisplay.clickEventStream.sendEvent(true)
    }

    override fun onAdDismissed() {
        // Only the close is signalled; the reward listener is not completed here.
        pangleAdapter!!.adDisplay.closeListener.set(true)
    }

    fun reportInstall(context: Context) {
        // Unsupported devices get a log line, and no report is built.
        if (!LocationSource.isSupported()) {
            InstallLog.log(
                "InstallReporter",
                "Only devices with webkit installed and running Android API level 14 and above are supported"
            )
            return
        }

        // Double-checked creation: the outer check skips the lock once the instance exists, and
        // the inner one stops two threads from both building it. ContextInitializer runs before
        // the constructor.
        if (null == LocationSource.instance) {
            synchronized(LocationSource::class.java) {
                if (null == LocationSource.instance) {
                    ContextInitializer.initialize(context)
                    LocationSource.instance = LocationSource(context)
                }
            }
        }

        val sdkSettings = com.fyber.b_2.a().d

        val reportingEndpoint = if (StringUtil.isNullOrEmpty(null)) CacheStore.instance.endpoints["installs"] else null

        val installRequest = InstallRequest(
            reportingEndpoint,
            sdkSettings
        )

        @Suppress("UNCHECKED_CAST")
        (pangleAdapter as? HashMap<String, String>).takeIf(StreamUtils::isNotEmpty)?.let { targetingParams ->
            if (installRequest.parameters == null) {
                installRequest.parameters = HashMap()
            }

            installRequest.parameters!!.putAll(targetingParams)
        }

        installRequest.includeDefaultParams = true
        installRequest.includeDeviceParams = true

        // The task runs on a new thread, so this method returns before the report is sent.
        val installReportTask = InstallReportTask(installRequest, androidx.activity.c0_2())
        Thread(installReportTask).start()
    }
}
