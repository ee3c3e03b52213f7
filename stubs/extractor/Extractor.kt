// Stand-in for the player library's (ExoPlayer) extractor and extractors factory that the merged class a/j_2 implements.
package extractor

import android.net.Uri

interface Extractor

interface ExtractorsFactory {
    fun createExtractors(uri: Uri?, map: Map<*, *>?): Array<Extractor>
}
