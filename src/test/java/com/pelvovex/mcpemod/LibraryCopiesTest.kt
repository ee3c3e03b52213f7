/*
 * Starts the app with ad settings built here and checks two network jobs. In the first, a network
 * whose start fails stays failed through 29 s of main-looper time and becomes startable again at
 * the 30th second. In the second, a native ad's view lands in the banner slot. Time is advanced by
 * hand with ShadowLooper, so the 30 s is counted on Robolectric's looper clock, not on the wall
 * clock.
 */
package com.pelvovex.mcpemod

import com.velvovik.internal.services.ServiceLocator
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** Jobs of the merged classes, from the app's start. */
internal class LibraryCopiesTest : AdStart() {

    /** Settings listing AdColony with no app id, so its start fails with "Invalid app id". */
    private fun adColonyWithoutAppId(): File {
        // The empty appId is the value the test expects the network's start to reject with
        // "Invalid app id".
        val own = JSONObject().put("appId", "").put("banner_Id", "101").put("inter_Id", "102").put("reward_Id", "103")
        // The per-network settings are nested as a JSON string, not as an object, which is why own
        // goes in through toString().
        val net = JSONObject().put("net", "AdColony").put("label", "").put("lvl", 0).put("settings", own.toString())
        // One floor of 1.0 is shared by the banner, interstitial and rewarded lists below.
        val floors = JSONArray(listOf(1.0))
        val json = JSONObject().put("bannerRefresh", 30).put("interInterval", 0).put("consent", 1).put("enabled", true)
            .put("networks", JSONArray().put(net)).put("bannerFloors", floors).put("interFloors", floors).put("rewardFloors", floors)
        // deleteOnExit removes the file only when the JVM ends, so each call leaves a new temp
        // file for the rest of the run.
        return File.createTempFile("cas-settings", ".json").apply { writeText(json.toString()); deleteOnExit() }
    }

    /** b/f0_2 kind 8: a network whose start failed keeps its error (state 5) and is made startable again 30 s later (TaskRunner kind 6). */
    @Test
    fun failedNetworkStartIsRetriedAfterThirtySeconds() {
        start(adColonyWithoutAppId())
        val network = ServiceLocator.networks.findNetwork("AdColony")!!
        // The error text is read only after state 5 is seen, so it belongs to the failed start.
        waitFor("the failed start") { network.state == 5 }
        assertEquals("Invalid app id", network.errorMessage)

        // This is one second short of the retry delay; the 200 ms real sleep gives any background
        // step time to change the state, so an early retry would fail the next assert.
        ShadowLooper.idleMainLooper(29, TimeUnit.SECONDS)
        Thread.sleep(200)
        assertEquals("still failed before 30 s", 5, network.state)

        // The 30th second: the retry should now take the network out of state 5, to state 1 with
        // its error cleared.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        waitFor("the retry") { network.state != 5 }
        assertEquals(1, network.state)
        assertNull(network.errorMessage)
    }

    /** b/f0_2 kind 6: a Mintegral native ad's campaign becomes the view in the banner slot. */
    @Test
    fun mintegralNativeCampaignBecomesTheBannerView() {
        // The only listed network has floor 1.0 and native and interstitial ids; tapping Mods is
        // what brings the screen with the banner slot.
        val (activity, _) = start(settings(listOf("Mintegral" to 1.0), mapOf("native_Id" to "105", "inter_Id" to "102")))
        Screen.tap(activity, "Mods")
        waitFor("a Mintegral native ad") { bannerNetwork() == "Mintegral" }
        assertEquals(true, MainActivity.BannerHolder.getBanner().childCount > 0)
    }
}
