package com.applovin.exoplayer2.dispatch2

import com.applovin.exoplayer2.dispatch2.p_2
import com.velvovik.internal.consent.b_2
import com.velvovik.internal.consent.f_2
import com.velvovik.internal.services.d_2
import com.velvovik.internal.services.l_2
import com.velvovik.internal.services.n_2
import com.fyber.fairbid.ads.FairBidListener
import com.inmobi.media.j1_2
import com.inmobi.media.w9_2
import events.CompletionHandler
import logging.ErrorLogger
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Runnable whose kind picks what run() does; payload and extra are cast according to kind, so
 * callers must pass matching types.
 */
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
     * This constructor always uses kind 1, the consent branch.
     */
    constructor(
        code : Int,
        payload: b_2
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
                val consentManager = payload as b_2
                val privacy = n_2.d
                // Missing key defaults to 5, which, like any value other than 0 or 1, leaves gdpr
                // applicability as null (unknown).
                privacy.e = when (f_2.a().getInt("IABTCF_gdprApplies", 5)) {
                    0 -> false
                    1 -> true
                    else -> null
                }
                var persist = true
                // Codes 1 to 4 set both privacy values; any other code changes nothing and skips
                // persisting.
                when (code) {
                    1 -> {
                        privacy.a = 1
                        privacy.b = 2
                    }
                    2 -> {
                        privacy.a = 2
                        privacy.b = 1
                    }
                    3 -> {
                        // Consent flag at index 754 of the vendor consents string
                        val vendor = f_2.a().getString("IABTCF_VendorConsents", null)
                        val hasVendorConsent = when {
                            vendor == null -> null
                            // A string shorter than 755 characters counts as no consent rather
                            // than unknown.
                            754 > vendor.lastIndex -> false
                            else -> vendor[754] == '1'
                        }
                        privacy.a = when {
                            hasVendorConsent == null -> 0
                            hasVendorConsent -> 1
                            else -> 2
                        }

                        // Third character of the US privacy string
                        val ccpa = f_2.a().getString("IABUSPrivacy_String", null)
                        // Needs at least three characters; a shorter string gives 0, meaning
                        // unset.
                        val sell = if (ccpa == null || 2 > ccpa.lastIndex) {
                            null
                        } else ccpa[2]
                        privacy.b = when (sell) {
                            'Y' -> 1
                            'N' -> 2

                            else -> 0
                        }
                    }
                    4 -> {
                        privacy.a = 0
                        privacy.b = 0
                    }
                    else -> {
                        persist = false
                    }
                }

                if (persist) {
                    val context = (n_2.g as d_2).a
                    if (context != null) {
                        try {
                            val editor = l_2.b(context).edit()
                            val gdpr = privacy.a
                            // For code 3 both keys are always removed, because those values are
                            // re-read from the stored IAB strings instead of being saved; a value
                            // of 0 also removes the key.
                            if (gdpr != 0 && code != 3) {
                                editor.putInt("privacy_gdpr", gdpr)
                            } else editor.remove("privacy_gdpr")
                            val ccpa = privacy.b
                            if (ccpa != 0 && code != 3) {
                                editor.putInt("privacy_ccpa", ccpa)
                            } else editor.remove("privacy_ccpa")
                            editor.apply()
                        } catch (e: Throwable) {
                            // A failed preference write is only logged; the flag reset and n_2.h()
                            // below still run.
                            ErrorLogger.log(e, "Edit CAS Prefs failed: ", e)
                        }
                    }
                }
                // Runs on every path, including unknown codes, so the manager is never left
                // flagged.
                consentManager.d = false
                n_2.h()
            }
            2 -> {
                val fairBidListener = payload as FairBidListener
                val errorMessage = extra as String
                fairBidListener.mediationFailedToStart(errorMessage, code)
            }
            3 -> {
                payload as CopyOnWriteArraySet<CompletionHandler.ListenerEntry>
                extra as CompletionHandler.CompletionCallback
                for (entry in payload) {
                    if (!entry.done) {
                        // -1 marks "no code"; entries are still flagged pending and notified.
                        if (code != -1) {
                            entry.loader.add(code)
                        }
                        entry.pending = true
                        extra.invoke(entry.listener)
                    }
                }
            }
            else -> {
                j1_2.a(payload as j1_2, extra as w9_2, code)
            }
        }
    }
}
