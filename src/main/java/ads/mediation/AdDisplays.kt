package ads.mediation

import com.fyber.fairbid.common.lifecycle.AdDisplay

/** A new display for a cached ad's show. */
fun createAdDisplay(): AdDisplay = AdDisplay.newBuilder().build()
