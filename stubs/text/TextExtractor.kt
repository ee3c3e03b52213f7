// Stand-in for the player library's (ExoPlayer, renamed) subtitle decoder factory and subtitle extractor: the default factory supports text formats.
package text

import extractor.Extractor
import media.Format

class TextExtractor(@JvmField val decoder: Any, @JvmField val format: Format?) : Extractor

interface DecoderFactory {
    fun supportsFormat(format: Format?): Boolean

    fun createDecoder(format: Format?): Any

    companion object {
        @JvmField
        val DEFAULT: DecoderFactory = object : DecoderFactory {
            // Any text/ type and SubRip pass here, but TTML, CEA-608/708, DVB and PGS are refused,
            // unlike ExoPlayer's default.
            override fun supportsFormat(format: Format?): Boolean =
                format?.sampleMimeType?.let { it.startsWith("text/") || it.startsWith("application/x-subrip") } ?: false

            override fun createDecoder(format: Format?): Any = format?.sampleMimeType ?: ""
        }
    }
}
