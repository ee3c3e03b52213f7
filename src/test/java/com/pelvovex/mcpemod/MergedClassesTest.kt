/*
 * Drives a running app under Robolectric through five jobs. It looks up the public address when
 * the settings give none, shows an interstitial on return after more than 10 s away, drops
 * destroyed activities from the context service's list, builds a native ad's view and sends a
 * banner's first click to both listeners. A second class runs a two-placement waterfall and checks
 * the ends posted to the test bus. The tests share the process-wide ServiceLocator, so each resets
 * the parts it reads before starting.
 */
package com.pelvovex.mcpemod

import com.fyber.fairbid.ads.banner.BannerListener
import com.fyber.fairbid.mediation.request.MediationRequest
import com.velvovik.internal.services.AppContextService
import com.velvovik.internal.services.ServiceLocator
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The jobs of the running app that go through the merged dispatcher classes: the public-IP lookup (TaskRunner kind 5),
 * the return-to-app ad (TaskRunner kind 4, CallbackRunner kind 7, b/d0_2 kind 7) and the banner's first click (FirstClickListener kind 1).
 */
@RunWith(RobolectricTestRunner::class)
internal class MergedClassesTest : AdStart() {

    /** The SDK's services outlive a test's application in this JVM: a start gets a context service of its own. */
    @org.junit.Before
    fun freshContextService() {
        // Replacing the service keeps wasPaused and the activity list from carrying over from an
        // earlier test.
        ServiceLocator.contextService = AppContextService(null, null)
    }

    /** Settings of [file] without the caller's address, so the SDK asks the address service itself. */
    private fun withoutIp(file: File): File = file.apply { writeText(JSONObject(readText()).put("ip", JSONObject.NULL).toString()) }

    @Test
    fun publicAddressIsLookedUpWhenTheSettingsGiveNone() {
        // Both addresses are cleared first, so a non-null ipv4 can only come from the lookup; the
        // local server is expected to report the caller as 127.0.0.1.
        ServiceLocator.deviceInfo.ipv4 = null
        ServiceLocator.deviceInfo.ipv6 = null
        // ip is set to JSON null rather than removed, and the settings file is rewritten in place.
        start(withoutIp(settings(emptyList())))
        waitFor("the address lookup") { ServiceLocator.deviceInfo.ipv4 != null }
        assertEquals("127.0.0.1", ServiceLocator.deviceInfo.ipv4)
    }

    @Test
    fun returnToTheAppShowsAnInterstitialAfterTheBackground() {
        // One network at floor 1.0; loadState 1 is read as a ready interstitial, which the return
        // ad shows.
        val (_, manager) = start(settings(listOf("AdMob" to 1.0)))
        waitFor("an interstitial") { manager.interstitialMediation.loadState == 1 }
        val show = Show()
        manager.enableAppReturnAds(show)
        // The identity check confirms that the test's Show object is the registered callback
        // before any trip to the background.
        waitFor("the return ads") { ServiceLocator.callbackHolder?.callback === show }

        // pause then stop sends the activity to the background, and the context service must
        // record wasPaused.
        running!!.pause().stop()
        assertTrue((ServiceLocator.contextService as AppContextService).wasPaused)
        // back within 10 s: no ad
        running!!.start().resume()
        // Runs 500 ms of posted main-looper work, so a due return ad would have been shown; the
        // empty list proves that a short absence shows none, and the events are printed on
        // failure.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertTrue(show.events.toString(), show.events.isEmpty())

        running!!.pause().stop()
        // the SDK reads the wall clock: a real stay of over 10 s in the background
        Thread.sleep(10_200)
        running!!.start().resume()
        waitFor("the return ad") { show.events.contains("closed") }
        // The order is checked: shown with the network name, then complete, then closed.
        assertEquals(listOf("shown AdMob", "complete", "closed"), show.events)
    }

    @Test
    fun closedActivitiesLeaveTheActivityList() {
        val (activity, _) = start(settings(emptyList()))
        val service = ServiceLocator.contextService as AppContextService
        assertTrue(service.activities.any { it.get() === activity })
        // destroy is what must drop the activity from the list; running is nulled so that later
        // code does not drive the destroyed activity again.
        running!!.pause().stop().destroy()
        running = null
        // activities holds weak references, so each entry is compared through get().
        assertTrue(service.activities.none { it.get() === activity })
    }

    @Test
    fun vungleNativeAdIsBuiltThroughTheMergedRunner() {
        // VungleNativeAdAdapter hands the loaded ad to CallbackRunner kind 6, which builds its view
        val (activity, _) = start(settings(listOf("Vungle" to 1.0), mapOf("native_Id" to "105", "inter_Id" to "102")))
        // Tapping Mods brings the screen with the banner slot; a child count above zero shows that
        // the native ad's view was added.
        Screen.tap(activity, "Mods")
        waitFor("a Vungle native ad") { bannerNetwork() == "Vungle" }
        assertTrue(MainActivity.BannerHolder.getBanner().childCount > 0)
    }

    @Test
    fun bannerFirstClickReachesBothListeners() {
        val clicks = ArrayList<String>()
        // Only onClick records anything, so the list counts click calls alone.
        val listener = object : BannerListener {
            override fun onError(placementId: String, error: com.fyber.fairbid.ads.banner.BannerError) {}
            override fun onLoad(placementId: String) {}
            override fun onShow(placementId: String, impressionData: com.fyber.fairbid.ads.ImpressionData) {}
            override fun onClick(placementId: String) { clicks += placementId }
            override fun onRequestStart(placementId: String) {}
        }
        val holder = ads.mediation.BannerListenerHolder()
        // The same listener sits in both slots, so two entries prove that both were called.
        holder.listener.set(listener)
        holder.secondaryListener.set(listener)
        // The show-event listener gets the auto-request controller, the main-thread executor and
        // the holder that the click reaches.
        val events = ads.mediation.BannerShowEventListener(com.fyber.fairbid.internal.e_2.a.autoRequestController(),
            ads.mediation.MainThreadExecutorService.getInstance(), holder)
        // run() is called directly on the test thread; kind 1 picks the first-click job, and 7 is
        // the placement id in the request, reported back as the string "7".
        dispatch.FirstClickListener(7, MediationRequest(com.fyber.fairbid.internal.Constants.AdType.BANNER, 7), events, 1).run()
        assertEquals(listOf("7", "7"), clicks)
    }
}

/**
 * The second SDK's waterfall step through the merged com.applovin.exoplayer2.a.m_2 (kind 5, built by WaterfallFetcher for each
 * entry): a no fill moves on to the next network, a fill ends the waterfall, and each end is posted to the test suite's bus (17).
 */
@RunWith(RobolectricTestRunner::class)
internal class FairBidMergedClassesTest : FairBidStart() {

    @Test
    fun waterfallStepOfTheMergedClassMovesOnAndPostsTheEnd() {
        val ends = mutableListOf<Pair<Int, Any?>>()
        // arg1 carries the placement id and obj the outcome; returning true marks the message as
        // handled.
        val receiver = android.os.Handler.Callback { ends += it.arg1 to it.obj; true }
        // The receiver is registered before the start so no end posted during startup is missed,
        // and it is removed in finally so it cannot reach other tests.
        com.fyber.fairbid.sdk.testsuite.bus.EventBus.registerReceiver(17, receiver)
        try {
            // Placement 206 lists a no-fill network and then a filling one; 207 lists only a
            // no-fill one, and the instance ids tell them apart.
            startWithFairBid(config(listOf(
                placement(206, "interstitial", listOf(network("nofill-m"), network("fill-n"))),
                placement(207, "rewarded", listOf(network("nofill-o"))),
            )))
            // The fill comes from the second entry, which proves that the first entry's no fill
            // moved the waterfall on.
            assertEquals("fill-n", request(com.fyber.fairbid.internal.Constants.AdType.INTERSTITIAL, 206).networkResult!!.networkModel.instanceId)
            // A no-fill request may throw or return without a fill; either counts as passing.
            assertTrue(runCatching { request(com.fyber.fairbid.internal.Constants.AdType.REWARDED, 207) }.let { it.isFailure || !it.getOrThrow().hasFill })
            // The ends are posted to the main looper, so it is drained before the list is read.
            ShadowLooper.idleMainLooper()
            // Filtered to these two ids because other posts may reach bus 17; 206 comes first
            // because it was requested first.
            assertEquals(listOf(206 to ads.mediation.WaterfallFetcher.FetchOutcome.FILL, 207 to ads.mediation.WaterfallFetcher.FetchOutcome.NO_FILL),
                ends.filter { it.first == 206 || it.first == 207 })
        } finally {
            com.fyber.fairbid.sdk.testsuite.bus.EventBus.unregisterReceiver(17, receiver)
        }
    }
}
