/*
 * Runs the app as a scripted session. main stores its arguments as newline-joined labels in a
 * system property, runs the run test through JUnitCore, prints any failure traces, and exits 0 on
 * success or 1 otherwise. run can first start the FairBid SDK or its offer wall when the matching
 * system properties are set, then launches MainActivity and applies each label to the top activity
 * of a stack of ActivityControllers. After every step, print lets the looper run for about a
 * second, dumps the screen, any toast and any started intent, and pushes a new activity when that
 * intent targets one the manifest declares.
 */
package com.pelvovex.mcpemod

import android.app.Activity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess

/** The README's start command: ModApplication, then MainActivity as the launcher starts it; taps the given labels in turn (`back`:
 * the system back) on the foreground activity. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp") // a taller screen: the test suite's lists show their rows below their headers
class AppLauncher {

    @Test
    fun run() {
        LocalServers.start()
        // -Dfairbid.stub.config=FILE: the second ad SDK is started first, as an app that hosts it does (this app does not)
        if (System.getProperty("fairbid.stub.config") != null) {
            fairbidserver.FairBidServer.start(0)
            com.fyber.fairbid.FairBid.configureForAppId("fairbid-app").start(Robolectric.buildActivity(android.app.Activity::class.java).setup().get())
        }
        // the activities on screen, the foreground one last
        val activities = arrayListOf<ActivityController<out Activity>>(Robolectric.buildActivity(MainActivity::class.java).setup())
        Screen.settle(activities.last().get())
        // -Dfairbid.stub.offerwall=PLACEMENT: the app then shows its offer wall as a host app does (README), for a user with user data
        System.getProperty("fairbid.stub.offerwall")?.let {
            fairbidserver.FairBidServer.start(0)
            fairbidserver.OfferWallServer.start(0, "ofw-app")
            com.fyber.fairbid.ads.OfferWall.start(activities.last().get(), com.fyber.fairbid.ads.OfferWallStartOptions("ofw-app", true, false))
            com.fyber.fairbid.ads.OfferWall.setUserId("user-1")
            userdata.UserData.instance.setValue("30", "age")
            com.fyber.fairbid.ads.OfferWall.setOfferWallListener(object : com.fyber.fairbid.ads.offerwall.OfferWallListener {
                override fun onShow(placementId: String) = println("offer wall: shown $placementId")
                override fun onShowError(placementId: String, error: com.fyber.fairbid.ads.offerwall.OfferWallError) = println("offer wall: $error")
                override fun onClose(placementId: String) = println("offer wall: closed $placementId")
            })
            com.fyber.fairbid.ads.OfferWall.show(com.fyber.fairbid.ads.offerwall.ShowOptions(), it)
        }
        print("start", activities)
        // Labels come one per line, with empty entries dropped. For example, main(arrayOf("Load
        // now", "back")) runs two steps: a tap on Load now, then a back press.
        for (label in System.getProperty(TAPS, "").split('\n').filter { it.isNotEmpty() }) {
            // "back" calls onBackPressed on the top activity, and any other label is tapped there.
            // A finishing top activity is then popped through pause, stop and destroy, but only
            // while another activity lies below it, so the launch activity is never removed and
            // print always has one to describe.
            if (label == "back") activities.last().get().onBackPressed() else Screen.tap(activities.last().get(), label)
            // a finished activity is destroyed, as the system does
            if (activities.last().get().isFinishing && activities.size > 1) activities.removeAt(activities.lastIndex).pause().stop().destroy()
            print("after [$label]", activities)
        }
    }

    /**
     * Recursive: when the started intent opens a declared activity, that activity is set up and
     * pushed, then printed under its simple class name, and its own started intent is handled the
     * same way.
     */
    private fun print(title: String, activities: MutableList<ActivityController<out Activity>>) {
        val activity = activities.last().get()
        // a second passes on the screen, as for a person reading it (the ad banner loads meanwhile)
        repeat(25) {
            ShadowLooper.idleMainLooper(40, TimeUnit.MILLISECONDS)
            Thread.sleep(40)
        }
        println("== $title ==")
        println(Screen.describe(activity))
        // each toast once, as it shows
        ShadowToast.getTextOfLatestToast()?.let { println("toast: $it"); ShadowToast.reset() }
        // nextStartedActivity takes the intent off the queue, so each intent is printed only once.
        // When there is none, a blank line ends the block.
        val intent = shadowOf(activity).nextStartedActivity ?: return println()
        println("intent: ${intent.action ?: intent.component?.className} ${intent.data ?: ""} ${intent.`package` ?: ""}".trim())
        println()
        // an activity the manifest declares opens over the app, as the system would open it
        val started = intent.component?.takeIf { runCatching { activity.packageManager.getActivityInfo(it, 0) }.isSuccess } ?: return
        activities += Robolectric.buildActivity(Class.forName(started.className).asSubclass(Activity::class.java), intent).setup()
        print(started.className.substringAfterLast('.'), activities)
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
