/*
 * Starts the app with ad-service settings and checks bidding outcomes. In the first test, the
 * higher of two bids wins the interstitial and both bidders get their win or loss notices. In the
 * second, a bidder that posts to its network's bid server fills the banner, or, when there is no
 * bid, the waterfall yields to the next network. start returns the activity and the ad manager,
 * and each test waits for the state it checks before asserting.
 */
package com.pelvovex.mcpemod

import casserver.BidServer
import com.adcolony.sdk.AdColonyAdView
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
        // MBridgeSDK.bidPrice is a mutable static, and 2.0 makes Mintegral's bid the higher one.
        com.mbridge.msdk.MBridgeSDK.bidPrice = 2.0 // Pangle's stand-in bids 1.0
        val (activity, manager) = start(settings(listOf("Mintegral" to 0.1, "Pangle" to 0.1), mapOf("inter_Id" to "102", "bidding" to "true")))
        // as an app would, the show waits for the loaded ad: the winner loads only after the auction
        waitFor("the winner's ad") { manager.interstitialMediation.loadState == 1 }
        // Takes the Mintegral unit's bid response before the show, because it is where the auction
        // records that bidder's notice. single() fails if the bidding manager holds no Mintegral
        // unit or more than one.
        val mintegral = manager.interstitialMediation.biddingManager.units.filterIsInstance<MintegralBidAd>().single().bidResponsed!!
        assertEquals(listOf("shown Mintegral", "complete", "closed"), show(activity) { ShowContent(manager.interstitialMediation, it) })
        assertEquals("win", mintegral.notice)
        // The loser's notice must name the winning network, and on failure the message prints
        // every recorded notice.
        assertTrue(PangleAd.notices.toString(), PangleAd.notices.contains("102 loss 102 mintegral"))
    }
}

/** A bidder that posts to its network's bid server (its stand-in here) from the app's start: a won bid fills the banner, and no bid falls through. */
internal class BidServerTest : AdStart() {
    @Test
    fun wonBidFillsTheBannerAndItsWinNoticeCarriesTheClearingPrice() {
        val (activity, _) = start(settings(listOf("AdColony" to 1.0), mapOf("banner_Id" to "101", "inter_Id" to "102", "bidding" to "true")))
        Screen.tap(activity, "Mods")
        waitFor("the won bid's banner") { bannerNetwork() == "AdColony" }
        assertEquals("AdColony ad for 101", (MainActivity.BannerHolder.getBanner().getChildAt(0) as AdColonyAdView).adMarkup)
        // the only bid, 0.5 over a floor of 0, clears at 80% of it
        assertTrue(BidServer.notices().toString(), BidServer.notices().any { it.startsWith("win?network=AdColony&tagid=101&") && it.endsWith("&price=0.4") })
    }

    @Test
    fun noBidFallsThroughToTheNextNetwork() {
        // With the banner id nobid-101, the AdColony bidder gets no bid, so the banner has to come
        // from Unity, the next network in the list.
        val (activity, _) = start(settings(listOf("AdColony" to 1.0, "Unity" to 0.1), mapOf("banner_Id" to "nobid-101", "inter_Id" to "102", "bidding" to "true")))
        Screen.tap(activity, "Mods")
        waitFor("the next network's banner") { bannerNetwork() == "Unity" }
    }
}
