// Stand-in for the player library's (ExoPlayer) segment downloader base: loads a manifest through a data source and lists its segments.
package offline

import android.net.Uri
import cache.DataSource
import java.io.IOException
import java.util.concurrent.Executor
import player.ModProcessor
import playlist.PlaylistParser
import upstream.DataSpec

/** A manifest loaded for download. */
interface LoadTask

abstract class SegmentDownloader<M : LoadTask>(
    @JvmField protected val mediaItem: ModProcessor?,
    private val parser: PlaylistParser?,
    @JvmField protected val dataSourceFactory: DataSource.Factory?,
    @JvmField protected val executor: Executor?
) {
    class Segment(@JvmField val startTimeUs: Long, @JvmField val dataSpec: DataSpec)

    @Throws(IOException::class, InterruptedException::class)
    abstract fun getSegments(dataSource: DataSource, loadTask: LoadTask, continueOnError: Boolean): java.util.ArrayList<*>

    /**
     * Parses on the calling thread, ignoring the flag and executor; ExoPlayer's runs the load as a
     * cancellable task.
     */
    @Throws(IOException::class)
    protected fun loadManifest(dataSource: DataSource, dataSpec: DataSpec, continueOnError: Boolean): LoadTask =
        dataSource.open(dataSpec).use { parser!!.parse(dataSpec.uri, it) }

    companion object {
        @JvmStatic
        fun buildDataSpec(uri: Uri): DataSpec = DataSpec(uri)
    }
}
