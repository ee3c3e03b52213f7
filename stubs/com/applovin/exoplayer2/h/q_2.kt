// Stand-in for the player library's obfuscated media-source callback that the merged runnables h0_2 and h/f0_2 (kind 0) hand a result to.
package com.applovin.exoplayer2.h

open class q_2 {
    open fun onResult(result: a_2?, options: j_2?, future: m_2?) {}

    class a_2 {
        companion object {
            @JvmStatic
            fun a(result: a_2?, callback: q_2?, options: j_2?, future: m_2?) {
                callback?.onResult(result, options, future)
            }

            @JvmStatic
            fun b(result: a_2?, callback: q_2?, options: j_2?, future: m_2?) {
                callback?.onResult(result, options, future)
            }

            @JvmStatic
            fun e(result: a_2?, callback: q_2?, options: j_2?, future: m_2?) {
                callback?.onResult(result, options, future)
            }
        }
    }
}

open class j_2

open class m_2

/** A progressive media extractor and its factory (the merged class ListenerAdapter is one) over an extractors factory. */
open class s_2(@JvmField val extractorsFactory: com.applovin.exoplayer2.e.l_2?) {
    interface a_2 {
        fun createProgressiveMediaExtractor(): s_2
    }
}

open class u_2 {
    class a_2 {
        companion object {
            @JvmStatic
            fun b(extractorsFactory: com.applovin.exoplayer2.e.l_2): s_2 = s_2(extractorsFactory)
        }
    }
}
