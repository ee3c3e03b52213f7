// Stand-in for the player library's codec lookup (renamed package) that androidx/activity/CommonUtils implements and calls: no decoders on this machine.
package codec

object DecoderLookup {
    class QueryException(message: String) : Exception(message)

    @JvmStatic
    @Throws(QueryException::class)
    fun queryDecoderInfos(mimeType: String, secureDecoder: Boolean, tunneling: Boolean): List<Any?> = emptyList()
}

interface DecoderSelector {
    @Throws(DecoderLookup.QueryException::class)
    fun getDecoderInfos(mimeType: String, secureDecoder: Boolean, tunneling: Boolean): List<Any?>
}

/** A decoder's info (the merged class ListenerAdapter scores it for a format). */
open class CodecInfo(@JvmField val mimeType: String?) {
    /**
     * This stub compares only mime types, but ExoPlayer's MediaCodecInfo also checks codec
     * profile, video size and audio format.
     */
    open fun isFormatSupported(format: media.Format, isNewFormat: Boolean): Boolean = mimeType == format.sampleMimeType
}

/** Orders decoders by a score; a format's alternative mime type (none here). */
object CodecSelector {
    fun interface CodecScorer<T> {
        fun getScore(codecInfo: T): Int
    }

    @JvmStatic
    fun getAlternativeMimeType(format: media.Format): String? = null
}
