// Stand-in for IronSource's InMobi adapter and its obfuscated init listener, whose deferred init step the merged runnable ForwardingRunnable (kind 7) runs.
package com.ironsource.adapters.inmobi

import android.content.Context

open class InMobiAdapter {
    companion object {
        @JvmStatic
        fun b(context: Context, accountId: String, adapter: InMobiAdapter, listener: a_2) {}
    }
}

open class a_2
