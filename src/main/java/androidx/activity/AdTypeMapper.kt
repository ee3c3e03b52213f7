/*
 * Gives an ad type's log name by delegating to c0_2.w0.
 */
package androidx.activity

import com.fyber.fairbid.internal.Constants

/**
 * Names an ad type the way the network integrations log it ("banner", "interstitial", ...).
 */
class AdTypeMapper {
    fun map(adType: Constants.AdType): String = c0_2.w0(adType)
}
