/*
 * Abstract CachedAd base that exposes its ad unit id and AdDisplay to subclasses and callers.
 */
package ads.mediation

import android.content.Context

import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.mediation.abstr.CachedAd

abstract class CachedAdBase internal constructor(
    val adUnitId: String,
    context: Context,
    val display: AdDisplay
) : CachedAd
