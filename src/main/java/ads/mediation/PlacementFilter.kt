package ads.mediation

import android.os.Handler
import com.applovin.exoplayer2.dispatch.d0_2

internal class PlacementFilter(
    private val uiHandler: Handler,
    private val backgroundHandler: Handler,
    private val placements: List<TestSuitePlacement>,
) {

    private var currentFilter = FilterTask.EMPTY

    private class FilterTask(
        private val sourceList: List<TestSuitePlacement>,
        private val query: String,
        private val sourceFilter: ResultsListener?,
        private val handler: Handler?,
    ) : Runnable {

        override fun run() {
            // An empty query skips filtering and passes the full list on unchanged.
            val filteredResults = if (query.isNotEmpty()) {
                var results = sourceList
                // Each space-separated word must match on its own, so "banner 12" keeps only
                // placements that match both words; a double space yields an empty word, which
                // matches everything.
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
                                .flatMap { adUnitNamesMapper.instance(it) }
                        )
                            .any {
                                // A word matches if it appears, ignoring case, in the name, id, ad
                                // type or any ad unit name.
                                it.contains(queryPartString, ignoreCase = true)
                            }
                    }
                }
                results
            } else {
                sourceList
            }

            // The result is posted back on the handler; EMPTY has no handler, so running it posts
            // nothing.
            handler?.post(d0_2(11, this, filteredResults))
        }

        companion object {
            /**
             * A placeholder used before any filter has run.
             */
            val EMPTY = FilterTask(emptyList(), "", null, null)
        }
    }
}
