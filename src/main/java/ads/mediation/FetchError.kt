/*
 * Lists the fetch failure kinds as subclasses, each with a fixed reason code from 1 to 9, and
 * converts any throwable into one of them.
 */
package ads.mediation

/**
 * Why a placement request found no fill; [attempts] is its reason code, handed to the fallback
 * selection.
 */
sealed class FetchError(message: String?, cause: Throwable? = null, val attempts: Int) : Exception(message, cause) {
    class NoNetworkResult : FetchError("No network result", null, 1)
    class MarketplaceDisabled : FetchError("Marketplace is disabled", null, 2)
    class ConfigurationError : FetchError("Configuration error", null, 3)
    /**
     * Takes the cause's message when there is one, so a null cause yields the message "Auction
     * error" with code 4.
     */
    class AuctionError(cause: Throwable?) : FetchError(cause?.message ?: "Auction error", cause, 4)
    class NetworkNotInWaterfallException : FetchError("Network not in the waterfall", null, 5)
    class PmnAdapterNotFoundException(pmnId: String?) : FetchError("No adapter for programmatic network $pmnId", null, 6)
    class MarketplaceAdapterNotFoundException : FetchError("No marketplace adapter", null, 7)
    class MessageError(message: String) : FetchError(message, null, 8)
    class GenericError(message: String) : FetchError(message, null, 9)

    /**
     * An existing FetchError passes through unchanged with its own code; any other throwable, or
     * null, becomes code 4.
     */
    companion object {
        /** The error itself when it is one, else an auction error wrapping it. */
        @JvmStatic
        fun from(error: Throwable?): FetchError = error as? FetchError ?: AuctionError(error)
    }
}
