package ads.mediation

/**
 * The test suite's view of a placement's waterfall: each line item's state (EventBus 16) and how the
 * waterfall ended (EventBus 17).
 */
object Waterfall {
    class WaterfallLineItemState(
        val networkName: String,
        val networkInstanceId: String,
        val fetchStatusDuringWaterfall: FetchStatusDuringWaterfall
    )

    enum class WaterfallFinishState {
        FILLED, FAILED, TIMEOUT
    }
}

/** The state of one waterfall line item as the test suite shows it. */
enum class FetchStatusDuringWaterfall {
    FETCH_SUCCEEDED, FETCH_FAILED, PAUSED, NOT_PAUSED, SHOWN, EXPIRED, SHOW_FAILED, FETCHED_BUT_FROM_OLD_REQUEST
}
