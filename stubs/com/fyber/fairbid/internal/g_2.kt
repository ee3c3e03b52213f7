// Stand-in for the FairBid SDK's placement provider (internal.g_2): the placement of an id.
package com.fyber.fairbid.internal

import com.fyber.fairbid.sdk.placements.Placement

fun interface g_2 {
    operator fun invoke(placementId: Int): Placement
}
