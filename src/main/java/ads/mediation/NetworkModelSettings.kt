package ads.mediation

import com.fyber.fairbid.mediation.display.NetworkModel

/**
 * A network model's settings, as its callers read them.
 */
val NetworkModel.m: ChainedValueStore
    get() = settings as ChainedValueStore
