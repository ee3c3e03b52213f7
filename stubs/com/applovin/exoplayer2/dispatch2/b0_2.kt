// Stand-in for the app's merged EventBus receiver b0_2 (kind 2: a placement's details hear message 20 and consume it).
package com.applovin.exoplayer2.dispatch2

import android.os.Handler
import android.os.Message

class b0_2(val target: Any, val kind: Int) : Handler.Callback {
    override fun handleMessage(message: Message): Boolean = true
}
