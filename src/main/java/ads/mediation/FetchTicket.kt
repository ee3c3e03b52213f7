package ads.mediation

import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.FetchResult

class FetchTicket(
    @JvmField val startTimeMillis: Long,
    val isPreloaded: Boolean,
    val future: SettableFuture<FetchResult>
) {
    /**
     * A ticket built here is never preloaded and starts with an unset future.
     */
    constructor(startTimeMillis: Long) : this(startTimeMillis, false, SettableFuture.create())

    /** The preload flag under the name Java callers read. */
    @JvmField
    val preloaded: Boolean = isPreloaded

    /** The fetch's future under the name its callers use. */
    val resultFuture: SettableFuture<FetchResult> get() = future
}

/** A network fetch under the name its callers use. */
typealias PlacementFetch = FetchTicket
