/*
 * Connects Yandex Mobile Ads to the mediation layer. initMain first pushes the current privacy
 * choices to the SDK and then starts it, and the SDK's completion callback reports the end of
 * initialization. Later privacy and debug changes are forwarded to the SDK in the same way. The
 * init methods build one agent per format from the ad unit id found for that type.
 */
package com.velvovik.adapters

import ads.AdSize
import com.velvovik.adapters.yandex.YandexBanner
import com.velvovik.adapters.yandex.YandexInterstitial
import com.velvovik.adapters.yandex.YandexNative
import com.velvovik.adapters.yandex.YandexRewarded
import com.velvovik.mediation.BannerAgent
import com.velvovik.mediation.KeyNotFoundException
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.MediationNetwork
import com.velvovik.mediation.NetworkInfo
import com.velvovik.mediation.PrivacySettings
import com.yandex.mobile.ads.common.MobileAds

/**
 * Yandex Mobile Ads network: found by NetworkRegistry as "Yandex". Its settings give the ad unit
 * ids under banner_Id, inter_Id, reward_Id and native_Id.
 */
class YandexAdapter : MediationNetwork("Yandex") {

    override val requiredVersion: String
        get() = "6.4.0"

    override val adapterVersion: String
        get() = requiredVersion

    override fun getVersionAndVerify(): String = MobileAds.getLibraryVersion()

    override fun initMain() {
        // Consent and age restriction are set before initialize, so they are in place when the SDK
        // starts.
        onUserPrivacyChanged(privacySettings)
        MobileAds.initialize(contextService.context) {
            onInitialized()
        }
    }

    override fun onUserPrivacyChanged(privacy: PrivacySettings) {
        // When a privacy value for this network is null, the SDK's own setting stays as it was.
        privacy.gdprConsent(net)?.let { MobileAds.setUserConsent(it) }
        privacy.coppa(net)?.let { MobileAds.setAgeRestrictedUser(it) }
    }

    override fun onDebugModeChanged(enabled: Boolean) {
        MobileAds.enableLogging(enabled)
    }

    /**
     * A banner slot shows native ads when the settings give a native id and no banner id.
     */
    override fun initBanner(info: NetworkInfo, size: AdSize): BannerAgent {
        return try {
            YandexBanner(getPlacementId(info, 1, size))
        } catch (e: KeyNotFoundException) {
            YandexNative(getPlacementId(info, 8))
        }
    }

    override fun initInterstitial(info: NetworkInfo): MediationAgent {
        return YandexInterstitial(getPlacementId(info, 2))
    }

    override fun initRewarded(info: NetworkInfo): MediationAgent {
        return YandexRewarded(getPlacementId(info, 4))
    }
}
