/*
 * Configures the Inneractive SDK for the DTExchange adapter. onAdapterAttached sets the mediation
 * name and version, applies the child-audience flag and age and gender targeting, then initializes
 * the SDK with the adapter as listener. onAdapterDetached acts only once the SDK reports it was
 * initialized, and then pushes the user id, GDPR values and US privacy string. onAdLoaded is also
 * used to apply the COPPA flag.
 */
package com.velvovik.adapters.dtexchange

import com.velvovik.adapters.DTExchangeAdapter
import com.velvovik.adapters.dt.DtAdapterListener
import com.velvovik.internal.consent.ConsentPrefs
import com.velvovik.mediation.PrivacySettings
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import com.fyber.inneractive.sdk.external.InneractiveUserConfig
import cas.SdkSettings

internal class DtExchangeSettings : DtAdapterListener {

    override fun isReady(): Boolean {
        return InneractiveAdManager.wasInitialized()
    }

    override fun setMuted(muted: Boolean) {
        InneractiveAdManager.setMuteVideo(muted)
    }

    override fun setDebugMode(debug: Boolean) {
        InneractiveAdManager.setLogLevel(if (debug) 3 else 4)
    }

    override fun onAdLoaded(privacy: PrivacySettings) {
        // Only an explicit true sets the child flag; false or null leave it untouched, and nothing
        // here clears it.
        if (privacy.coppa("DTExchange") == true) {
            InneractiveAdManager.currentAudienceIsAChild()
        }
    }

    override fun onAdapterAttached(adapter: DTExchangeAdapter) {
        InneractiveAdManager.setMediationName("CAS")
        InneractiveAdManager.setMediationVersion("3.3.2")

        // The COPPA flag and user params below are applied before initialize, so the SDK starts
        // with them.
        onAdLoaded(adapter.privacySettings)

        val targeting = SdkSettings.targeting
        val config = InneractiveUserConfig().apply {
            // Age is set only when the SDK's own check accepts it.
            if (InneractiveUserConfig.ageIsValid(targeting.age)) {
                setAge(targeting.age)
            }
            val gender = targeting.gender
            // Gender 0 leaves it unset, 1 maps to MALE, and any other value maps to FEMALE, so 2
            // gives FEMALE.
            if (gender != 0) {
                setGender(
                    if (gender == 1) InneractiveUserConfig.Gender.MALE
                    else InneractiveUserConfig.Gender.FEMALE
                )
            }
        }
        InneractiveAdManager.setUserParams(config)
        InneractiveAdManager.initialize(adapter.contextService.context, adapter.appID, adapter)
    }

    override fun onAdapterDetached(adapter: DTExchangeAdapter) {
        // Before initialization nothing is sent, so this has effect only after onAdapterAttached's
        // initialize has completed.
        if (!InneractiveAdManager.wasInitialized()) return
        if (adapter.userID.isNotEmpty()) {
            InneractiveAdManager.setUserId(adapter.userID)
        }

        val privacy = adapter.privacySettings
        val consent = privacy.gdprConsent("DTExchange")
        // GDPR consent is sent only when a value exists and GDPR applies.
        if (consent != null && privacy.isGdprApplicable()) {
            InneractiveAdManager.setGdprConsent(consent)
        }
        // The TCF string is read from the shared consent preferences and sent only when one is
        // stored.
        ConsentPrefs.getPreferences().getString("IABTCF_TCString", null)?.let {
            InneractiveAdManager.setGdprConsentString(it)
        }
        InneractiveAdManager.setUSPrivacyString(privacy.usPrivacy("DTExchange"))
    }
}
