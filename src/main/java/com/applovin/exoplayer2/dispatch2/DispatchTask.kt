/*
 * Runs one of several deferred actions on a worker or handler thread, chosen in run() by kind.
 * Kind 0 forwards to p_2.b, kind 1 applies consent results to ServiceLocator.privacy and the app
 * preferences, kind 2 reports a mediation start failure, kind 3 queues pending work for completion
 * entries, and any other kind goes to j1_2.a. The public and internal constructors only reorder
 * arguments into the private one. payload and extra are stored untyped and cast per kind, so a
 * kind paired with the wrong payload fails with ClassCastException only when run() executes.
 */
package com.applovin.exoplayer2.dispatch2

import com.applovin.exoplayer2.dispatch2.p_2
import com.velvovik.internal.consent.ConsentManager
import com.velvovik.internal.consent.ConsentPrefs
import com.velvovik.internal.services.AppContextService
import com.velvovik.internal.services.PrefsHelper
import com.velvovik.internal.services.ServiceLocator
import com.fyber.fairbid.ads.FairBidListener
import com.inmobi.media.j1_2
import com.inmobi.media.w9_2
import events.CompletionHandler
import util.ErrorLogger
import java.util.concurrent.CopyOnWriteArraySet

class DispatchTask private constructor(
    val kind: Int,
    val code: Int,
    val payload: Any?,
    val extra: Any?) : Runnable{

    constructor(
        payload: CopyOnWriteArraySet<*>,
        code: Int,
        extra: Any?,
        kind: Int
    ) : this(kind, code, payload, extra)

    /**
     * Fixes kind at 1 with no extra, so run() takes the consent branch and code selects how the
     * privacy statuses are set.
     */
    internal constructor(
        code : Int,
        payload: ConsentManager
    ) : this(1, code, payload, null)

    constructor(
        code : Int,
        payload: Any?,
        extra: Any?,
        kind: Int
    ) : this(kind, code, payload, extra)

    override fun run() {
        when(kind) {
            0 -> {
                p_2.b(payload as CopyOnWriteArraySet<*>, code, extra as p_2.a_2)
            }
            1 -> {
                val consentManager = payload as ConsentManager
                val privacy = ServiceLocator.privacy
                // Only 0 and 1 are mapped; a missing key reads the default 5 and, like any other
                // value, leaves gdprApplies null.
                privacy.gdprApplies = when (ConsentPrefs.getPreferences().getInt("IABTCF_gdprApplies", 5)) {
                    0 -> false
                    1 -> true
                    else -> null
                }
                // Stays true for codes 1 to 4; any other code still updates gdprApplies, resets
                // isShowing and calls runDeferred, but writes no preferences.
                var persist = true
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
                            // A string too short to reach index 754 counts as no consent rather
                            // than unknown: a 754-character string has lastIndex 753, gives false
                            // and so gdprStatus 2.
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
                        // At least three characters are needed. For example, "1YN-" gives ccpa[2]
                        // = 'N', so ccpaStatus becomes 2; a null or two-character string gives 0.
                        val sell = if (ccpa == null || 2 > ccpa.lastIndex) {
                            null
                        } else ccpa[2]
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
                    else -> {
                        persist = false
                    }
                }

                if (persist) {
                    // If the application is null, nothing is written, and no error is logged.
                    val context = (ServiceLocator.contextService as AppContextService).application
                    if (context != null) {
                        try {
                            val editor = PrefsHelper.getPreferences(context).edit()
                            val gdpr = privacy.gdprStatus
                            // A status of 0 removes the key instead of storing it; for code 3 both
                            // keys are always removed, even when a status was derived.
                            if (gdpr != 0 && code != 3) {
                                editor.putInt("privacy_gdpr", gdpr)
                            } else editor.remove("privacy_gdpr")
                            val ccpa = privacy.ccpaStatus
                            if (ccpa != 0 && code != 3) {
                                editor.putInt("privacy_ccpa", ccpa)
                            } else editor.remove("privacy_ccpa")
                            editor.apply()
                        } catch (e: Throwable) {
                            // A failed preference write is only logged; the flag reset and runDeferred()
                            // below still run.
                            ErrorLogger.logError(e, "Edit CAS Prefs failed: ", e)
                        }
                    }
                }
                // Runs whether or not the preferences were written or the write failed.
                consentManager.isShowing = false
                ServiceLocator.runDeferred()
            }
            2 -> {
                val fairBidListener = payload as FairBidListener
                val errorMessage = extra as String
                fairBidListener.mediationFailedToStart(errorMessage, code)
            }
            // Marks each entry that is not done as pending and invokes extra with its listener. A
            // code of -1 marks the entry without adding a value to its loader. MessageHandler kind
            // 5 later builds and clears what is queued here.
            3 -> {
                payload as CopyOnWriteArraySet<CompletionHandler.ListenerEntry>
                extra as CompletionHandler.CompletionCallback
                for (entry in payload) {
                    if (!entry.done) {
                        if (code != -1) {
                            entry.loader.add(code)
                        }
                        entry.pending = true
                        extra.invoke(entry.listener)
                    }
                }
            }
            else -> {
                // Reached for every kind other than 0 to 3, including negative values.
                j1_2.a(payload as j1_2, extra as w9_2, code)
            }
        }
    }
}
