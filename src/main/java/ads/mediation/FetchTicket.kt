package ads.mediation

import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.FetchResult

class FetchTicket(
    val timeoutMillis: Long,
    val isPreloaded: Boolean,
    val future: SettableFuture<FetchResult>
) {
    /**
     * A ticket built here is never preloaded and starts with an unset future.
     */
    constructor(timeoutMillis: Long) : this(timeoutMillis, false, SettableFuture.create())
}
