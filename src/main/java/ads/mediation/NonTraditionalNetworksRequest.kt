/*
 * Defines the state the test suite tracks for each non-traditional network line item: its status,
 * its network, its instance id and an optional price.
 */
package ads.mediation

/**
 * The non-traditional networks of a request, as the test suite follows them (EventBus 36).
 */
object NonTraditionalNetworksRequest {
    class NonTraditionalLineItemState(
        val status: Status,
        val networkName: String,
        val networkInstanceId: String,
        val price: Double?
    ) {
        enum class Status {
            NO_FILL, BELOW_FLOOR, LOST, REQUESTED, ERROR, FILL, RENDERED, SDK_IGNORED
        }
    }
}
