// Stand-in for the player library's (ExoPlayer) extractor and extractors factory that the merged class a/j_2 implements.
package extractor

import android.net.Uri

interface Extractor

interface ExtractorsFactory {
    fun createExtractors(uri: Uri?, map: Map<*, *>?): Array<Extractor>
}

/** Extractors for a URI and its response headers (the merged class TypedAdapter implements it). */
interface ExtractorFactory {
    fun createSources(uri: Uri?, headers: Map<Any?, Any?>?): Array<Extractor>
}

/** A stream's sample rate and sample count (FLAC stream info; the merged class CallbackRelay seeks in it). */
class StreamInfo(@JvmField val sampleRate: Int, @JvmField val totalSamples: Long)
