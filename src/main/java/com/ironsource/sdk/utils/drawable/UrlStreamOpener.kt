/*
 * Opens a URL as a raw InputStream; DrawableLoader uses it by default.
 */
package com.ironsource.sdk.utils.drawable

import java.io.InputStream
import java.net.URL

object UrlStreamOpener : ConnectionFactory {
    override fun openStream(url: String): InputStream {
        return URL(url).openStream()
    }
}
