/*
 * Fetches an image on the shared executor and hands it to the main thread, as AdUtils does for
 * native ad icons.
 */
package com.velvovik.internal

import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.ImageView
import com.velvovik.sdk.base.AdsThreads
import java.lang.ref.WeakReference
import java.net.URL

/**
 * Loads an image off the main thread and sets it on the view if the view is still there.
 */
internal object ImageLoader {
    fun load(view: ImageView, uri: Uri) {
        // The weak reference keeps a pending download from holding on to the view; if the view is
        // collected, the result is dropped.
        val ref = WeakReference(view)
        AdsThreads.executor.execute {
            try {
                // http and https images are fetched over the network; any other scheme, such as
                // content or file, goes through the view's content resolver.
                val bitmap = if (uri.scheme == "http" || uri.scheme == "https") {
                    URL(uri.toString()).openStream().use { BitmapFactory.decodeStream(it) }
                } else {
                    ref.get()?.context?.contentResolver?.openInputStream(uri)?.use {
                        BitmapFactory.decodeStream(it)
                    }
                }
                // setImageBitmap runs on the main thread, as views require; any failure above
                // leaves the view as it was.
                if (bitmap != null) AdsThreads.postToMain(Runnable { ref.get()?.setImageBitmap(bitmap) })
            } catch (e: Throwable) {
            }
        }
    }
}
