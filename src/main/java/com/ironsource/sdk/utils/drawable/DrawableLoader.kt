/*
 * Turns a location string into a Drawable wrapped in a Result. HTTPS URLs are read through the
 * injected ConnectionFactory, and any other string is treated as a local file path. Every thrown
 * exception and every null decode becomes Result.failure instead of reaching the caller.
 */
package com.ironsource.sdk.utils.drawable

import android.graphics.drawable.Drawable
import android.webkit.URLUtil
import java.io.File

class DrawableLoader private constructor(private val connectionFactory: ConnectionFactory) : DrawableSource {
    /**
     * The public constructor always uses UrlStreamOpener; only the class itself can supply another
     * ConnectionFactory.
     */
    constructor() : this(UrlStreamOpener)

    override fun load(url: String): Result<Drawable> {
        return try {
            // Only https counts as remote, so an http URL is looked up as a file path instead.
            if (URLUtil.isHttpsUrl(url)) {
                openAndCreateDrawable(url)
            } else {
                val file = File(url)
                if (file.exists()) {
                    Drawable.createFromPath(file.path)?.let { Result.success(it) }
                        ?: Result.failure(Exception("failed to create a drawable"))
                } else {
                    Result.failure(Exception("file does not exists"))
                }
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    private fun openAndCreateDrawable(url: String): Result<Drawable> {
        // use closes the stream after decoding, even if createFromStream throws; the text after
        // the URL's last slash is passed as the source name.
        return connectionFactory.openStream(url).use { inputStream ->
            Drawable.createFromStream(inputStream, File(url).name)
        }?.let { Result.success(it) }
            ?: Result.failure(Exception("failed to create a drawable"))
    }
}
