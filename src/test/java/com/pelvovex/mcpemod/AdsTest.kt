/*
 * Drives the app from its privacy page into the menu and waits until the menu has set up the ad
 * manager and it reports initialized. It then checks that an interstitial show at index 0 fails
 * with "Invalid configuration", and that a second activity reuses the same manager. The state
 * involved lives in statics (storage.appData, MathUtils.thisModIndex, MainActivity.adsInitialized,
 * MainActivity.adManager), so the test clears them first. waitFor polls because init and the
 * show's callback arrive through work posted to the main looper.
 */
package com.pelvovex.mcpemod

import ads.AdCallback
import com.velvovik.internal.impl.AdsManagerImpl
import common.MathUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The ad SDK core as the app starts it: the manager's init from the ad service's settings, and the interstitial's show path. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {

    /**
     * Checks done() every 20 ms and runs the main looper's queued tasks each round, failing with
     * the given label after 10 real seconds. Without idling the looper, callbacks posted to the
     * main thread would never run, and the loop could only time out.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun menuInitialisesTheManagerAndAnInterstitialWithNoNetworkFails() {
        LocalServers.start()
        storage.appData = null
        MathUtils.thisModIndex = -1
        MainActivity.adsInitialized = false
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Screen.settle(activity)
        Screen.tap(activity, "Load now")
        waitFor("the menu's ad start") { MainActivity.adsInitialized }
        val manager = MainActivity.adManager as AdsManagerImpl
        assertEquals(activity.packageName, manager.managerId)
        waitFor("init") { manager.initialized }

        var failure: String? = null
        manager.showFullScreen(0, activity, object : AdCallback {
            override fun onFailed(message: String) {
                failure = message
            }
        })
        waitFor("the show's result") { failure != null }
        assertEquals("Invalid configuration", failure)

        // a new activity (as after a rotation) gets its own banner, under the same manager
        val next = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Screen.settle(next)
        waitFor("the new activity's banner") { MainActivity.BannerHolder.getBanner().context === next }
        assertSame(manager, MainActivity.adManager)
    }
}
