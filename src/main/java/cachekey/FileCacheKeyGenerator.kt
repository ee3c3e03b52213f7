package cachekey

import v4.RequestContext
import java.io.File

/**
 * Cache Key generator for [File].
 *
 * When [includeModified] is set, the file's last modified time is appended to the key.
 */
class FileCacheKeyGenerator(private val includeModified: Boolean) : CacheKeyGenerator<File> {

    override fun generate(data: File, requestContext: RequestContext): String {
        // With the modification time appended, for example "/img/a.png:1234", an edited file gets
        // a new key instead of the old entry.
        return if (includeModified) {
            "${data.path}:${data.lastModified()}"
        } else {
            data.path
        }
    }
}
