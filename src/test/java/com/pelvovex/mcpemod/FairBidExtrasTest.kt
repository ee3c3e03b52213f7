package com.pelvovex.mcpemod

import ads.mediation.AdapterStatus
import ads.mediation.AuctionType2
import ads.mediation.DefaultJsonConfig
import ads.mediation.GateKeeper
import ads.mediation.MediationAnalysis
import ads.mediation.MediationConfig3
import ads.mediation.TestSuiteLauncher
import ads.mediation.TestSuiteOpeningMethod
import ads.mediation.WaterfallRequest
import android.app.Activity
import android.content.Intent
import android.widget.ListView
import com.fyber.fairbid.FairBid
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.internal.e_2
import com.fyber.fairbid.mediation.Network
import com.fyber.fairbid.mediation.display.NetworkModel
import com.fyber.fairbid.sdk.R
import com.fyber.fairbid.sdk.placements.Placement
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
import fairbidserver.OfferWallServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/** The second mediation SDK's extras: offer wall, test suite, ad transparency, each from the call a host makes. */
@RunWith(RobolectricTestRunner::class)
class FairBidExtrasTest {

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }
    }

    @Test
    fun offerWallOpensAndItsCurrencyReachesTheListener() {
        val base = OfferWallServer.start(0, "ofw-app")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        OfferWall.start(host, OfferWallStartOptions("ofw-app", true, false))
        OfferWall.setUserId("user-1")
        val events = CopyOnWriteArrayList<String>()
        OfferWall.setOfferWallListener(object : OfferWallListener {
            override fun onShow(placementId: String) { events += "show $placementId" }
            override fun onShowError(placementId: String, error: OfferWallError) { events += "error $error" }
            override fun onClose(placementId: String) { events += "close $placementId" }
        })

        OfferWall.show(ShowOptions(), "ofw-placement")
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(OfferWallActivity::class.java.name, intent.component!!.className)
        val wall = Robolectric.buildActivity(OfferWallActivity::class.java, intent).setup()
        assertTrue(shadowOf(wall.get().webView).lastLoadedUrl.startsWith("$base/ofw?appid=ofw-app&uid=user-1"))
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

        wall.pause().stop().destroy()
        waitFor("close") { "close ofw-placement" in events }
    }

    private fun model(name: String, kind: Int, instanceId: String, cpm: Double, adType: Constants.AdType) =
        NetworkModel(name, 0, adType, kind, 0, instanceId, ArrayList(), HashMap(), cpm, cpm, 0.0, 0.0, DefaultJsonConfig(), 0)

    private fun adUnit(name: String, order: Int, networks: List<NetworkModel>) = MediationConfig3(
        name, order, emptyList(), networks, "", DefaultJsonConfig(), AdapterStatus.UNDEFINED, -1, true,
        AuctionType2.NONE, AuctionType2.WATERFALL, false, null
    )

    /** Clicks the row of [list] that shows [label] (an item click, as a tap on the row gives). */
    private fun clickRow(activity: Activity, list: ListView, label: String) {
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            if (Screen.lines(activity).contains(label) && containsText(row, label)) {
                val position = list.firstVisiblePosition + i
                list.performItemClick(row, position, list.adapter.getItemId(position))
                Screen.settle(activity)
                return
            }
        }
        error("no row \"$label\" in the list:\n${Screen.describe(activity)}")
    }

    private fun containsText(view: android.view.View, label: String): Boolean = when (view) {
        is android.widget.TextView -> view.text.toString() == label
        is android.view.ViewGroup -> (0 until view.childCount).any { containsText(view.getChildAt(it), label) }
        else -> false
    }

    @Test
    fun testSuiteListsThePlacementsAndAPlacementsInstances() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        FairBid.configureForAppId("ts-app").start(host)
        // a start fetches the config on its own thread, which then sets the placements: let it land before this test sets its own
        waitFor("the FairBid config") { e_2.a.mediationManager().configState.loadedFuture.isDone }
        // the SDK started with its test suite enabled: the test suite's repository follows the placements
        val repository = ads.mediation.TestSuiteRepository.getInstance()
        // what the running SDK has: its placements (as its config sets them) and its network status
        val inter = Constants.AdType.INTERSTITIAL
        e_2.a.n().setPlacements(listOf(
            Placement(101, "Level end", inter, listOf(adUnit("Level end unit", 7, listOf(
                model("admob", 1, "ca-app-1", 1.5, inter), model("applovin", 2, "al-2", 0.0, inter))
            )), false, true),
            Placement(102, "Bonus coins", Constants.AdType.REWARDED, listOf(
                adUnit("Bonus A", 1, listOf(model("unityads", 1, "unity-1", 2.0, Constants.AdType.REWARDED))),
                adUnit("Bonus B", 2, listOf(model("vungle", 1, "vungle-1", 3.0, Constants.AdType.REWARDED)))
            ), false, true)
        ))
        e_2.a.b().mediationAnalysisObject = MediationAnalysis(java.util.LinkedList(listOf(
            WaterfallRequest(true, 0, Network.ADMOB, null, 0, "", null, true, ArrayList<Any>(), ArrayList<Any>(), true,
                listOf("admob"), false, false, SettableFuture.create<Boolean>(), false, false, "AdMob",
                GateKeeper { AdapterStatus.UNDEFINED }, true)
        )))

        waitFor("placements") { repository.readyFuture.isDone }

        TestSuiteLauncher.openTestSuite(host, TestSuiteOpeningMethod.MANUAL)
        val intent = shadowOf(host).nextStartedActivity
        val suite = Robolectric.buildActivity(TestSuiteActivity::class.java, intent).setup().get()
        Screen.settle(suite)
        val main = Screen.lines(suite)
        assertTrue(main.toString(), main.any { it.contains("3.43.0") } && main.any { it.contains("ts-app") })
        assertTrue(main.toString(), main.any { it.startsWith("Mediation status") })

        Screen.tap(suite, "Placements")
        val placements = suite.findViewById<ListView>(R.id.placements_list)
        val listed = Screen.lines(suite)
        assertTrue(listed.toString(), listed.containsAll(listOf("Bonus coins", "ID: 102", "Level end", "ID: 101")))

        // one ad unit: its instances at once
        clickRow(suite, placements, "Level end")
        val details = Screen.lines(suite)
        assertTrue(details.toString(), details.containsAll(listOf("Level end", "admob", "Instance id: ca-app-1", "Net payout: 1.5")))
        // the bidding section: the exchange first, then the unit's bidders (further down the list)
        val instances = suite.findViewById<ListView>(R.id.instances_within_placement_info_list).adapter
        val rows = (0 until instances.count).mapNotNull { (instances.getItem(it) as? ads.mediation.TestSuiteNetworkInstance)?.networkName }
        assertEquals(listOf("admob", "fybermarketplace", "applovin"), rows)

        // two ad units: the units first, then a unit's instances
        suite.onBackPressed()
        Screen.settle(suite)
        clickRow(suite, suite.findViewById(R.id.placements_list), "Bonus coins")
        assertTrue(Screen.lines(suite).containsAll(listOf("Bonus A", "Bonus B")))
        clickRow(suite, suite.findViewById(R.id.placements_list), "Bonus B")
        val unit = Screen.lines(suite)
        assertTrue(unit.toString(), unit.contains("vungle") && unit.contains("Instance id: vungle-1") && !unit.contains("unityads"))

        // the SDK's placements change: the repository tells the open screen (EventBus 6) and it shows the new instance
        e_2.a.n().setPlacements(listOf(Placement(102, "Bonus coins", Constants.AdType.REWARDED, listOf(
            adUnit("Bonus A", 1, listOf(model("unityads", 1, "unity-1", 2.0, Constants.AdType.REWARDED))),
            adUnit("Bonus B", 2, listOf(model("vungle", 1, "vungle-1", 3.0, Constants.AdType.REWARDED),
                model("chartboost", 1, "cb-9", 2.5, Constants.AdType.REWARDED)))
        ), false, true)))
        waitFor("the update") { Screen.lines(suite).contains("Instance id: cb-9") }
    }
}
