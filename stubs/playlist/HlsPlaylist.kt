// Stand-in for the player library's (ExoPlayer) HLS playlists and their parser, as far as segment.download.HlsSegmentDownloader reads them.
package playlist

import android.net.Uri
import java.io.InputStream
import offline.LoadTask

abstract class HlsPlaylist(@JvmField val baseUri: String) : LoadTask

class MultivariantPlaylist(baseUri: String, @JvmField val mediaPlaylistUrls: List<Uri>) : HlsPlaylist(baseUri)

class MediaPlaylist(baseUri: String, @JvmField val startTimeUs: Long, @JvmField val segments: List<Segment>) : HlsPlaylist(baseUri) {
    class Segment(
        @JvmField val url: String,
        @JvmField val relativeStartTimeUs: Long,
        @JvmField val keyUri: String?,
        @JvmField val byteRangeOffset: Long,
        @JvmField val byteRangeLength: Long,
        @JvmField val initializationSegment: Segment?
    )
}

/** Reads the playlist tags the downloader needs: variant URLs, segment durations, keys, byte ranges and init segments. */
class PlaylistParser {
    fun parse(uri: Uri, input: InputStream): HlsPlaylist {
        val base = uri.toString()
        val lines = input.bufferedReader().readLines().map { it.trim() }.filter { it.isNotEmpty() }
        // Only EXT-X-STREAM-INF lines give URLs here; ExoPlayer's parser also lists audio and
        // subtitle playlists from EXT-X-MEDIA tags.
        if (lines.any { it.startsWith("#EXT-X-STREAM-INF") }) {
            val urls = ArrayList<Uri>()
            for (i in lines.indices) {
                if (lines[i].startsWith("#EXT-X-STREAM-INF") && i + 1 < lines.size) {
                    urls.add(util.UriUtil.resolve(base, lines[i + 1]))
                }
            }
            return MultivariantPlaylist(base, urls)
        }
        val segments = ArrayList<MediaPlaylist.Segment>()
        var time = 0L
        var duration = 0L
        var keyUri: String? = null
        var rangeOffset = 0L
        var rangeLength = -1L
        var init: MediaPlaylist.Segment? = null
        for (line in lines) {
            when {
                line.startsWith("#EXTINF:") ->
                    duration = ((line.substringAfter(':').substringBefore(',').toDoubleOrNull() ?: 0.0) * 1_000_000).toLong()
                line.startsWith("#EXT-X-KEY") -> keyUri = attribute(line, "URI")
                // The tag's BYTERANGE attribute is ignored, so the init segment is always the
                // whole resource; ExoPlayer's parser reads that range.
                line.startsWith("#EXT-X-MAP") -> init = MediaPlaylist.Segment(attribute(line, "URI") ?: "", 0, keyUri, 0, -1, null)
                line.startsWith("#EXT-X-BYTERANGE:") -> {
                    val range = line.substringAfter(':').split('@')
                    rangeLength = range[0].toLong()
                    if (range.size > 1) rangeOffset = range[1].toLong()
                }
                !line.startsWith("#") -> {
                    segments.add(MediaPlaylist.Segment(line, time, keyUri, rangeOffset, rangeLength, init))
                    time += duration
                    if (rangeLength != -1L) rangeOffset += rangeLength
                    rangeLength = -1L
                }
            }
        }
        return MediaPlaylist(base, 0, segments)
    }

    private fun attribute(line: String, name: String): String? =
        Regex("$name=\"([^\"]*)\"").find(line)?.groupValues?.get(1)
}
