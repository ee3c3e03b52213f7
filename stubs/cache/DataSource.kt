// Stand-in for the player library's (ExoPlayer) DataSource: opens the bytes a DataSpec names.
package cache

import java.io.InputStream
import upstream.DataSpec

interface DataSource {
    fun open(dataSpec: DataSpec): InputStream

    fun interface Factory {
        fun createDataSource(): DataSource
    }
}
