/*
 * Drives the app's start under Robolectric with generated ad settings and checks the network
 * adapters end to end. settings writes a temporary JSON file whose path start passes on through a
 * system property; start resets the app's static state, builds MainActivity, gets past the privacy
 * page and waits for the ad manager. show repeats a full-screen show until an ad is ready and
 * records its callbacks, and defaults clears the settings path and both no-fill switches after
 * every test. The tests cover full-screen and banner fills per network, a native ad in the banner
 * slot, waterfall order and fallback, and bid clearing prices.
 */
package com.pelvovex.mcpemod

import ads.AdCallback
import ads.AdImpression
import com.velvovik.internal.content.ShowContent
import com.velvovik.internal.impl.AdsManagerImpl
import common.MathUtils
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Starts the app with ad settings: the first ad SDK's network adapters as the app's start reaches them, with the ad service's settings listing the networks.
 * The network SDKs keep process-wide state, as on a device, so each test class runs in a JVM of its own (pom.xml).
 */
@RunWith(RobolectricTestRunner::class)
internal abstract class AdStart {

    /**
     * Each name must match both the net value written into the settings and the network name that
     * shown ads report, since the tests compare the two.
     */
    protected val networks = listOf(
        "AdMob", "AdColony", "Chartboost", "InMobi", "IronSource", "Mintegral",
        "myTarget", "Pangle", "Unity", "Vungle", "Yandex", "DTExchange"
    )

    /** Settings of the ad service stand-in listing [floors] (network to floor, in that order), with [ids] as each network's placements. */
    protected fun settings(floors: List<Pair<String, Double>>, ids: Map<String, String> = mapOf("banner_Id" to "101", "inter_Id" to "102", "reward_Id" to "103")): File {
        // One entry per network, each carrying the same placement ids and the same credential
        // values.
        val list = JSONArray()
        floors.forEach { (net, _) ->
            val own = JSONObject(ids)
            listOf("appId" to "1", "appKey" to "k", "accountId" to "acc", "appSignature" to "sig", "partnerId" to "1").forEach { own.put(it.first, it.second) }
            if (net == "Mintegral") own.put("banner_native_Id", "104")
            list.put(JSONObject().put("net", net).put("label", "").put("lvl", 0).put("settings", own.toString()))
        }
        // The same floor array serves banner, interstitial and rewarded, in the order of floors:
        // [(Unity, 1.0), (AdMob, 2.0)] gives [1.0, 2.0].
        val floorArray = JSONArray(floors.map { it.second })
        val json = JSONObject().put("bannerRefresh", 30).put("interInterval", 0).put("consent", 1).put("enabled", true)
            .put("networks", list).put("bannerFloors", floorArray).put("interFloors", floorArray).put("rewardFloors", floorArray)
        return File.createTempFile("cas-settings", ".json").apply { writeText(json.toString()); deleteOnExit() }
    }

    /**
     * Polls done while idling the main looper 50 ms per round, so posted work runs; fails with the
     * given label after 30 s of wall-clock time.
     */
    protected fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }
    }

    protected var running: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    /**
     * The app's start through the privacy page to the menu, whose observer builds the ad manager; the previous start's activity ends.
     * [stored]: the SDK's preferences a start before left; [init]: wait for the manager's init (a consent dialog holds it back).
     */
    protected fun start(settings: File, stored: Map<String, Int> = emptyMap(), init: Boolean = true): Pair<MainActivity, AdsManagerImpl> {
        // Ends the previous activity first, so two starts in one test do not leave the earlier one
        // running.
        running?.pause()?.stop()?.destroy()
        System.setProperty("cas.stub.settings", settings.path)
        LocalServers.start()
        // Resetting these statics makes the new start read the catalogue, the mod index and the ad
        // start afresh, as a new process would.
        storage.appData = null
        MathUtils.thisModIndex = -1
        MainActivity.adsInitialized = false
        // the SDK keeps the last settings it was given and would not ask the service again
        RuntimeEnvironment.getApplication().getSharedPreferences("com.cleversolutions.ads.file", 0).edit().clear().apply { stored.forEach { (key, value) -> putInt(key, value) } }.commit()
        running = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = running!!.get()
        Screen.settle(activity)
        // a slow machine may still be starting: the privacy page (first start only), then the menu that starts the ads
        waitFor("the privacy page or the menu") { MainActivity.adsInitialized || Screen.lines(activity).contains("[Load now]") }
        // If the wait ended on the privacy page, tapping Load now moves on to the menu.
        if (Screen.lines(activity).contains("[Load now]")) Screen.tap(activity, "Load now")
        waitFor("the menu's ad start") { MainActivity.adsInitialized }
        val manager = MainActivity.adManager as AdsManagerImpl
        if (init) waitFor("init") { manager.initialized }
        return activity to manager
    }

    /**
     * The network of the banner slot's current content, or null while nothing has filled it.
     */
    protected fun bannerNetwork() = MainActivity.BannerHolder.getBanner().currentContent?.agent?.network

    /**
     * Records each callback as a string in order, so tests can compare the sequence.
     */
    protected class Show : AdCallback {
        val events = ArrayList<String>()
        override fun onShown(ad: AdImpression) { events += "shown ${ad.network}" }
        override fun onFailed(message: String) { events += "failed $message" }
        override fun onComplete() { events += "complete" }
        override fun onClosed() { events += "closed" }
    }

    /** Shows a full-screen ad of [content]'s kind once one is ready; the events it reported. */
    protected fun show(activity: MainActivity, content: (Show) -> ShowContent): List<String> {
        // An overall 30 s limit across retries, on top of the limit inside each waitFor.
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            check(System.currentTimeMillis() < end) { "no ad became ready" }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            // A fresh recorder for each attempt keeps a failed attempt's events out of the result.
            val show = Show()
            content(show).show(activity)
            waitFor("the show") { show.events.isNotEmpty() }
            // These two failures mean nothing has loaded yet, so the loop idles and tries again;
            // any other first event is final.
            if (show.events.first() != "failed Ad not ready" && show.events.first() != "failed Invalid configuration") {
                // A show that started waits for its close; a different failure ends the wait at
                // once.
                waitFor("the close") { show.events.contains("closed") || show.events.first().startsWith("failed") }
                return show.events
            }
        }
    }

    /**
     * Runs after every test, so switches set by one test do not leak into the next test in the
     * same class.
     */
    @After
    fun defaults() {
        System.clearProperty("cas.stub.settings")
        com.google.android.gms.ads.MobileAds.noFill = false
        com.unity3d.ads.UnityAds.noFill = false
    }
}

/** Full-screen ads, natives, the waterfall's order and its failure paths. */
internal class AdaptersTest : AdStart() {
    @Test
    fun interstitialAndRewardedShowThroughEachNetwork() {
        // Each network is tested alone, with a fresh start whose settings list only that network.
        for (net in networks) {
            val (activity, manager) = start(settings(listOf(net to 1.0)))
            // as an app would, the show waits for the loaded ad
            waitFor("a $net interstitial") { manager.interstitialMediation.loadState == 1 }
            val interstitial = show(activity) { ShowContent(manager.interstitialMediation, it) }
            // An interstitial must report exactly shown, complete and closed, in that order.
            assertEquals(net, listOf("shown $net", "complete", "closed"), interstitial)
            // Adds the rewarded flag to the enabled placements and asks the rewarded mediation to
            // load again.
            manager.enabledPlacements = manager.enabledPlacements or ads.AdType.Rewarded.toFlag()
            manager.rewardedMediation.retryLoad()
            waitFor("a $net rewarded ad") { manager.rewardedMediation.loadState == 1 }
            val rewarded = show(activity) { ShowContent(manager.rewardedMediation, it) }
            // Rewarded is checked more loosely: shown must come first and closed must appear
            // somewhere after.
            assertEquals(net, "shown $net", rewarded.first())
            assertTrue(net, rewarded.contains("closed"))
        }
    }

    @Test
    fun nativeAdFillsTheBannerSlot() {
        // The settings carry a native id but no banner id.
        val (activity, _) = start(settings(listOf("AdMob" to 1.0), mapOf("native_Id" to "105", "inter_Id" to "102")))
        Screen.tap(activity, "Mods")
        waitFor("a native ad") { bannerNetwork() == "AdMob" }
        val view = MainActivity.BannerHolder.getBanner().getChildAt(0)
        // The native view may sit at any depth under the slot's first child, so findNative
        // searches the whole tree.
        assertTrue(view.javaClass.name, view is com.velvovik.sdk.nativead.NativeAdView2 || findNative(view))
    }

    private fun findNative(view: android.view.View): Boolean =
        view is com.velvovik.sdk.nativead.NativeAdView2 ||
            (view is android.view.ViewGroup && (0 until view.childCount).any { findNative(view.getChildAt(it)) })

    @Test
    fun waterfallTakesTheHigherFloorFirstAndNoFillMovesOn() {
        // AdMob's floor of 2.0 is above Unity's 1.0, so AdMob must fill the banner first.
        val (activity, _) = start(settings(listOf("Unity" to 1.0, "AdMob" to 2.0)))
        Screen.tap(activity, "Mods")
        waitFor("the higher floor's banner") { bannerNetwork() == "AdMob" }

        // With AdMob returning no fill, a restart with the same settings must fall back to Unity.
        com.google.android.gms.ads.MobileAds.noFill = true
        val (next, _) = start(settings(listOf("Unity" to 1.0, "AdMob" to 2.0)))
        Screen.tap(next, "Mods")
        waitFor("the next network's banner") { bannerNetwork() == "Unity" }
    }

    @Test
    fun withEveryNetworkEmptyTheShowFails() {
        com.google.android.gms.ads.MobileAds.noFill = true
        com.unity3d.ads.UnityAds.noFill = true
        val (activity, manager) = start(settings(listOf("Unity" to 1.0, "AdMob" to 2.0)))
        val show = Show()
        // Gives the loads 200 ms of main-looper time before the single show attempt.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        ShowContent(manager.interstitialMediation, show).show(activity)
        waitFor("the failure") { show.events.isNotEmpty() }
        assertTrue(show.events.toString(), show.events.single().startsWith("failed"))
    }
}

/** The banner through each network in turn, in a JVM of its own (see AdStart). */
internal class BannerAdaptersTest : AdStart() {
    @Test
    fun bannerFillsThroughEachNetwork() {
        // Each network gets its own start and must fill the banner slot with at least one view.
        for (net in networks) {
            val (activity, _) = start(settings(listOf(net to 1.0)))
            Screen.tap(activity, "Mods")
            waitFor("a $net banner") { bannerNetwork() == net }
            assertTrue(net, MainActivity.BannerHolder.getBanner().childCount > 0)
        }
    }
}

/** The auction's clearing price, as the bidding controller of a started manager sends it in its notice to the winning bidder. */
internal class BiddingTest : AdStart() {

    /**
     * A bidder with a fixed bid price that records the price of every notice it receives.
     */
    private class Bidder(price: Double) : com.velvovik.mediation.bidding.BidderBase(
        "p", 2, com.velvovik.internal.mediation.NetworkData("Bidder$price", "", 0)
    ) {
        val notices = ArrayList<Double>()

        init {
            bidResponse = com.velvovik.mediation.bidding.BidResponse(price)
        }

        override fun requestBid(request: com.velvovik.internal.bidding.BidRequestBuilder) {}

        override fun onBidNotice(notice: com.velvovik.mediation.bidding.BidNotice) {
            notices += notice.price
        }
    }

    private class WaterfallAd(price: Double) : com.velvovik.mediation.MediationAgent("w") {
        init {
            cpm = price
        }

        override fun requestAd() {}
        override fun showAd(activity: android.app.Activity) {}
    }

    @Test
    fun clearingPriceFollowsTheNextPriceBelowTheWinningBid() {
        val (_, manager) = start(settings(listOf("Unity" to 1.0)))
        val winner = Bidder(2.0)
        val lower = Bidder(1.5)
        val auction = com.velvovik.internal.bidding.BiddingController(ads.AdType.Interstitial, arrayOf(winner, lower), manager.interstitialMediation)

        // 10% of the way up from the waterfall's ad under it, raised to a lower bid in between
        auction.processCandidate(winner, WaterfallAd(1.0))
        // 10% of the way from 1.0 to 2.0 is 1.1; the lower bid of 1.5 lies between 1.1 and 2.0, so
        // the notice carries 1.5.
        assertEquals(1.5, winner.notices.single(), 1e-9)

        val alone = Bidder(2.0)
        com.velvovik.internal.bidding.BiddingController(ads.AdType.Interstitial, arrayOf(alone), manager.interstitialMediation)
            .processCandidate(alone, WaterfallAd(1.0))
        // With no lower bid, the price stays at 1.1.
        assertEquals(1.1, alone.notices.single(), 1e-9)

        // with no lower price, 80% of the bid
        val first = Bidder(2.0)
        com.velvovik.internal.bidding.BiddingController(ads.AdType.Interstitial, arrayOf(first), manager.interstitialMediation)
            .processCandidate(first, null)
        // With no waterfall ad and no other bid, the price is 0.8 × 2.0 = 1.6.
        assertEquals(1.6, first.notices.single(), 1e-9)
    }
}
