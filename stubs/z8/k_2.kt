// Stand-in for the player library's obfuscated video listener dispatcher that the merged runnable CallbackRunner (kind 15) calls.
package z8

open class k_2 {
    interface Listener {
        fun onVideoSizeChanged(size: l_2)
    }

    class a_2(@JvmField val b: Listener)
}

class l_2(@JvmField val width: Int, @JvmField val height: Int) : d7.g_2 {
    @JvmField var unappliedRotationDegrees = 0
    @JvmField var pixelWidthHeightRatio = 1.0f

    constructor(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) : this(width, height) {
        this.unappliedRotationDegrees = unappliedRotationDegrees
        this.pixelWidthHeightRatio = pixelWidthHeightRatio
    }

    companion object {
        const val g = "0"
        const val h = "1"
        const val i = "2"
        const val j = "3"
    }
}

/** The video colour info (the merged class MediaComponentFactory restores it from a Bundle). */
class b_2(@JvmField val colorSpace: Int, @JvmField val colorRange: Int, @JvmField val colorTransfer: Int, @JvmField val hdrStaticInfo: ByteArray?) : d7.g_2 {
    companion object {
        const val h = "0"
        const val i = "1"
        const val j = "2"
        const val k = "3"
    }
}
