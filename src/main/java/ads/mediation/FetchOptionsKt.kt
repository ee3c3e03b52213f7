/*
 * Adds two FetchOptions helpers. One finds the configured network model that matches the options.
 * The other names the ad type, reporting a banner with an MREC size as "MREC".
 */
package ads.mediation

import com.fyber.fairbid.ads.banner.BannerSize
import com.fyber.fairbid.common.lifecycle.FetchOptions
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.mediation.display.NetworkModel
import com.fyber.fairbid.sdk.placements.Placement

internal fun FetchOptions.findNetworkModel(): NetworkModel? {
    // The dummy placement yields null. Otherwise every network of every ad unit is searched, and
    // the first whose name, c and instance id equal the options' values is returned, or null if
    // none match.
    return placement
        .takeUnless { it == Placement.DUMMY_PLACEMENT }
        ?.adUnits
        ?.flatMap { adUnit ->
            adUnit.networks
        }
        ?.find {
            it.name == networkName && it.c == adType && it.instanceId == networkInstanceId
        }
}

internal fun FetchOptions.getAdTypeName(): String = when (adType) {
    Constants.AdType.BANNER -> if (internalBannerOptions?.bannerSize == BannerSize.MREC) "MREC" else adType.toString()
    else -> adType.toString()
}
