// Stand-in for FairBid's adapter status store whose deferred step the merged runnable TaskRunner (kind 8) calls.
package com.fyber.fairbid.sdk.mediation.data

open class AdapterStatusRepository {
    companion object {
        @JvmStatic
        fun a(target: AdapterStatusRepository) {}
    }
}
