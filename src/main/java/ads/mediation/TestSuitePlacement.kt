package ads.mediation

import com.fyber.fairbid.internal.Constants

data class TestSuitePlacement(val name: String, val id: Int, val adType: Constants.AdType,
                              val adUnits: List<TestSuiteAdUnit>, val isMrec: Boolean) {
    /**
     * The id as a string, computed once at construction.
     */
    val idString = id.toString()

    /** The id, as the list screens name it. */
    val placementId: Int get() = id
}
