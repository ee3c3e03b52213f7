// Stand-in for the merged runnable androidx.emoji2.text.h_2 (its kind 4: the second SDK's start reporter sends one event with its response handler; kind 5: a mediate response's debug header opens the test suite).
package androidx.emoji2.text

import ads.mediation.AdEvent
import ads.mediation.ResponseHandler
import ads.mediation.PostMediateHandler
import ads.mediation.SdkStarter
import ads.mediation.TestSuiteLauncher
import ads.mediation.TestSuiteOpeningMethod
import android.app.Activity

class h_2(private val a: Any?, private val b: Any?, private val c: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            4 -> (a as SdkStarter).sender.send(b as AdEvent, c as ResponseHandler)
            5 -> (a as PostMediateHandler).mediationHandler.execute {
                TestSuiteLauncher.openTestSuite(b as Activity, c as TestSuiteOpeningMethod)
            }
            else -> throw UnsupportedOperationException("h_2 kind $kind")
        }
    }
}
