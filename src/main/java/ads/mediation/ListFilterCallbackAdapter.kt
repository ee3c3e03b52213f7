/*
 * Adapts PlacementsFragment.onResults to ResultsListener. Through FunctionAdapter, two adapters
 * are equal when their bound onResults references are equal, which for bound references means the
 * same fragment. hashCode uses the same reference, so it agrees with equals.
 */
package ads.mediation

import kotlin.jvm.internal.FunctionAdapter

internal class ListFilterCallbackAdapter(private val delegate: PlacementsFragment) : FunctionAdapter,
    ResultsListener {

    override fun onResults(validPlacementsList: MutableList<TestSuitePlacement>) {
        delegate.onResults(validPlacementsList)
    }

    override fun equals(other: Any?): Boolean {
        return other is ResultsListener && other is FunctionAdapter &&
            getFunctionDelegate() == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> = delegate::onResults

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
