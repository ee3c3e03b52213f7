/*
 * Maps a test-suite ad unit to the list [idString, name].
 */
package ads.mediation

object AdUnitNamesMapper : (TestSuiteAdUnit) -> List<String> {
    override fun invoke(adUnit: TestSuiteAdUnit) =
        with(adUnit) { listOf(idString, name) }
}
