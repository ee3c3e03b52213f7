// Stand-in for the player library's (ExoPlayer, renamed) extractor for formats no decoder supports.
package fallback

import extractor.Extractor
import media.Format

class FallbackExtractors {
    class Unsupported(@JvmField val format: Format?) : Extractor
}
