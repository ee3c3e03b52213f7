/*
 * Tests how FairBid ads are shown and reported. Each test starts from startWithDt (a fixed
 * four-placement config with a 1 s banner refresh) or from a one-placement config of its own.
 * After a show, the trackers' event ids are checked among the events server's records. Those
 * records build up over the test, so each test first counts them and then looks only at what came
 * after, often waiting for it with waitFor. The tests cover interstitial and rewarded shows,
 * auction tracking urls, screenshot and metadata reports, display timeouts, shows with nothing
 * fetched, and banner refresh.
 */
package com.pelvovex.mcpemod

import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.Interstitial
import com.fyber.fairbid.ads.interstitial.InterstitialListener
import com.velvovik.internal.content.ShowContent
import fairbidserver.FairBidServer
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The second mediation SDK's show side, from the app's start with the dt network in the ad settings:
 * a show goes through its display manager, and its trackers report impression, click and close to
 * the events server (an auction winner's impression and click urls too); banners fill through the
 * banner controller and refresh; a show with nothing fetched fails through the SDK.
 */
@RunWith(RobolectricTestRunner::class)
internal class FairBidShowTest : FairBidStart() {

    /** The SDK config the config server answers: placements 101 (banner), 102 (interstitial), 103 (rewarded), 104 (banner), each on the test network. */
    private fun fairBidConfig(): File {
        // Unlike FairBidStart.placement, this builder also puts network id 1 and cpm 1.0 and
        // leaves out exchange_fallback. Each placement holds one unit with a single test instance,
        // named i followed by the placement id.
        fun placement(id: Int, type: String) = JSONObject().put("id", id).put("name", "p$id").put("ad_type", type)
            .put("ad_units", JSONArray().put(JSONObject().put("networks", JSONArray().put(
                JSONObject().put("name", "test").put("id", 1).put("instance_id", "i$id").put("cpm", 1.0)
            ))))
        // banners refresh after 1 s
        val json = JSONObject().put("placements", JSONArray().put(placement(101, "banner"))
            .put(placement(102, "interstitial")).put(placement(103, "rewarded")).put(placement(104, "banner")))
            .put("sdk_configuration", JSONObject().put("banner", JSONObject().put("refresh_interval", 1)))
        // The file is removed when the JVM exits, and its path is handed to the SDK by
        // startWithFairBid through a system property.
        return File.createTempFile("fairbid-config", ".json").apply { writeText(json.toString()); deleteOnExit() }
    }

    /** FairBid started as the host app does, then the app with the dt network (FairBidTest's base). */
    private fun startWithDt() = startWithFairBid(fairBidConfig())

    /** Starts with one interstitial placement of the network instance [instance], fills and shows it; the number of events reported before the show. */
    private fun showFilledInterstitial(id: Int, instance: String): Int {
        val (activity, _) = startWithFairBid(config(listOf(placement(id, "interstitial", listOf(network(instance))))))
        // The show below needs this fill; without it, the show would take the not-fetched failure
        // path.
        assertTrue(request(com.fyber.fairbid.internal.Constants.AdType.INTERSTITIAL, id).hasFill)
        // The events are counted after the request, so callers look only at events from the show
        // onward.
        val before = FairBidServer.events().size
        Interstitial.show("$id", activity)
        return before
    }

    /** The ids of the events the SDK sent to the events server, in order. */
    private fun eventIds(): List<Int> = FairBidServer.events().mapNotNull { it.optInt("event_id", -1).takeIf { id -> id >= 0 } }

    @Test
    fun showReportsImpressionClickAndCloseThroughTheTrackers() {
        val (activity, manager) = startWithDt()
        // The show waits until the dt adapter's interstitial has loaded, with loadState at 1, the
        // same value the rewarded wait below uses.
        waitFor("a dt interstitial") { manager.interstitialMediation.loadState == 1 }
        val before = FairBidServer.events().size
        // The show helper returns the callback names recorded during the show, which are compared
        // as an exact sequence.
        val events = show(activity) { ShowContent(manager.interstitialMediation, it) }
        assertEquals(listOf("shown DTExchange", "complete", "closed"), events)
        // show success (impression) 32, click 36, close 33, each from the trackers on the lifecycle stream
        waitFor("the tracking events") { eventIds().drop(before).containsAll(listOf(32, 36, 33)) }
        val reported = eventIds().drop(before)
        // Both ids are known to be present from the wait above, so indexOf cannot return -1 here,
        // and the impression must come before the close.
        assertTrue(reported.toString(), reported.indexOf(32) < reported.indexOf(33))
        // a rewarded ad the same way, with its reward
        manager.enabledPlacements = manager.enabledPlacements or ads.AdType.Rewarded.toFlag()
        manager.rewardedMediation.retryLoad()
        waitFor("a dt rewarded ad") { manager.rewardedMediation.loadState == 1 }
        val rewarded = show(activity) { ShowContent(manager.rewardedMediation, it) }
        assertEquals(listOf("shown DTExchange", "complete", "closed"), rewarded)
    }

    @Test
    fun anAuctionWinnersShowFiresItsImpressionAndClickTrackingUrls() {
        // auctionUrl starts the same server that records the events, so the tracking urls it sends
        // back land among FairBidServer.events().
        val url = auctionUrl()
        val (activity, _) = startWithFairBid(config(
            listOf(placement(202, "interstitial", listOf(network("w-1", pricing = 1.0)), JSONObject().put("auction_url", url))),
            // the exchange wins 202; its answer carries the impression and click urls (on the events server)
            JSONObject().put("202", JSONObject().put("price", 3.0).put("markup", "<ad/>")),
        ))
        assertTrue(request(com.fyber.fairbid.internal.Constants.AdType.INTERSTITIAL, 202).hasFill)
        Interstitial.show("202", activity)
        // The count is made over the recorded query strings, and each count must be exactly 1, so
        // each url fires once.
        fun hits(type: String) = FairBidServer.events().count { it.optString("query").contains("type=$type&placement=202") }
        waitFor("the impression and click urls") { hits("impression") == 1 && hits("click") == 1 }
    }

    @Test
    fun aShownAdsScreenshotAndMetadataAreReported() {
        val before = showFilledInterstitial(205, "t-205")
        // The search covers only events after the fill, so reports from earlier requests are never
        // matched.
        fun reported(id: Int) = FairBidServer.events().drop(before).firstOrNull { it.optInt("event_id") == id }
        waitFor("the screenshot and metadata reports") { reported(95) != null && reported(97) != null }
        // the screenshot as a JPEG, the metadata the network's ad gave
        assertTrue(reported(95)!!.getJSONObject("data").getString("screenshot").startsWith("/9j/"))
        // The whole event is searched as text, since the metadata only has to mention the instance
        // id somewhere.
        assertTrue(reported(97).toString(), reported(97).toString().contains("t-205"))
    }

    @Test
    fun aDisplayThatTimesOutIsReportedWithItsTimeout() {
        // The noshow- instance fills but never displays, so this test waits for the timeout report
        // and not for show callbacks.
        val before = showFilledInterstitial(206, "noshow-206")
        // the ad never displays: after the display timeout (10 s by default) the show's tracker (CallbackAdapter kind 0) reports it (35)
        waitFor("the display timeout event") { FairBidServer.events().drop(before).any { it.optInt("event_id") == 35 } }
        val event = FairBidServer.events().drop(before).first { it.optInt("event_id") == 35 }
        // The report must carry a positive display_timeout in its data, not only the event id.
        assertTrue(event.toString(), event.getJSONObject("data").getInt("display_timeout") > 0)
    }

    @Test
    fun showWithNothingFetchedFailsThroughTheSdk() {
        val (activity, _) = startWithDt()
        val calls = ArrayList<String>()
        Interstitial.setInterstitialListener(object : InterstitialListener {
            override fun onShow(placementId: String, impressionData: ImpressionData?) { calls += "show $placementId" }
            override fun onClick(placementId: String) { calls += "click $placementId" }
            override fun onHide(placementId: String) { calls += "hide $placementId" }
            override fun onShowFailure(placementId: String, impressionData: ImpressionData?) { calls += "failure $placementId" }
            override fun onAvailable(placementId: String) {}
            override fun onUnavailable(placementId: String) {}
            override fun onRequestStart(placementId: String) {}
        })
        val before = FairBidServer.events().size
        // Placement 777 is not in the config, so nothing was ever fetched for it.
        Interstitial.show("777", activity)
        // The wait ends on the first callback, and the next line then requires it to be the only
        // one, a failure for 777.
        waitFor("the show failure") { calls.isNotEmpty() }
        assertEquals(listOf("failure 777"), calls)
        // the not-fetched show is reported as a show (29) and a not-available (12) event
        waitFor("the failure events") { eventIds().drop(before).containsAll(listOf(29, 12)) }
    }

    @Test
    fun bannerFillsAndRefreshes() {
        val (activity, _) = startWithDt()
        // the app's banner through the dt network (which names the SDK's network that filled it)
        Screen.tap(activity, "Mods")
        waitFor("a dt banner") { bannerNetwork() == testNetwork.marketingName }
        // the request's result reached the events server as a fill (event 43)
        waitFor("the fill event") { FairBidServer.events().any { it.optInt("event_id") == 43 && it.optInt("placement_id") == 101 } }
        // The app's banner holder must have received a view from the fill.
        assertTrue(MainActivity.BannerHolder.getBanner().childCount > 0)
        // an auto-refreshing banner: the SDK's banner frame shows the network's banner view in the container,
        // and a new one after the refresh interval (1 s)
        val container = android.widget.FrameLayout(activity)
        // Placement 104 is shown in a container owned by the test with AUTO refresh, so the
        // config's 1 s interval applies.
        com.fyber.fairbid.ads.Banner.show("104", com.fyber.fairbid.ads.banner.BannerOptions().placeInContainer(container)
            .setRefreshMode(com.fyber.fairbid.ads.banner.BannerOptions.RefreshMode.AUTO), activity)
        // The container's first child is the SDK's banner frame, and the network's banner view is
        // placed inside it.
        waitFor("the banner frame") { container.childCount > 0 && (container.getChildAt(0) as android.view.ViewGroup).childCount > 0 }
        val frame = container.getChildAt(0) as android.view.ViewGroup
        val first = frame.getChildAt(0)
        // The check uses !== on the first view, so the refresh must install a new view instance
        // and not reuse the first one.
        waitFor("the refreshed banner") { frame.childCount > 0 && frame.getChildAt(0) !== first }
        com.fyber.fairbid.ads.Banner.destroy("104")
        // This is checked right after the destroy call without waiting, so destroy empties the
        // frame at once.
        assertEquals(0, frame.childCount)
    }

}
