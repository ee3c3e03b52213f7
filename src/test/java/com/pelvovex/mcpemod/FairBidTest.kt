package com.pelvovex.mcpemod

import ads.mediation.NetworkResultCpmComparator
import ads.mediation.PlacementRequestResult
import android.app.Activity
import com.fyber.fairbid.FairBid
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.common.lifecycle.FetchResult
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.internal.e_2
import com.fyber.fairbid.mediation.NetworkResult
import com.fyber.fairbid.mediation.display.NetworkModel
import com.fyber.fairbid.mediation.request.MediationRequest
import com.fyber.fairbid.sdk.mediation.adapter.test.TestNetworkAdapter
import fairbidserver.FairBidServer
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The second mediation SDK started by the host app, then the app's start with the dt network in the ad settings
 * (its adapter hands ads to FairBid's public calls). The config server answers [config]; the auction server
 * answers the config's "auction" entries (else 204, no fill).
 */
internal abstract class FairBidStart : AdStart() {

    /** A network instance of an ad unit: the stand-in test network unless [name] says otherwise. */
    protected fun network(instance: String, name: String = TestNetworkAdapter.NAME, pricing: Double = 0.0): JSONObject =
        JSONObject().put("name", name).put("instance_id", instance).put("pricing_value", pricing).put("cpm", pricing)

    /** A placement with one ad unit holding [networks] in waterfall order; [unit] adds ad unit keys (auction_url, default_mode ...). */
    protected fun placement(id: Int, type: String, networks: List<JSONObject>, unit: JSONObject = JSONObject(),
                            exchangeFallback: Boolean = false): JSONObject {
        unit.put("networks", JSONArray(networks))
        return JSONObject().put("id", id).put("name", "p$id").put("ad_type", type)
            .put("exchange_fallback", exchangeFallback).put("ad_units", JSONArray().put(unit))
    }

    /** The FairBid config (placements, auction answers) the stand-in servers give. */
    protected fun config(placements: List<JSONObject>, auction: JSONObject = JSONObject(), fallbackAuction: JSONObject = JSONObject()): File {
        val json = JSONObject().put("placements", JSONArray(placements)).put("auction", auction).put("fallback_auction", fallbackAuction)
        return File.createTempFile("fairbid-config", ".json").apply { writeText(json.toString()); deleteOnExit() }
    }

    /** The auction url of this machine's auction server. */
    protected fun auctionUrl(): String = FairBidServer.start(0) + "/auction"

    /** Starts FairBid (as the host app does, from its first activity) with [config], then the app with the dt network. */
    protected fun startWithFairBid(config: File): Pair<MainActivity, com.velvovik.internal.impl.AdsManagerImpl> {
        FairBidServer.start(0)
        System.setProperty("fairbid.stub.config", config.path)
        if (!FairBid.hasStarted()) {
            FairBid.configureForAppId("fairbid-app").start(Robolectric.buildActivity(Activity::class.java).setup().get())
        } else {
            // the SDK stays started for the process (as on a device); a new start fetches this test's config
            e_2.a.mediationManager().start("fairbid-app")
        }
        val started = start(settings(listOf("DTExchange" to 1.0)))
        waitFor("the FairBid config") { e_2.a.mediationManager().configState.loadedFuture.isDone }
        return started
    }

    /** The placement's request result as the SDK keeps it, once there is one. */
    protected fun result(adType: Constants.AdType, placementId: Int): PlacementRequestResult {
        var result: PlacementRequestResult? = null
        waitFor("the $adType $placementId result") {
            result = e_2.a.placementsHandler().getAuditResultUntyped(adType, placementId) as PlacementRequestResult?
            result != null
        }
        return result!!
    }

    /** Requests [placementId] through the SDK (as the public calls do) and waits for its result. */
    protected fun request(adType: Constants.AdType, placementId: Int): PlacementRequestResult =
        e_2.a.mediationManager().load(MediationRequest(adType, placementId), null).get(20, TimeUnit.SECONDS)

    protected val testNetwork: TestNetworkAdapter
        get() = e_2.a.adapterPool.a(TestNetworkAdapter.NAME) as TestNetworkAdapter

    @After
    fun fairBidDefaults() {
        // the first SDK's handler thread outlives the test: let it finish what it runs on the main thread
        repeat(20) { org.robolectric.shadows.ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(20) }
        System.clearProperty("fairbid.stub.config")
        System.clearProperty("fairbid.stub.nofill")
    }
}

/** Requests through the SDK's waterfall and auction, and their rules and failure paths. */
@RunWith(RobolectricTestRunner::class)
internal class FairBidTest : FairBidStart() {

    @Test
    fun emptyWaterfallEndsInTheSdksOwnFailure() {
        val (_, manager) = startWithFairBid(config(listOf(
            placement(102, "interstitial", listOf(network("nofill-1"), network("nofill-2"))),
        )))
        val result = result(Constants.AdType.INTERSTITIAL, 102)
        assertFalse(result.hasFill)
        assertNull(result.networkResult)
        // every instance was tried and ended in a no fill, in the waterfall's audit
        val audited = result.auditResult!!.g.map { it.networkModel.instanceId to it.fetchResult.fetchFailure?.errorType }
        assertEquals(listOf("nofill-1" to com.fyber.fairbid.ads.RequestFailure.NO_FILL, "nofill-2" to com.fyber.fairbid.ads.RequestFailure.NO_FILL), audited)
        assertFalse(com.fyber.fairbid.ads.Interstitial.isAvailable("102"))
        assertTrue(manager.interstitialMediation.loadState != 1)
        // a placement the config does not have fails too
        assertTrue(runCatching { request(Constants.AdType.INTERSTITIAL, 999) }.isFailure)
    }

    @Test
    fun waterfallFetchesInOrderMovesOnAfterANoFillAndStopsAtTheFirstFill() {
        startWithFairBid(config(listOf(
            placement(202, "interstitial", listOf(network("nofill-a"), network("fill-b"), network("fill-c"))),
        )))
        val result = request(Constants.AdType.INTERSTITIAL, 202)
        assertEquals("fill-b", result.networkResult!!.networkModel.instanceId)
        assertEquals(listOf("nofill-a", "fill-b"), testNetwork.fetched.filter { it.endsWith("-a") || it.endsWith("-b") || it.endsWith("-c") })
        // the entry after the fill was never asked
        val notAsked = result.auditResult!!.g.single { it.networkModel.instanceId == "fill-c" }
        assertEquals(com.fyber.fairbid.ads.RequestFailure.NOT_YET_REQUESTED, notAsked.fetchResult.fetchFailure?.errorType)
        // the no fill's and the fill's events (57, 56) carry each fetch's latency, from the fetch's start
        fun fetchEvents() = FairBidServer.events().filter { it.optInt("event_id") in 56..57 && it.optInt("placement_id") == 202 }
        waitFor("the fill's event") { fetchEvents().any { it.optInt("event_id") == 56 } }
        val latencies = fetchEvents().map { it.getJSONObject("data").getLong("latency") }
        assertTrue(latencies.toString(), latencies.all { it in 0..20_000 })
    }

    @Test
    fun auctionSendsTheWaterfallBidsAndTheExchangeAnswerWins() {
        val url = auctionUrl()
        startWithFairBid(config(
            listOf(
                placement(202, "interstitial", listOf(network("w-1", pricing = 1.5)), JSONObject().put("auction_url", url)),
                placement(203, "rewarded", listOf(network("w-2", pricing = 0.5)), JSONObject().put("auction_url", url)),
            ),
            // the auction server's answers: 202 the exchange wins at 3.0; 203 no entry (204, no fill)
            JSONObject().put("202", JSONObject().put("price", 3.0).put("markup", "<ad/>")),
        ))
        val won = request(Constants.AdType.INTERSTITIAL, 202)
        assertTrue(won.hasFill)
        assertEquals("fybermarketplace", won.networkResult!!.networkModel.name)
        assertEquals(3.0, won.networkResult!!.pricingValue, 0.0)
        val body = FairBidServer.auctions().last { it.getJSONObject("unit_params").getInt("placement_id") == 202 }
        val bids = body.getJSONObject("mediation_auction_data").getJSONArray("mediation_bids").toString()
        assertTrue(bids, bids.contains("w-1"))

        // 204: the waterfall's winner stands
        val kept = request(Constants.AdType.REWARDED, 203)
        assertEquals("w-2", kept.networkResult!!.networkModel.instanceId)
    }

    @Test
    fun emptyWaterfallFallsBackToTheExchangeOnlyWhenThePlacementAllowsIt() {
        val url = auctionUrl()
        val unit = { JSONObject().put("auction_url", url).put("default_mode", "exchange") }
        startWithFairBid(config(
            listOf(
                placement(202, "interstitial", listOf(network("nofill-x")), unit(), exchangeFallback = true),
                placement(203, "rewarded", listOf(network("nofill-y")), unit(), exchangeFallback = false),
            ),
            // the main auction has no fill (204) for either; the exchange's fallback auction has one for both
            auction = JSONObject(),
            fallbackAuction = JSONObject().put("202", JSONObject().put("price", 2.0).put("markup", "<ad/>"))
                .put("203", JSONObject().put("price", 2.0).put("markup", "<ad/>")),
        ))
        val fallback = request(Constants.AdType.INTERSTITIAL, 202)
        assertTrue(fallback.toString(), fallback.hasFill)
        assertEquals("fybermarketplace", fallback.networkResult!!.networkModel.name)
        assertTrue(fallback.currentState.toString(), fallback.currentState!!.isFallback)
        // the placement without exchange_fallback keeps its empty waterfall's failure
        val none = request(Constants.AdType.REWARDED, 203)
        assertFalse(none.hasFill)
    }

    @Test
    fun resultsRankByCpmAndThePriceModeTakesTheExchangeWhenItBidsAtLeastTheWaterfallPrice() {
        // the waterfall's results rank by cpm, highest first (the winner is the first fill in that order)
        fun result(cpm: Double) = NetworkResult.Builder(
            FetchResult(0L, FetchFailure.NO_FILL),
            NetworkModel("n", 0, Constants.AdType.INTERSTITIAL, 1, 0, "i$cpm", ArrayList(), HashMap(), cpm, cpm, 0.0, 0.0, null, 0),
            null, "r"
        ).setCpm(cpm).build()
        val sorted = listOf(result(1.0), result(3.0), result(2.0)).sortedWith(NetworkResultCpmComparator<NetworkResult>())
        assertEquals(listOf(3.0, 2.0, 1.0), sorted.map { it.cpm })

        // "price" default mode: an empty waterfall, an exchange fallback bidding 2.0 (>= the waterfall's 0.0) -> the exchange fills;
        // without an exchange bid there is no price to compare and only the (empty) waterfall is tried
        val url = auctionUrl()
        val unit = { JSONObject().put("auction_url", url).put("default_mode", "price") }
        startWithFairBid(config(
            listOf(
                placement(204, "interstitial", listOf(network("nofill-p")), unit(), exchangeFallback = true),
                placement(205, "interstitial", listOf(network("nofill-q")), unit(), exchangeFallback = true),
            ),
            fallbackAuction = JSONObject().put("204", JSONObject().put("price", 2.0).put("markup", "<ad/>")),
        ))
        val priced = request(Constants.AdType.INTERSTITIAL, 204)
        assertEquals("fybermarketplace", priced.networkResult?.networkModel?.name)
        val unpriced = request(Constants.AdType.INTERSTITIAL, 205)
        assertFalse(unpriced.hasFill)
    }

    @Test
    fun startSendsTheStartEventAndKeepsTheServersInitTimestamp() {
        startWithFairBid(config(listOf(placement(206, "interstitial", listOf(network("s-1"))))))
        // FairBid.start's SdkStarter posted event 1 with its build data to the events server
        waitFor("the start event") { FairBidServer.events().any { it.optInt("event_id") == 1 } }
        val data = FairBidServer.events().first { it.optInt("event_id") == 1 }.getJSONObject("data")
        assertEquals("unknown", data.getString("agp_version"))
        assertEquals(false, data.getBoolean("advertising_id_disabled"))
        assertEquals("fairbid-app", data.getString("app_id"))
        // the start event handler took the server's init timestamp, so no start failure (event 2) was reported
        waitFor("the init timestamp") { com.fyber.fairbid.internal.StartServices.timing.timeoutMillis != -1L }
        assertTrue(FairBidServer.events().none { it.optInt("event_id") == 2 })
    }

    @Test
    fun anAuctionLeavesOutOnlyTheBannerInstanceThatIsOnScreen() {
        // the auction's fetch check hands an on-screen tracker to BannerController's rules
        val tracker = com.fyber.fairbid.common.lifecycle.c_2()
        tracker.c.add(NetworkModel("n", 0, Constants.AdType.BANNER, 2, 0, "shown", ArrayList(), HashMap(), 1.0, 1.0, 0.0, 0.0, null, 0))
        val banner = com.fyber.fairbid.mediation.abstr.FetchConstraintsWhileOnScreen.BANNER_INSTANCE
        assertFalse(ads.mediation.FetchConstraintEvaluator.isFetchAllowed(banner, tracker, "shown", Constants.AdType.BANNER, "n"))
        assertTrue(ads.mediation.FetchConstraintEvaluator.isFetchAllowed(banner, tracker, "other", Constants.AdType.BANNER, "n"))
        assertTrue(ads.mediation.FetchConstraintEvaluator.isFetchAllowed(banner, tracker, "shown", Constants.AdType.INTERSTITIAL, "n"))
        assertFalse(ads.mediation.FetchConstraintEvaluator.isFetchAllowed(
            com.fyber.fairbid.mediation.abstr.FetchConstraintsWhileOnScreen.ALL, tracker, "other", Constants.AdType.INTERSTITIAL, "n"))
    }
}

/** The dt adapter's requests through FairBid, in a JVM of its own (the first SDK's bidding state is process-wide). */
@RunWith(RobolectricTestRunner::class)
internal class FairBidDtRequestTest : FairBidStart() {
    @Test
    fun interstitialAndRewardedRequestsFromTheDtAdapterFillThroughTheWaterfall() {
        val (_, manager) = startWithFairBid(config(listOf(
            placement(102, "interstitial", listOf(network("inter-1"))),
            placement(103, "rewarded", listOf(network("reward-1"))),
        )))
        // the dt adapter's interstitial agent asked FairBid (Interstitial.request) and heard onAvailable
        waitFor("a dt interstitial") { manager.interstitialMediation.loadState == 1 }
        val interstitial = result(Constants.AdType.INTERSTITIAL, 102)
        assertTrue(interstitial.hasFill)
        assertEquals("inter-1", interstitial.networkResult!!.networkModel.instanceId)
        assertTrue(com.fyber.fairbid.ads.Interstitial.isAvailable("102"))

        manager.enabledPlacements = manager.enabledPlacements or ads.AdType.Rewarded.toFlag()
        manager.rewardedMediation.retryLoad()
        waitFor("a dt rewarded ad") { manager.rewardedMediation.loadState == 1 }
        val rewarded = result(Constants.AdType.REWARDED, 103)
        assertEquals("reward-1", rewarded.networkResult!!.networkModel.instanceId)
        assertTrue(testNetwork.fetched.containsAll(listOf("inter-1", "reward-1")))
    }
}
