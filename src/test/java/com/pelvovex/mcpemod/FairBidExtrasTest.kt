package com.pelvovex.mcpemod

import ads.mediation.TestSuiteLauncher
import ads.mediation.TestSuiteOpeningMethod
import android.app.Activity
import com.fyber.fairbid.internal.e_2
import com.fyber.fairbid.sdk.R
import com.fyber.fairbid.sdk.testsuite.views.TestSuiteActivity
import com.fyber.ads.ofw.OfferWallActivity
import com.fyber.fairbid.ads.OfferWall
import com.fyber.fairbid.ads.OfferWallStartOptions
import com.fyber.fairbid.ads.offerwall.OfferWallError
import com.fyber.fairbid.ads.offerwall.OfferWallListener
import com.fyber.fairbid.ads.offerwall.ShowOptions
import com.fyber.fairbid.ads.offerwall.VirtualCurrencyErrorResponse
import com.fyber.fairbid.ads.offerwall.VirtualCurrencyListener
import com.fyber.fairbid.ads.offerwall.VirtualCurrencyRequestOptions
import com.fyber.fairbid.ads.offerwall.VirtualCurrencySuccessfulResponse
import fairbidserver.FairBidServer
import fairbidserver.OfferWallServer
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList

/** The second mediation SDK's extras: offer wall, test suite, ad transparency, each from the call a host makes. */
@RunWith(RobolectricTestRunner::class)
internal class FairBidExtrasTest : FairBidStart() {

    @Test
    fun offerWallOpensAndItsCurrencyReachesTheListener() {
        val base = OfferWallServer.start(0, "ofw-app")
        FairBidServer.start(0)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        OfferWall.start(host, OfferWallStartOptions("ofw-app", true, false))
        OfferWall.setUserId("user-1")
        userdata.UserData.instance.setValue("30", "age")
        assertEquals("ofw-app", com.fyber.b_2.a().d.appId)
        val events = CopyOnWriteArrayList<String>()
        OfferWall.setOfferWallListener(object : OfferWallListener {
            override fun onShow(placementId: String) { events += "show $placementId" }
            override fun onShowError(placementId: String, error: OfferWallError) { events += "error $error" }
            override fun onClose(placementId: String) { events += "close $placementId" }
        })

        OfferWall.show(ShowOptions(), "ofw-placement")
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(OfferWallActivity::class.java.name, intent.component!!.className)
        assertEquals(format.AdFormat.OFFER_WALL, intent.getSerializableExtra("AD_FORMAT"))
        val wall = Robolectric.buildActivity(OfferWallActivity::class.java, intent).setup()
        assertTrue(shadowOf(wall.get().webView).lastLoadedUrl.startsWith("$base/ofw?appid=ofw-app&uid=user-1"))
        // the page request (with its ad format, above) and the currency request below carry the user data (AdRequest2's listeners)
        assertEquals("age=30", shadowOf(wall.get().webView).lastAdditionalHttpHeaders["X-User-Data"])
        assertEquals(listOf("show ofw-placement"), events)
        // a page that cannot load shows the offer wall's error message
        val page = wall.get().webView
        shadowOf(page).webViewClient.onReceivedError(page, -2, "host lookup", "$base/ofw")
        assertTrue(Screen.lines(wall.get()).toString(), Screen.lines(wall.get()).any { it.contains("no internet connection") })
        Screen.dialog()!!.dismiss()

        // the offer page's link credits the user; the currency request then brings the coins
        URL("$base/ofw/complete?appid=ofw-app&uid=user-1&amount=10").readText()
        var reply: VirtualCurrencySuccessfulResponse? = null
        OfferWall.setVirtualCurrencyListener(object : VirtualCurrencyListener {
            override fun onVirtualCurrencySuccess(response: VirtualCurrencySuccessfulResponse) { reply = response }
            override fun onVirtualCurrencyError(response: VirtualCurrencyErrorResponse) { events += "vc error ${response.error}" }
        })
        OfferWall.requestCurrency(VirtualCurrencyRequestOptions())
        waitFor("currency") { reply != null }
        assertEquals(10.0, reply!!.deltaOfCoins, 0.0)
        assertEquals("coins", reply!!.currencyId)
        assertEquals("age=30", OfferWallServer.userData("/vcs"))

        wall.pause().stop().destroy()
        waitFor("close") { "close ofw-placement" in events }
        // the offer wall's start report (OfferWallParamsProvider's map) and telemetry: shown (99), currency requested (103) and
        // its reply (104) reach the events server
        waitFor("the offer wall events") {
            FairBidServer.events().any { it.optJSONObject("data")?.optString("module") == "Offer Wall" } &&
                FairBidServer.events().map { it.optInt("event_id", -1) }.containsAll(listOf(99, 103, 104))
        }
    }

    /** The test suite as a host opens it, over the host's activity. */
    private fun openTestSuite(): TestSuiteActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        TestSuiteLauncher.openTestSuite(host, TestSuiteOpeningMethod.MANUAL)
        val suite = Robolectric.buildActivity(TestSuiteActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        Screen.settle(suite)
        return suite
    }

    @Test
    fun testSuiteListsThePlacementsAndAPlacementsInstances() {
        // the running SDK: its config's placements, its adapter pool's networks (the test suite's repository and network status follow its start)
        startWithFairBid(config(listOf(
            placement(211, "interstitial", listOf(network("ts-1", pricing = 1.5), network("ts-2"))),
            placement(212, "rewarded", listOf(network("ts-3", pricing = 2.0)), JSONObject().put("name", "first unit")).apply {
                getJSONArray("ad_units").put(JSONObject().put("name", "second unit").put("networks", JSONArray().put(network("ts-4"))))
            },
        )))
        val suite = openTestSuite()
        val main = Screen.lines(suite)
        assertTrue(main.toString(), main.any { it.contains("3.43.0") } && main.any { it.contains("fairbid-app") })
        assertTrue(main.toString(), main.any { it.startsWith("Mediation status") })
        // the network status: one entry a network of the adapter pool
        val analysis = e_2.a.b().mediationAnalysisObject as ads.mediation.MediationAnalysis
        assertEquals(e_2.a.adapterPool.a().map { it.marketingName }, analysis.items.map { it.label })
        assertTrue(analysis.items.map { it.label }.toString(), analysis.items.any { it.label == "Test network" })

        Screen.tap(suite, "Placements")
        assertTrue(Screen.lines(suite).toString(), Screen.lines(suite).containsAll(listOf("p211", "ID: 211", "p212", "ID: 212")))
        Screen.tap(suite, "p211")
        val details = Screen.lines(suite)
        assertTrue(details.toString(), details.containsAll(listOf("p211", "test", "Instance id: ts-1", "Net payout: 1.5", "Instance id: ts-2")))

        // a placement of two ad units lists them; back from a unit's details, the list still follows the placements' changes
        Screen.tap(suite, "Back")
        Screen.tap(suite, "p212")
        assertTrue(Screen.lines(suite).toString(), Screen.lines(suite).containsAll(listOf("first unit", "second unit")))
        Screen.tap(suite, "second unit")
        Screen.tap(suite, "Back")
        val repository = ads.mediation.TestSuiteRepository.getInstance()
        repository.placements = repository.placements.map { if (it.id == 212) it.copy(adUnits = it.adUnits.take(1)) else it }
        repository.runWhenReady()
        Screen.settle(suite)
        val units = Screen.lines(suite).toString()
        assertTrue(units, "first unit" in units && "second unit" !in units)
    }

    @Test
    @Config(qualifiers = "h800dp") // the status screen's instances come after its six status rows
    fun theNetworksEntryOpensANetworksStatusScreen() {
        startWithFairBid(config(listOf(placement(215, "banner", listOf(network("ts-5", "mytarget"))),
            placement(216, "interstitial", listOf(network("ts-6", "vungle"))))))
        val suite = openTestSuite()
        Screen.tap(suite, "Mediation")
        Screen.tap(suite, "myTarget")
        val status = Screen.lines(suite)
        assertTrue(status.toString(), status.containsAll(listOf("myTarget", "ts-5")))
        // a banner instance's request that gets no fill shows the screen's message toast (message 10)
        com.my.target.common.MyTargetManager.noFill = true
        Screen.tap(suite, "Request")
        waitFor("the no-fill toast") { org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.endsWith(": No ad available") == true }
        com.my.target.common.MyTargetManager.noFill = false
        // a filled one shows in its row (AdPresenter's container)
        Screen.tap(suite, "Request")
        waitFor("the banner in its row") { Screen.lines(suite).any { it.startsWith("<ad banner:") } }
        // a full-screen instance's Show before its Request fails: its display result's error is the screen's toast (message 11)
        Screen.tap(suite, "Back")
        Screen.tap(suite, "Liftoff Monetize")
        Screen.tap(suite, "Show")
        waitFor("the failed show's toast") { org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.startsWith("ts-6: ") == true }
        // its Request that gets no fill ends through the row's fetch result (ListenerAdapter kind 6): the message toast too
        com.vungle.warren.Vungle.noFill = true
        Screen.tap(suite, "Request")
        waitFor("the full-screen no-fill toast") { org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.endsWith(": No ad available") == true }
        com.vungle.warren.Vungle.noFill = false
    }

    @Test
    fun aBannerPlacementsDetailsShowItsBanner() {
        startWithFairBid(config(listOf(placement(213, "banner", listOf(network("ts-b"))))))
        val suite = openTestSuite()
        Screen.tap(suite, "Placements")
        Screen.tap(suite, "p213")
        // the banner details' Show requests the banner through the SDK's banner controller; its shown callback enables Destroy
        // frames only as the clock moves: the instances list's smooth scroll to a waterfall step would else run frames without end
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        Screen.tap(suite, "Show")
        waitFor("the test suite's banner") { suite.findViewById<android.view.View>(R.id.destroy_button).isEnabled }
        assertTrue(Screen.lines(suite).toString(), Screen.lines(suite).containsAll(listOf("BANNER", "p213")))
    }
}

/** The test suite opened by the SDK itself, in a process of its own (the SDK follows the app's activities from its first start). */
@RunWith(RobolectricTestRunner::class)
internal class FairBidTestSuiteHeaderTest : FairBidStart() {

    @Test
    fun theConfigsTestSuiteHeaderOpensTheTestSuiteOverTheApp() {
        // the dashboard's "open the test suite on this device": the config answer's showMediationDebugSuiteDelay header
        System.setProperty("fairbid.stub.testsuite.delay", "0")
        try {
            val (activity, _) = startWithFairBid(config(listOf(placement(214, "interstitial", listOf(network("ts-4"))))))
            waitFor("the test suite") { shadowOf(activity).peekNextStartedActivity() != null }
            assertEquals(TestSuiteActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        } finally {
            System.clearProperty("fairbid.stub.testsuite.delay")
        }
    }
}
