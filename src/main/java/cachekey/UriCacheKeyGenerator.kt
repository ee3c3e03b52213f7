/*
 * Builds cache keys from a Uri's full string form.
 */
package cachekey

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import v4.RequestContext

/**
 * Cache Key generator for [Uri].
 */
class UriCacheKeyGenerator : CacheKeyGenerator<Uri> {

    @Suppress("DEPRECATION")
    override fun generate(data: Uri, requestContext: RequestContext): String {
        // Resource URIs get the night-mode bits appended, for example "-32" in night mode and
        // "-16" in day mode, so the two variants are cached apart.
        if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            val nightMode = requestContext.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            val uri = data.toString()
            return "$uri-$nightMode"
        } else {
            return data.toString()
        }
    }
}
