/*
 * Runs one waterfall through several real network adapters from the app's start. The vungle
 * adapter is forced to answer no fill, InMobi fills, and Meta after it is never reached. The test
 * then shows the filled interstitial and records the listener calls, and finally requests a
 * rewarded placement that fills through AppLovin. The vungle flag is static, so it is reset after
 * each test. Requests are polled until done rather than blocked on, because the adapters answer on
 * the main thread.
 */
package com.pelvovex.mcpemod

import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.Interstitial
import com.fyber.fairbid.ads.interstitial.InterstitialListener
import com.fyber.fairbid.internal.Constants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From the app's start: a waterfall listing the networks' adapters fills through the first network that has an ad, and shows through it. */
@RunWith(RobolectricTestRunner::class)
internal class FairBidNetworksTest : FairBidStart() {
    /**
     * Runs even when the test fails, so the static no-fill flag never carries over into the next
     * test in the same JVM.
     */
    @After
    fun fills() {
        com.vungle.warren.Vungle.noFill = false
    }

    /** Requests [placementId] and idles the main thread (where the networks answer) until its result is there. */
    private fun requestIdling(adType: Constants.AdType, placementId: Int): ads.mediation.PlacementRequestResult {
        // The request goes straight to the mediation manager, the same entry that the public calls
        // use. The second argument is passed as null.
        val future = com.fyber.fairbid.internal.e_2.a.mediationManager().load(com.fyber.fairbid.mediation.request.MediationRequest(adType, placementId), null)
        // Blocking on get() here would hold the very thread on which the networks answer, so the
        // future is polled while waitFor idles.
        waitFor("the $adType $placementId request") { future.isDone }
        // Once done, get() returns at once, or rethrows the request's failure wrapped in an
        // ExecutionException.
        return future.get()
    }

    @Test
    fun aNoFillOfOneNetworkMovesOnToTheNextWhichFillsAndShows() {
        // The flag is raised before the start, so the very first request already gets a no fill
        // from vungle.
        com.vungle.warren.Vungle.noFill = true
        val (activity, _) = startWithFairBid(config(listOf(
            placement(301, "interstitial", listOf(network("v-301", "vungle"), network("401", "inmobi"), network("m-301", "meta"))),
            placement(302, "rewarded", listOf(network("a-302", "applovin"))),
        )))
        val result = requestIdling(Constants.AdType.INTERSTITIAL, 301)
        // These strings are built only for the assertion message below, together with each pool
        // adapter's initialized state.
        val seen = result.auditResult?.g?.map { it.networkModel.name + "/" + it.networkModel.instanceId + ": " + it.fetchResult.fetchFailure }
        assertTrue(seen.toString() + " pool " + com.fyber.fairbid.internal.e_2.a.adapterPool.all().map { it.canonicalName + "=" + it.isInitialized }, result.hasFill)
        assertEquals("inmobi", result.networkResult!!.networkModel.name)
        val audited = result.auditResult!!.g.map { it.networkModel.name to (it.fetchResult.fetchFailure?.errorType?.name ?: "fill") }
        // Only the first two entries are compared: vungle's no fill, then inmobi's fill. The entry
        // after the fill is not part of the check.
        assertEquals(listOf("vungle" to "NO_FILL", "inmobi" to "fill"), audited.take(2))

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
        // Shows through the public call on the app's activity, for the placement whose fill was
        // checked above.
        Interstitial.show("301", activity)
        waitFor("the inmobi interstitial's show") { calls.contains("hide 301") }
        // The exact list also proves that no onShowFailure came and that the callbacks arrived in
        // show, click, hide order.
        assertEquals(listOf("show 301", "click 301", "hide 301"), calls)

        val rewarded = requestIdling(Constants.AdType.REWARDED, 302)
        // The rewarded placement has only the applovin instance, so a fill can only come through
        // that adapter.
        assertEquals("applovin", rewarded.networkResult!!.networkModel.name)
    }
}
