/*
 * Holds the SDK start error for the test suite, null when none was recorded.
 */
package ads.mediation

/**
 * What the test suite knows of the SDK's start: the error it failed with, if it did.
 */
object MarketplaceAds {
    /** Why the SDK did not start ([errorType]: [error]). */
    class StartError(val errorType: String, val error: String)

    /**
     * Volatile, so an error written on one thread is seen by reads on another.
     */
    @Volatile
    @JvmStatic
    var startError: StartError? = null
}
