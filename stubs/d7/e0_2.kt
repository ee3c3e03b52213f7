// Stand-in for the player library's obfuscated player internals that the merged runnable d0_2 (kind 15) reads and updates.
package d7

open class e0_2 {
    companion object {
        @JvmField
        var g0 = 0
    }

    @JvmField
    var D = 0
    @JvmField
    var E = 0
    @JvmField
    var F = false
    @JvmField
    var G = 0
    @JvmField
    var d0 = PlaybackInfo(j1_2(), MediaPeriodId(null), 0L)
    @JvmField
    var e0 = 0
    @JvmField
    var f0 = 0L
    @JvmField
    val n = Period()
    @JvmField
    val o = ArrayList<SourceHolder>()

    open fun D(info: PlaybackInfo, reason: Int, changeReason: Int, seekProcessed: Boolean,
               positionChanged: Boolean, discontinuityReason: Int, startPositionUs: Long, index: Int) {
        d0 = info
    }

    class Period {
        @JvmField
        var g = 0L
    }

    class SourceHolder {
        @JvmField
        var b: Any? = null
    }
}

open class j0_2 {
    class d_2(@JvmField val b: PlaybackInfo) {
        @JvmField
        var c = 0
        @JvmField
        var d = false
        @JvmField
        var e = 0
        @JvmField
        var f = false
        @JvmField
        var g = 0
    }
}

open class j1_2 {
    @JvmField
    var o: Array<Any?> = emptyArray()

    open fun r(): Boolean = o.isEmpty()

    open fun i(uid: Any?, period: e0_2.Period): e0_2.Period = period
}

class PlaybackInfo(@JvmField val a: j1_2, @JvmField val b: MediaPeriodId, @JvmField val d: Long) {
    @JvmField
    val r = d

    // What the merged classes CallbackRelay (kind 13) and ListenerAdapter (kind 8) report to player listeners.
    @JvmField
    var isLoading = false
    @JvmField
    var playWhenReady = false
    @JvmField
    var playbackState = 1
}

class MediaPeriodId(@JvmField val a: Any?) {
    fun a(): Boolean = false
}

/** The player's bundleable types and their creator (the merged classes ExtractorFactory and MediaComponentFactory restore them). */
interface g_2 {
    fun interface a_2 {
        fun fromBundle(bundle: android.os.Bundle): g_2
    }
}

open class l0_2(@JvmField val code: Int)

open class n_2(@JvmField val type: Int, @JvmField val source: l0_2, @JvmField val errorCode: Int) : Exception()

open class h1_2 {
    interface c_2 {
        fun onPlayerError(error: n_2)

        fun onPositionDiscontinuity(reason: Int) {}

        fun onPositionDiscontinuity(oldPosition: d_2, newPosition: d_2, reason: Int) {}
    }

    /** A playback position (before and after a discontinuity). */
    open class d_2
}

open class k1_2 {
    companion object {
        const val c = "0"
    }
}

class t1_2(@JvmField val isHeart: Boolean?) : g_2 {
    constructor() : this(null)

    companion object {
        const val g = "1"
        const val h = "2"
    }
}

open class s0_2 {
    class e_2(
        @JvmField val targetOffsetMs: Long,
        @JvmField val minOffsetMs: Long,
        @JvmField val maxOffsetMs: Long,
        @JvmField val minPlaybackSpeed: Float,
        @JvmField val maxPlaybackSpeed: Float
    ) : g_2 {
        companion object {
            const val i = "0"
            const val j = "1"
            const val k = "2"
            const val l = "3"
            const val m = "4"
        }
    }

    class h_2(builder: a_2) : g_2 {
        @JvmField val a: android.os.Parcelable? = builder.a
        @JvmField val b: String? = builder.b
        @JvmField val c: android.os.Bundle? = builder.c

        class a_2 {
            @JvmField var a: android.os.Parcelable? = null
            @JvmField var b: String? = null
            @JvmField var c: android.os.Bundle? = null
        }

        companion object {
            const val g = "0"
            const val h = "1"
            const val i = "2"
        }
    }
}

abstract class u1_2 : g_2 {
    /** The items restored from a list of bundles. */
    class a_3(@JvmField val items: List<g_2>) {
        @JvmField val f = items.size
    }

    class d_2(@JvmField val bundle: android.os.Bundle?) : g_2 {
        companion object {
            @JvmField val J = g_2.a_2 { d_2(it) }
        }
    }

    class b_2(@JvmField val bundle: android.os.Bundle?) : g_2 {
        companion object {
            @JvmField val o = g_2.a_2 { b_2(it) }
        }
    }

    class c_2(@JvmField val windows: a_3, @JvmField val periods: a_3, @JvmField val shuffledWindowIndices: IntArray) : u1_2()

    companion object {
        const val d = "0"
        const val e = "1"
        const val f = "2"

        @JvmStatic
        fun a(creator: g_2.a_2, bundles: List<android.os.Bundle>): a_3 = a_3(bundles.map { creator.fromBundle(it) })
    }
}
