/*
 * Exposes the held Pangle ad so bidding code can read it.
 */
package com.velvovik.adapters.pangle

import com.bytedance.sdk.openadsdk.api.PangleAd

interface PangleAdHolder {

    var ad: PangleAd?

}
