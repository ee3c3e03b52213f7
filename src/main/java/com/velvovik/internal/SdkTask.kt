package com.velvovik.internal

import android.app.Activity
import android.content.Context
import com.google.android.ump.UserMessagingPlatform
import com.velvovik.internal.consent.ConsentDialogPlatform
import com.velvovik.internal.consent.ConsentDialogs
import com.velvovik.internal.consent.ConsentManager
import com.velvovik.internal.consent.ConsentPlatform
import com.velvovik.internal.consent.ConsentPrefs
import com.velvovik.internal.content.HiddenContent
import com.velvovik.internal.impl.BannerView2
import com.velvovik.internal.services.AppContextService
import com.velvovik.internal.services.PrefsHelper
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.MediationAgent
import com.velvovik.sdk.base.AdsThreads
import ads.ConsentFlow
import util.ErrorLogger

/**
 * The SDK's jobs of the merged dispatchers its code calls (d0_2 kinds 5 and 6, DispatchTask kind 1,
 * ShowBannerTask 9); [code] selects the job, [d] and [e] are its arguments.
 */
internal class SdkTask(val code: Int, val d: Any?, val e: Any?) : Runnable {

    constructor(code: Int, d: Any?) : this(code, d, null)

    override fun run() {
        when (code) {
            // Saves a consent flow result (e is the result code) into the privacy state and prefs.
            1 -> saveConsentResult(d as ConsentManager, e as Int)
            // Starts the consent flow.
            5 -> startConsentFlow(d as ConsentManager, e as ConsentFlow)
            // Shows a full-screen agent.
            6 -> {
                val agent = d as MediationAgent
                val activity = e as Activity
                // Any Throwable from showAd becomes showFailed with its string form.
                try {
                    agent.showAd(activity)
                } catch (error: Throwable) {
                    agent.showFailed(error.toString())
                }
            }
            // A banner content is ready for its view.
            9 -> (d as BannerView2).onBannerReady(e as HiddenContent)
        }
    }

    private fun startConsentFlow(consent: ConsentManager, flow: ConsentFlow) {
        consent.params = null
        if (consent.platform != null) {
            // a consent form is already in progress
        } else if (consent.mode == 0) {
            consent.finish(5)
            ServiceLocator.privacy.resetRegion()
        } else {
            // If the flow gave no activity, one is taken from the service. Otherwise the given
            // activity also seeds the service when that service has no application yet.
            var activity: Activity? = flow.activity
            val ownActivity: Boolean
            if (activity == null) {
                activity = (ServiceLocator.contextService as AppContextService).currentActivity
                ownActivity = false
            } else {
                if ((ServiceLocator.contextService as AppContextService).application == null) {
                    ServiceLocator.contextService = AppContextService(activity.application, activity)
                }
                ownActivity = true
            }
            var context: Context? = activity?.applicationContext
            if (context == null) {
                context = (ServiceLocator.contextService as AppContextService).application
            }
            if (context == null) {
                consent.finish(12)
            } else {
                consent.isShowing = true
                // the UMP SDK may be missing at runtime
                var umpClass: Class<*>? = null
                try {
                    umpClass = UserMessagingPlatform::class.java
                } catch (error: Throwable) {
                }
                var form: ConsentPlatform? = null
                // The UMP form is tried only when its class loads and either the mode is 2 or the
                // prefs hold IAB vendor consents.
                if (umpClass != null
                    && (consent.mode == 2 || ConsentPrefs.getPreferences().contains("IABTCF_VendorConsents"))
                ) {
                    try {
                        form = ConsentDialogs.createUmpPlatform(context)
                    } catch (error: Exception) {
                    }
                }
                if (form == null) {
                    form = ConsentDialogPlatform()
                }
                form.formShown = false
                form.label = flow.url
                form.activity = activity
                form.isRequired = ownActivity
                // The form is stored before its status is read, so a callback already sees it.
                consent.platform = form
                val status = form.dialogStatus
                // Status 0 shows the form on the main thread; any other status is its result.
                if (status == 0) {
                    AdsThreads.postToMain(form)
                } else {
                    form.notifyResult(status)
                }
            }
        }
    }

    private fun saveConsentResult(consentManager: ConsentManager, code: Int) {
        val privacy = ServiceLocator.privacy
        privacy.gdprApplies = when (ConsentPrefs.getPreferences().getInt("IABTCF_gdprApplies", 5)) {
            0 -> false
            1 -> true
            else -> null
        }
        var persist = true
        // Codes 1 to 4 set both privacy values; any other code changes nothing.
        when (code) {
            1 -> {
                privacy.gdprStatus = 1
                privacy.ccpaStatus = 2
            }
            2 -> {
                privacy.gdprStatus = 2
                privacy.ccpaStatus = 1
            }
            3 -> {
                // Consent flag at index 754 of the vendor consents string
                val vendor = ConsentPrefs.getPreferences().getString("IABTCF_VendorConsents", null)
                val hasVendorConsent = when {
                    vendor == null -> null
                    754 > vendor.lastIndex -> false
                    else -> vendor[754] == '1'
                }
                privacy.gdprStatus = when {
                    hasVendorConsent == null -> 0
                    hasVendorConsent -> 1
                    else -> 2
                }
                // Third character of the US privacy string
                val ccpa = ConsentPrefs.getPreferences().getString("IABUSPrivacy_String", null)
                val sell = if (ccpa == null || 2 > ccpa.lastIndex) null else ccpa[2]
                privacy.ccpaStatus = when (sell) {
                    'Y' -> 1
                    'N' -> 2
                    else -> 0
                }
            }
            4 -> {
                privacy.gdprStatus = 0
                privacy.ccpaStatus = 0
            }
            else -> persist = false
        }
        if (persist) {
            val context = (ServiceLocator.contextService as AppContextService).application
            if (context != null) {
                try {
                    val editor = PrefsHelper.getPreferences(context).edit()
                    val gdpr = privacy.gdprStatus
                    // For code 3 both keys are removed, because those values are re-read from the
                    // IAB strings; a value of 0 also removes the key.
                    if (gdpr != 0 && code != 3) editor.putInt("privacy_gdpr", gdpr)
                    else editor.remove("privacy_gdpr")
                    val ccpa = privacy.ccpaStatus
                    if (ccpa != 0 && code != 3) editor.putInt("privacy_ccpa", ccpa)
                    else editor.remove("privacy_ccpa")
                    editor.apply()
                } catch (e: Throwable) {
                    ErrorLogger.logError(e, "Edit CAS Prefs failed: ", e)
                }
            }
        }
        consentManager.isShowing = false
        ServiceLocator.runDeferred()
    }
}
