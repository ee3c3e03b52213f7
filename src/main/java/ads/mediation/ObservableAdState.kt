package ads.mediation

/**
 * A test-suite placement's state that its display results are posted to; observers hear of
 * readiness changes.
 */
interface ObservableAdState {
    fun postFetchError(error: String?)

    fun refreshReadiness()

    fun notifyObservers()
}
