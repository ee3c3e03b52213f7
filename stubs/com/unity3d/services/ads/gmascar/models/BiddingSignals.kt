// Stand-in for the Unity Ads SDK's scar bidding signals.
package com.unity3d.services.ads.gmascar.models

open class BiddingSignals
