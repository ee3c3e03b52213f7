/*
 * Base for fetches that carry the future a displayable result completes.
 */
package ads.mediation

import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult

abstract class AbstractFetch(val fetchFuture: SettableFuture<DisplayableFetchResult>)
