package com.pelvovex.mcpemod

import com.bytedance.sdk.openadsdk.api.PangleAd
import com.velvovik.adapters.mintegral.MintegralBidAd
import com.velvovik.internal.content.ShowContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Two bidding networks from the app's start: the higher bid shows, and each network's stand-in gets its win or loss notice. */
internal class BidNoticeTest : AdStart() {
    @Test
    fun higherBidShowsAndEachBidderGetsItsNotice() {
        com.mbridge.msdk.MBridgeSDK.bidPrice = 2.0 // Pangle's stand-in bids 1.0
        val (activity, manager) = start(settings(listOf("Mintegral" to 0.1, "Pangle" to 0.1), mapOf("inter_Id" to "102", "bidding" to "true")))
        // as an app would, the show waits for the loaded ad: the winner loads only after the auction
        waitFor("the winner's ad") { manager.interstitialMediation.loadState == 1 }
        val mintegral = manager.interstitialMediation.biddingManager.units.filterIsInstance<MintegralBidAd>().single().bidResponsed!!
        assertEquals(listOf("shown Mintegral", "complete", "closed"), show(activity) { ShowContent(manager.interstitialMediation, it) })
        assertEquals("win", mintegral.notice)
        assertTrue(PangleAd.notices.toString(), PangleAd.notices.contains("102 loss 102 mintegral"))
    }
}
