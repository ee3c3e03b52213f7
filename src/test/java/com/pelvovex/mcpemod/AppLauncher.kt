package com.pelvovex.mcpemod

import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess

/** The README's start command: ModApplication, then MainActivity as the launcher starts it; taps the given labels in turn. */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {

    @Test
    fun run() {
        LocalServers.start()
        // -Dfairbid.stub.config=FILE: the second ad SDK is started first, as an app that hosts it does (this app does not)
        if (System.getProperty("fairbid.stub.config") != null) {
            fairbidserver.FairBidServer.start(0)
            com.fyber.fairbid.FairBid.configureForAppId("fairbid-app").start(Robolectric.buildActivity(android.app.Activity::class.java).setup().get())
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Screen.settle(activity)
        print("start", activity)
        for (label in System.getProperty(TAPS, "").split('\n').filter { it.isNotEmpty() }) {
            Screen.tap(activity, label)
            print("after [$label]", activity)
        }
    }

    private fun print(title: String, activity: MainActivity) {
        // a second passes on the screen, as for a person reading it (the ad banner loads meanwhile)
        repeat(25) {
            ShadowLooper.idleMainLooper(40, TimeUnit.MILLISECONDS)
            Thread.sleep(40)
        }
        println("== $title ==")
        println(Screen.describe(activity))
        ShadowToast.getTextOfLatestToast()?.let { println("toast: $it") }
        shadowOf(activity).nextStartedActivity?.let { println("intent: ${it.action ?: it.component?.className} ${it.data ?: ""} ${it.`package` ?: ""}".trim()) }
        println()
    }

    companion object {
        private const val TAPS = "app.taps"

        @JvmStatic
        fun main(args: Array<String>) {
            System.setProperty(TAPS, args.joinToString("\n"))
            val result = JUnitCore.runClasses(AppLauncher::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
