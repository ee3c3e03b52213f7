// Stand-in for the merged runnable androidx.emoji2.text.h_2 (its kind 4 only: the second SDK's start reporter sends one event with its response handler).
package androidx.emoji2.text

import ads.mediation.AdEvent
import ads.mediation.ResponseHandler
import ads.mediation.SdkStarter

class h_2(private val a: Any?, private val b: Any?, private val c: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            4 -> (a as SdkStarter).sender.send(b as AdEvent, c as ResponseHandler)
            else -> throw UnsupportedOperationException("h_2 kind $kind")
        }
    }
}
