/*
 * Sets up the DT Exchange SDK from the mediation adapter. initialize copies targeting from
 * SdkSettings into UserInfo, applies privacy and the user id through setUserInfo, and injects
 * adapters. It then writes flags into the test-suite preferences and posts a ShowBannerTask to the
 * main thread. Failures in targeting and injection are caught and logged as warnings, so
 * initialization goes on. setTestMode and updatePrivacy do nothing.
 */
package com.velvovik.adapters.dt

import android.content.Context
import com.velvovik.adapters.DTExchangeAdapter
import com.velvovik.internal.consent.ConsentPrefs
import com.velvovik.internal.services.AppContextService
import com.velvovik.mediation.PrivacySettings
import com.velvovik.sdk.base.AdsThreads
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.user.Gender
import com.fyber.fairbid.user.UserInfo
import java.util.Calendar
import cas.SdkSettings
import tasks.ShowBannerTask

internal class DtSdkInitializer : SdkInitializer {

    override fun setTestMode(enabled: Boolean) {
        // DO nothing
    }

    override val isAvailable: Boolean
        get() {
            return com.fyber.a_2.f()
        }

    override fun initialize(adapter: DTExchangeAdapter) {
        val context = (adapter.contextService as AppContextService).context

        try {
            SdkSettings.targeting.apply {
                // Gender values 1 and 2 map to male and female, and any other value leaves gender
                // unset.
                when (gender) {
                    1 -> UserInfo.setGender(Gender.MALE)
                    2 -> UserInfo.setGender(Gender.FEMALE)
                }
                location?.let { UserInfo.setLocation(it) }
                // Age becomes a birth date by going back that many years from now, with the month
                // and day fields cleared. For example, age 30 gives a date 30 years back, and an
                // age of 0 or less sets no birth date.
                age.takeIf { it > 0 }?.let { year ->
                    UserInfo.setBirthDate(Calendar.getInstance().apply {
                        add(Calendar.YEAR, -year)
                        clear(Calendar.MONTH)
                        clear(Calendar.DAY_OF_MONTH)
                    }.time)
                }
            }
        } catch (e: Throwable) {
            adapter.warning("Set User info failed: $e")
        }

        setUserInfo(adapter)

        try {
            injectAdapters(context.applicationContext)
        } catch (e: Throwable) {
            adapter.warning("DT Inject failed: Disable Not Connected Adapters: $e")
        }

        val networks = networkNames
        context.getSharedPreferences("testsuite_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("was_displayed", true)
            .putString("last_fairbid_version", "3.43.0")
            .apply()

        AdsThreads.postToMain(ShowBannerTask(7, adapter, context))
    }

    override fun setDebugLogging(enabled: Boolean) {
        Logger.setDebugLogging(enabled)
    }

    override fun updatePrivacy(privacy: PrivacySettings) {
    }

    override fun setUserInfo(adapter: DTExchangeAdapter) {
        val app = (adapter.contextService as AppContextService).application
        val privacy = adapter.privacySettings

        UserInfo.setIabUsPrivacyString(privacy.usPrivacy("DTExchange"), app)
        // The TCF string from the consent preferences is set only when present, and the GDPR flag
        // only when gdprConsent returns a value.
        ConsentPrefs.getPreferences().getString("IABTCF_TCString", null)?.let {
            UserInfo.setGdprConsentString(it, app)
        }
        privacy.gdprConsent("DTExchange")?.let {
            UserInfo.setGdprConsent(it, app)
        }

        // An empty user id is not passed to the SDK.
        if (adapter.userID.isNotEmpty()) {
            UserInfo.setUserId(adapter.userID)
        }
    }
}
