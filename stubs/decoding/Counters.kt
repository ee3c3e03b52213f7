// Stand-in for the player library's decoder counters and input details that the merged runnables b/f0_2 (kinds 12, 15) and d/c0_2 (kinds 3, 4) hand on.
package decoding

class Counters {
    @JvmField
    var renderedOutputBufferCount = 0
}

class InputDetails(@JvmField val reuseResult: Int)
