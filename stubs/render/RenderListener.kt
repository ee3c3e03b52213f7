// Stand-in for the player library's video render listener and its dispatcher, which the merged runnables b/f0_2 (kind 15) and d/c0_2 (kind 4) call.
package render

import decoding.Counters
import decoding.InputDetails
import player.InputFormat

interface RenderListener {
    fun onCountersReady(counters: Counters?)

    fun onInputReset()

    fun onInputFormatChanged(format: InputFormat?, details: InputDetails?)

    class Dispatcher(@JvmField val listener: RenderListener)
}
