/*
 * Filters test-suite placements by a text query. A FilterTask narrows its source list word by word
 * and posts the result to a listener through its handler. pendingFilter holds the current task and
 * starts as the do-nothing EMPTY.
 */
package ads.mediation

import android.os.Handler

internal class PlacementFilter(
    val handler: Handler,
    val resultHandler: Handler,
    val items: List<TestSuitePlacement>,
) {

    var pendingFilter: Runnable = FilterTask.EMPTY

    class FilterTask(
        private val sourceList: List<TestSuitePlacement>,
        private val query: String,
        private val sourceFilter: ResultsListener?,
        private val handler: Handler?,
    ) : Runnable {

        override fun run() {
            // An empty query skips filtering and passes the source list through unchanged.
            val filteredResults = if (query.isNotEmpty()) {
                var results = sourceList
                // All words must match: with "banner 12", a placement stays only if some field
                // contains "banner" and some field contains "12". An empty word from doubled
                // spaces matches every placement.
                val queryParts = query.split(" ")
                queryParts.forEach { queryPartString ->
                    results = results.filter { placement ->
                        listOf(
                            placement.name,
                            placement.placementId.toString(),
                            placement.adType.toString(),
                        ).asSequence().plus(
                            placement.adUnits
                                .asSequence()
                                .flatMap { AdUnitNamesMapper(it) }
                        )
                            .any {
                                // The test is a case-insensitive substring match against the name,
                                // id, ad type and each ad unit's mapped names.
                                it.contains(queryPartString, ignoreCase = true)
                            }
                    }
                }
                results
            } else {
                sourceList
            }

            // Results arrive on the handler's thread; with a null handler, as in EMPTY, nothing is
            // posted.
            handler?.post { sourceFilter?.onResults(filteredResults) }
        }

        companion object {
            val EMPTY = FilterTask(emptyList(), "", null, null)
        }
    }
}
