// Stand-in for the player library's (ExoPlayer) DataSource: opens the bytes a DataSpec names.
package cache

import java.io.InputStream
import upstream.DataSpec

interface DataSource {
    /**
     * This stub's open returns a stream, but ExoPlayer's DataSource.open returns the data length
     * and reads come through read.
     */
    fun open(dataSpec: DataSpec): InputStream

    fun interface Factory {
        fun createDataSource(): DataSource
    }
}

/** The cache key of a data spec (the merged class TypedAdapter implements it). */
fun interface CacheKeyFactory {
    fun getStringKey(uri: datasource.DataSpec): String
}

/** The layout library's (DivKit) cache store that app/di's AppComponent names. */
class CacheStore
