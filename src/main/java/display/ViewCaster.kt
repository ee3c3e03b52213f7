package display

import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.FetchFailure

/**
 * Display helpers of the network integrations.
 */
object ViewCaster {
    /** A new display for a cached ad's show. */
    @JvmStatic
    fun newAdDisplay(): AdDisplay = AdDisplay.newBuilder().build()

    /** The fetch failure of a network's load error code (its no-fill code 20001, else unknown). */
    @JvmStatic
    fun fromErrorCode(code: Int): FetchFailure = errors.ErrorMapping.toFetchFailure(code)
}
