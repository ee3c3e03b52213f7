// Stand-in for the player library's obfuscated player internals that the merged runnable d0_2 (kind 15) reads and updates.
package d7

open class e0_2 {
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
}

class MediaPeriodId(@JvmField val a: Any?) {
    fun a(): Boolean = false
}
