/*
 * Plain Int constants, inlined at compile time and numbered 1 to 23 with no gaps or repeats, so
 * each status is stored and compared as a bare number.
 */
package ads.mediation

/**
 * The request status codes of a test-suite network instance ([TestSuiteNetworkInstance.requestStatus]):
 * 1 configured, 2-5 and 14 programmatic load, 6 adapter not started, 7-13 and 15 waterfall, 16-23
 * non-traditional line items.
 */
object FetchResult {
    const val CONFIGURED = 1
    const val PMN_REQUESTING = 2
    const val PMN_FILL = 3
    const val PMN_NO_FILL = 4
    const val PMN_ERROR = 5
    const val NOT_STARTED = 6
    const val FETCH_SUCCEEDED = 7
    const val FETCH_FAILED = 8
    const val PAUSED = 9
    const val NOT_PAUSED = 10
    const val EXPIRED = 11
    const val SHOW_FAILED = 12
    const val SHOWN = 13
    const val PMN_TIMEOUT = 14
    const val FETCHED_FROM_OLD_REQUEST = 15
    const val NO_FILL = 16
    const val BELOW_FLOOR = 17
    const val LOST = 18
    const val REQUESTED = 19
    const val ERROR = 20
    const val FILL = 21
    const val RENDERED = 22
    const val SDK_IGNORED = 23
}
