// Stand-in for the IronSource SDK's drawable-loading interfaces that its DrawableLoader and UrlStreamOpener implement.
package com.ironsource.sdk.utils.drawable

import android.graphics.drawable.Drawable
import java.io.InputStream

interface DrawableSource {
    fun load(url: String): Result<Drawable>
}

interface ConnectionFactory {
    fun openStream(url: String): InputStream
}
