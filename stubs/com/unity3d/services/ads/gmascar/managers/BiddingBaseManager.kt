// Stand-in for the Unity Ads SDK's scar bidding manager, whose deferred signals step the merged runnable b/f0_2 (kind 27) calls.
package com.unity3d.services.ads.gmascar.managers

import com.unity3d.services.ads.gmascar.models.BiddingSignals

open class BiddingBaseManager {
    @JvmField
    var signals: BiddingSignals? = null

    companion object {
        @JvmStatic
        fun c(manager: BiddingBaseManager?, signals: BiddingSignals?) {
            manager?.signals = signals
        }
    }
}
