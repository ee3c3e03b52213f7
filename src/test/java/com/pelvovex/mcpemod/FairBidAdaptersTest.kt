/*
 * Registers every bundled network adapter in an AdapterPool against a fresh activity, then drives
 * each one the way the mediation SDK would. fetch asks an adapter for an ad and waits on the
 * returned future, and show subscribes to the AdDisplay's streams and records display, click,
 * reward and close in order. fillShowAndNoFill runs the fill, show and no-fill cycle for each ad
 * type a network supports, while the marketplace tests build their own MarketplaceAdapter and pass
 * in a parsed exchange answer. noFill flips a static flag on each network SDK class, noActivity
 * makes the provider answer null, and tearDown clears the flags.
 */
package com.pelvovex.mcpemod

import android.app.Activity
import android.widget.FrameLayout
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.common.lifecycle.FetchOptions
import com.fyber.fairbid.common.lifecycle.FetchResult
import com.fyber.fairbid.internal.Constants.AdType
import com.fyber.fairbid.internal.ActivityProvider
import com.fyber.fairbid.internal.ContextReference
import com.fyber.fairbid.mediation.abstr.NetworkAdapter
import com.fyber.fairbid.mediation.adapter.AdapterPool
import com.fyber.fairbid.sdk.mediation.adapter.BundledNetworkAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The second mediation SDK's network adapters as its host drives them: each bundled adapter is registered in the adapter pool,
 * started, then fetched through NetworkAdapter.fetchAd and shown through NetworkAdapter.show (the network's cached ad and listeners),
 * and a no-fill of the network's stand-in answers the fetch with a failure.
 */
@RunWith(RobolectricTestRunner::class)
internal class FairBidAdaptersTest {
    private lateinit var activity: Activity
    /**
     * JUnit builds a new instance for each test, so every test registers into an empty pool and
     * starts with noActivity false.
     */
    private val pool = AdapterPool()
    /** When set, no activity is in front (the adapters' activity provider answers null). */
    private var noActivity = false
    private lateinit var provider: ActivityProvider

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val reference = ContextReference().apply { a(activity) }
        // The provider reads noActivity on every call, so a test can flip it between fetch and
        // show without registering again.
        provider = object : ActivityProvider {
            override fun getForegroundActivity(): Activity? = if (noActivity) null else reference.foregroundActivity
        }
        BundledNetworkAdapter.register(pool, activity.applicationContext, provider)
    }

    @After
    fun tearDown() {
        // Clears every network's no-fill flag, so a test that fails between noFill(true) and
        // noFill(false), or that sets one flag directly, does not leave later tests without fills.
        noFill(false)
    }

    /**
     * Unlike the sleeping loop in AdsTest, each round advances the main looper by 50 ms of
     * simulated time without sleeping, so delayed posts within that window run. It fails after 10
     * real seconds.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }
    }

    /**
     * The first pool.a(name, true) call only feeds assertNotNull, which fails with "<name> is in
     * the pool" on null. The result of a second, identical call is then returned with !!.
     */
    private fun adapter(name: String): NetworkAdapter =
        assertNotNull("$name is in the pool", pool.a(name, true)).let { pool.a(name, true)!! }

    /**
     * Fetches through the given adapter with the instance id and exchange answer set on the
     * options. The defaults use the pool's adapter and no answer, and the marketplace tests pass
     * in both.
     */
    private fun fetch(name: String, type: AdType, instance: String, network: NetworkAdapter = adapter(name), exchange: Any? = null): FetchResult {
        val builder = FetchOptions.a_2(name, type, null)
        builder.e = instance
        builder.h = exchange
        val future = network.fetchAd(builder.build())
        // Polled with waitFor, which runs the main looper between checks, so the following get
        // returns at once instead of blocking.
        waitFor("$name $type fetch") { future.isDone }
        return future.get()
    }

    /** What the show reported: display events, clicks, reward and close, in order. */
    private fun show(name: String, type: AdType, instance: String, network: NetworkAdapter = adapter(name)): List<String> {
        val seen = mutableListOf<String>()
        val display: AdDisplay = network.show(type, instance, null)
        // Every listener gets { it.run() } as its executor, so callbacks run on the firing thread
        // and land in seen in the order they fire.
        display.displayEventStream.addListener({ result: DisplayResult ->
            seen += if (result.isSuccess) "shown" else "error: ${result.errorMessage}"
            // A banner's view is moved out of any old parent into a new FrameLayout that becomes
            // the activity's content, and only then is the banner told it is attached. A view can
            // have only one parent, so removeView must come first or addView would throw.
            result.bannerWrapper?.let { banner ->
                val view = banner.realBannerView!!
                (view.parent as? android.view.ViewGroup)?.removeView(view)
                activity.setContentView(FrameLayout(activity).apply { addView(view) })
                banner.onBannerAttachedToView()
            }
        }) { it.run() }
        display.clickEventStream.addListener({ seen += "click" }) { it.run() }
        display.rewardListener.addListener({ rewarded, _ -> seen += "reward $rewarded" }) { it.run() }
        display.closeListener.addListener({ _, _ -> seen += "closed" }) { it.run() }
        // Full-screen types end with "closed", but a banner never closes, so its show counts as
        // done at its first event.
        val closes = type != AdType.BANNER
        waitFor("$name $type show") { if (closes) "closed" in seen else seen.isNotEmpty() }
        return seen
    }

    /**
     * Every listed SDK class gets the same value, so one call turns fills off or on for all
     * networks at once.
     */
    private fun noFill(on: Boolean) {
        com.my.target.common.MyTargetManager.noFill = on
        com.unity3d.ads.UnityAds.noFill = on
        com.vungle.warren.Vungle.noFill = on
        com.inmobi.sdk.InMobiSdk.noFill = on
        com.ironsource.mediationsdk.IronSource.noFill = on
        com.chartboost.sdk.Chartboost.noFill = on
        com.google.android.gms.ads.MobileAds.noFill = on
        com.facebook.ads.AudienceNetworkAds.noFill = on
        com.ogury.sdk.Ogury.noFill = on
        com.applovin.sdk.AppLovinSdk.noFill = on
        com.hyprmx.android.sdk.core.HyprMX.noFill = on
        net.pubnative.lite.sdk.HyBid.noFill = on
        com.adcolony.sdk.AdColony.noFill = on
        com.mbridge.msdk.MBridgeSDK.noFill = on
        com.bytedance.sdk.openadsdk.api.init.PAGSdk.noFill = on
        com.amazon.device.ads.AdRegistration.noFill = on
    }

    /** Fills and shows each ad type of [name]; then a no-fill of its stand-in fails the fetch. */
    private fun fillShowAndNoFill(name: String, types: List<AdType>, instance: String = "101") {
        // For each type: the fetch must succeed and leave the ad ready, the show's first event
        // must be "shown", a rewarded show must report "reward true", and afterwards isReady must
        // be false because a shown ad is used up.
        for (type in types) {
            val fetched = fetch(name, type, instance)
            assertTrue("$name $type fills: ${fetched.fetchFailure}", fetched.isSuccess)
            assertTrue(adapter(name).isReady(type, instance))
            val seen = show(name, type, instance)
            assertEquals("$name $type shows: $seen", "shown", seen.first())
            if (type == AdType.REWARDED) assertTrue("$name rewards: $seen", "reward true" in seen)
            assertFalse("$name $type is shown once", adapter(name).isReady(type, instance))
        }
        // Second pass: with every flag on, each fetch must fail. The flags are then cleared again
        // so nothing carries into the next call.
        noFill(true)
        for (type in types) {
            val fetched = fetch(name, type, instance)
            assertFalse("$name $type no fill", fetched.isSuccess)
        }
        noFill(false)
    }

    @Test
    fun myTarget() = fillShowAndNoFill("mytarget", listOf(AdType.BANNER, AdType.INTERSTITIAL, AdType.REWARDED))

    @Test
    fun unity() = fillShowAndNoFill("unityads", listOf(AdType.BANNER, AdType.REWARDED))

    @Test
    fun vungle() = fillShowAndNoFill("vungle", listOf(AdType.BANNER, AdType.INTERSTITIAL, AdType.REWARDED))

    @Test
    fun inMobi() = fillShowAndNoFill("inmobi", listOf(AdType.BANNER, AdType.INTERSTITIAL, AdType.REWARDED))

    @Test
    fun ironSource() = fillShowAndNoFill("ironsource", listOf(AdType.BANNER, AdType.INTERSTITIAL, AdType.REWARDED))

    /**
     * Each network test lists only the ad types its adapter is expected to fill. Chartboost has no
     * BANNER here, and unsupportedAdTypeFails checks that case separately.
     */
    @Test
    fun chartboost() = fillShowAndNoFill("chartboost", listOf(AdType.INTERSTITIAL, AdType.REWARDED))

    @Test
    fun adMob() = fillShowAndNoFill("admob", listOf(AdType.BANNER, AdType.INTERSTITIAL, AdType.REWARDED))

    @Test
    fun adManager() = fillShowAndNoFill("gam", listOf(AdType.BANNER, AdType.INTERSTITIAL, AdType.REWARDED))

    @Test
    fun meta() = fillShowAndNoFill("meta", listOf(AdType.BANNER, AdType.INTERSTITIAL, AdType.REWARDED))

    @Test
    fun ogury() = fillShowAndNoFill("ogury", listOf(AdType.BANNER, AdType.INTERSTITIAL, AdType.REWARDED))

    @Test
    fun appLovin() = fillShowAndNoFill("applovin", listOf(AdType.BANNER, AdType.INTERSTITIAL, AdType.REWARDED))

    @Test
    fun hyprMX() = fillShowAndNoFill("hyprmx", listOf(AdType.BANNER, AdType.INTERSTITIAL))

    @Test
    fun verveHyBid() = fillShowAndNoFill("hybid", listOf(AdType.BANNER, AdType.INTERSTITIAL, AdType.REWARDED))

    @Test
    fun adColony() = fillShowAndNoFill("adcolony", listOf(AdType.BANNER))

    @Test
    fun mintegral() = fillShowAndNoFill("mintegral", listOf(AdType.BANNER, AdType.INTERSTITIAL, AdType.REWARDED))

    @Test
    fun pangle() = fillShowAndNoFill("pangle", listOf(AdType.BANNER, AdType.INTERSTITIAL, AdType.REWARDED))

    @Test
    fun amazonAps() = fillShowAndNoFill("amazon", listOf(AdType.BANNER, AdType.INTERSTITIAL, AdType.REWARDED))

    /** DT Marketplace: the exchange answer (markup) loads through the marketplace SDK's request into its cached interstitial. */
    @Test
    fun dtMarketplaceInterstitial() {
        // Built and started here rather than taken from the pool, because
        // allBundledAdaptersAreRegistered shows the pool has no fybermarketplace entry.
        val marketplace = com.fyber.fairbid.sdk.mediation.adapter.marketplace.MarketplaceAdapter(activity.applicationContext, provider)
        marketplace.start()
        // This answer's JSON carries markup and fills. The same fetch with an empty JSONObject,
        // under a fresh instance id, must fail.
        val answer = ads.mediation.ParsedAdResponse(org.json.JSONObject().put("markup", "<div>ad</div>"), emptyMap(), 1.5)
        assertTrue(fetch("fybermarketplace", AdType.INTERSTITIAL, "201", marketplace, answer).isSuccess)
        assertTrue(marketplace.isReady(AdType.INTERSTITIAL, "201"))
        // The marketplace interstitial reports a click between its display and its close.
        assertEquals(listOf("shown", "click", "closed"), show("fybermarketplace", AdType.INTERSTITIAL, "201", marketplace))
        val empty = ads.mediation.ParsedAdResponse(org.json.JSONObject(), emptyMap(), 1.5)
        assertFalse(fetch("fybermarketplace", AdType.INTERSTITIAL, "202", marketplace, empty).isSuccess)
    }

    /** DT Marketplace rewarded: the exchange answer loads into its cached rewarded ad, which rewards on show. */
    @Test
    fun dtMarketplaceRewarded() {
        val marketplace = com.fyber.fairbid.sdk.mediation.adapter.marketplace.MarketplaceAdapter(activity.applicationContext, provider)
        marketplace.start()
        val answer = ads.mediation.ParsedAdResponse(org.json.JSONObject().put("markup", "<div>ad</div>"), emptyMap(), 1.5)
        assertTrue(fetch("fybermarketplace", AdType.REWARDED, "203", marketplace, answer).isSuccess)
        assertEquals(listOf("shown", "click", "reward true", "closed"), show("fybermarketplace", AdType.REWARDED, "203", marketplace))
        // The rewarded ad is used up by its show, just as fillShowAndNoFill expects of the bundled
        // adapters.
        assertFalse(marketplace.isReady(AdType.REWARDED, "203"))
        val empty = ads.mediation.ParsedAdResponse(org.json.JSONObject(), emptyMap(), 1.5)
        assertFalse(fetch("fybermarketplace", AdType.REWARDED, "204", marketplace, empty).isSuccess)
    }

    /** DT Marketplace banner: the exchange answer loads into its cached banner, whose show puts the banner in its frame. */
    @Test
    fun dtMarketplaceBanner() {
        val marketplace = com.fyber.fairbid.sdk.mediation.adapter.marketplace.MarketplaceAdapter(activity.applicationContext, provider)
        marketplace.start()
        val answer = ads.mediation.ParsedAdResponse(org.json.JSONObject().put("markup", "<div>ad</div>"), emptyMap(), 1.5)
        assertTrue(fetch("fybermarketplace", AdType.BANNER, "205", marketplace, answer).isSuccess)
        assertEquals(listOf("shown"), show("fybermarketplace", AdType.BANNER, "205", marketplace))
        // The banner's show puts it into the view tagged FmpNetwork_Banner in the activity's
        // window, and that view must hold exactly one child.
        assertEquals(1, activity.window.decorView.findViewWithTag<android.view.ViewGroup>("FmpNetwork_Banner").childCount)
        val empty = ads.mediation.ParsedAdResponse(org.json.JSONObject(), emptyMap(), 1.5)
        assertFalse(fetch("fybermarketplace", AdType.BANNER, "206", marketplace, empty).isSuccess)
    }

    /** A show with nothing fetched answers NOT_READY. */
    @Test
    fun showWithoutFetchIsNotReady() {
        // get is called without waiting on the looper, so show must already have set NOT_READY for
        // instance 999, which was never fetched.
        val display = adapter("mytarget").show(AdType.INTERSTITIAL, "999", null)
        assertEquals(DisplayResult.NOT_READY, display.displayEventStream.firstEventFuture.get())
    }

    /** Every network is in the pool, started. */
    @Test
    fun allBundledAdaptersAreRegistered() {
        // The set must match exactly: an extra or missing adapter fails the test, and every listed
        // adapter must also report isInitialized.
        val names = pool.all().map { it.canonicalName }.toSet()
        assertEquals(setOf("mytarget", "unityads", "vungle", "inmobi", "ironsource", "chartboost", "admob", "gam", "meta", "ogury",
            "applovin", "hyprmx", "hybid", "adcolony", "mintegral", "pangle", "amazon"), names)
        pool.all().forEach { assertTrue("${it.canonicalName} started", it.isInitialized) }
    }

    /** The fetch of an ad type a network has no code for answers UNSUPPORTED_AD_TYPE at once. */
    @Test
    fun unsupportedAdTypeFails() {
        val fetched = fetch("chartboost", AdType.BANNER, "101")
        // The failure comes back through the same future as any fetch, so fetch still waits for it
        // before the error type is read.
        assertEquals(com.fyber.fairbid.ads.RequestFailure.UNSUPPORTED_AD_TYPE, fetched.fetchFailure.errorType)
    }

    /** A no-fill of the first network of a waterfall moves on to the next, whose ad fills and shows. */
    @Test
    fun noFillMovesOnToTheNextNetwork() {
        // Only Vungle's flag is set here, and tearDown clears it. firstOrNull fetches in order and
        // stops at the first success: vungle 201 fails, inmobi 202 fills, and meta is never
        // fetched.
        com.vungle.warren.Vungle.noFill = true
        val waterfall = listOf("vungle" to "201", "inmobi" to "202", "meta" to "203")
        val filled = waterfall.firstOrNull { (name, instance) -> fetch(name, AdType.INTERSTITIAL, instance).isSuccess }
        assertEquals("inmobi" to "202", filled)
        assertEquals("shown", show("inmobi", AdType.INTERSTITIAL, "202").first())
    }

    /** The cached ads that need an activity to show answer an error when none is in front (and nothing is shown). */
    @Test
    fun showWithoutActivityFails() {
        // Each pair is fetched under instance 301 while an activity is in front, then shown with
        // noActivity set. The flag is reset inside the loop so the next fetch sees the activity
        // again.
        for ((name, type) in listOf("admob" to AdType.REWARDED, "admob" to AdType.INTERSTITIAL, "gam" to AdType.INTERSTITIAL, "gam" to AdType.REWARDED,
                "unityads" to AdType.REWARDED)) {
            assertTrue(fetch(name, type, "301").isSuccess)
            noActivity = true
            val display = adapter(name).show(type, "301", null)
            // Unlike showWithoutFetchIsNotReady, the error may arrive through posted work, so the
            // first event is awaited before get.
            waitFor("$name $type show error") { display.displayEventStream.firstEventFuture.isDone }
            val result = display.displayEventStream.firstEventFuture.get()
            assertFalse("$name $type is not shown without an activity", result.isSuccess)
            noActivity = false
        }
    }

    /** A cached ad whose network lost the ad (shown elsewhere, expired) answers NOT_READY or an error on show. */
    @Test
    fun showOfALostAdFails() {
        assertTrue(fetch("vungle", AdType.REWARDED, "401").isSuccess)
        // Playing instance 401 directly through the Vungle SDK, outside the adapter, uses up the
        // cached ad. Idling the looper lets that play run, after which the adapter must report the
        // ad not ready and its show must answer NOT_READY.
        com.vungle.warren.Vungle.playAd("401", null, com.vungle.warren.AdConfig(), object : com.vungle.warren.PlayAdCallback {
            override fun creativeId(creativeId: String?) {}
            override fun onAdStart(placementId: String?) {}
            override fun onAdEnd(placementId: String?, completed: Boolean, isCTAClicked: Boolean) {}
            override fun onAdEnd(placementId: String?) {}
            override fun onAdClick(placementId: String?) {}
            override fun onAdRewarded(placementId: String?) {}
            override fun onAdLeftApplication(placementId: String?) {}
            override fun onError(placementId: String?, exception: com.vungle.warren.error.VungleException?) {}
            override fun onAdViewed(placementId: String?) {}
        })
        ShadowLooper.idleMainLooper()
        assertFalse(adapter("vungle").isReady(AdType.REWARDED, "401"))
        assertEquals(DisplayResult.NOT_READY, adapter("vungle").show(AdType.REWARDED, "401", null).displayEventStream.firstEventFuture.get())
        assertTrue(fetch("ironsource", AdType.INTERSTITIAL, "402").isSuccess)
        // The demand-only show uses up instance 402 in the same way, and only isReady is checked
        // for it.
        com.ironsource.mediationsdk.IronSource.showISDemandOnlyInterstitial("402")
        assertFalse(adapter("ironsource").isReady(AdType.INTERSTITIAL, "402"))
    }
}
