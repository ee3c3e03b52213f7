/*
 * Answers, per network and ad type, whether ad metadata and screenshots are collected. Both
 * answers come from the network's started adapter, and the screenshot answer adds a banner check.
 * One shared instance is kept in the companion.
 */
package ads.mediation

import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.internal.e_2
import com.fyber.fairbid.mediation.Network

/**
 * The SDK config's ad transparency part: for which networks and formats ad metadata and
 * screenshots are collected (a network's started adapter tells which of its formats report).
 */
class SdkConfigHolder {

    class MetadataConfig {
        /**
         * No started adapter, or a null answer, gives false because of the == true comparison.
         */
        fun forNetworkAndFormat(network: Network, adType: Constants.AdType): Boolean =
            e_2.a.a().a(network.canonicalName, false)?.isAdTransparencyEnabledFor(adType) == true
    }

    class ScreenshotConfig(@JvmField val enabled: Boolean)

    /** Screenshots are taken of full-screen ads only. */
    inner class ScreenshotsConfig {
        fun configFor(network: Network, adType: Constants.AdType) =
            ScreenshotConfig(adType != Constants.AdType.BANNER && metadata.forNetworkAndFormat(network, adType))
    }

    val metadata = MetadataConfig()
    val screenshots = ScreenshotsConfig()

    companion object {
        @JvmStatic
        val instance = SdkConfigHolder()
    }
}
