package ads.mediation

import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapter for delegate::onListFiltered. Equality follows the bound function reference.
 */
internal class ListFilterCallbackAdapter(private val delegate: PlacementsFragment) : FunctionAdapter,
    ResultsListener {

    override fun onResults(validPlacementsList: MutableList<TestSuitePlacement>) {
        delegate.onListFiltered(validPlacementsList)
    }

    override fun equals(other: Any?): Boolean {
        // Two adapters are equal when they wrap the same delegate's onListFiltered.
        return other is ResultsListener && other is FunctionAdapter &&
            functionDelegate == other.functionDelegate
    }

    override val functionDelegate: Function<*>
        get() = delegate::onListFiltered

    /**
     * The hash code matches equals because both come from functionDelegate.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
