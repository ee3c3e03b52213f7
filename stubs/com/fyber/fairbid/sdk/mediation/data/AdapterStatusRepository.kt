// Stand-in for FairBid's adapter status store whose deferred step the merged runnable TaskRunner (kind 8) calls.
package com.fyber.fairbid.sdk.mediation.data

open class AdapterStatusRepository {
    companion object {
        @JvmStatic
        fun a(target: AdapterStatusRepository) {}

        /** The step run when the adapters' start list completes (the merged class FyberDebugDispatcher, kind 8). */
        @JvmStatic
        fun a(target: AdapterStatusRepository, adapters: List<*>?, error: Throwable?) {}
    }
}
