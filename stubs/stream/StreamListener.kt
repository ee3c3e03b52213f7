// Stand-in for the player library's audio stream listener and its dispatcher, which the merged runnables b/f0_2 (kind 12) and d/c0_2 (kind 3) call.
package stream

import decoding.Counters
import decoding.InputDetails
import player.InputFormat

interface StreamListener {
    fun onCountersReady(counters: Counters?)

    fun onInputReset()

    fun onInputFormatChanged(format: InputFormat?, details: InputDetails?)

    class Dispatcher(@JvmField val listener: StreamListener)
}
