// Stand-in for the FairBid SDK placement types of the public API.
package com.fyber.fairbid.ads

enum class PlacementType {
    BANNER, INTERSTITIAL, REWARDED
}
