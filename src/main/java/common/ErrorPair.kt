package common

import com.fyber.fairbid.common.lifecycle.FetchFailure

/**
 * A network's load error as the mediation reports it ([first]) next to the network's own error ([second]).
 */
data class ErrorPair(@JvmField val first: FetchFailure, @JvmField val second: Any?)
