/*
 * Carries the bid id and the stored billing event from a won myTarget bid to its ad agent.
 */
package com.velvovik.adapters.mytarget

/**
 * What an adapter learns from a won myTarget bid: the bid to load, and the billing event sent once
 * when the ad is shown.
 */
internal interface AdRequestParams {
    fun getBidId(): String?

    var responseEventJson: String?
}
