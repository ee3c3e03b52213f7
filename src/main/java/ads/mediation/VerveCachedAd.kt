/*
 * Verve ad built from a zone id, passing null as VerveBaseAd's fourth argument and adding no
 * behaviour of its own.
 */
package ads.mediation

import android.content.Context
import com.fyber.fairbid.common.lifecycle.AdDisplay

class VerveCachedAd(
    verveSDKAPIWrapper: HyBidAdFactory,
    context: Context,
    zoneId: String?,
    adDisplay: AdDisplay
) : VerveBaseAd(verveSDKAPIWrapper, context, zoneId, null, adDisplay)
