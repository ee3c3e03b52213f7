package ads.mediation

/**
 * Holds a test-suite ad unit's id and name with its waterfall, programmatic and non-traditional
 * instances.
 */
data class TestSuiteAdUnit(
    val id: Int,
    val name: String,
    val waterfallInstances: List<TestSuiteNetworkInstance>,
    val programmaticInstances: List<TestSuiteNetworkInstance>,
    val nonTraditionalInstances: List<TestSuiteNetworkInstance>,
) {
    /**
     * Computed once and declared in the body, so equals, copy and toString ignore it.
     */
    val idString = id.toString()
}
