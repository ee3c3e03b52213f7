// Stand-in for the AppLovin SDK's (obfuscated) core instance that the mediation debugger's steps take; and the merged runnable a0_2 (its kind 1: the note that FairBid shut down after an error, in debug builds).
package com.applovin.impl.sdk

open class o_2

/** A merged runnable; kind 1: FairBid has shut down after an error (CrashShutdownRunnable, debug builds, 5 s later). */
class a0_2(private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> com.fyber.fairbid.internal.Logger.error("FairBid has shut down after an error.")
            else -> throw UnsupportedOperationException("a0_2 kind $kind")
        }
    }
}
