/*
 * Holds the assets of one native ad for subclasses to fill in, and builds views from them.
 * createImageView builds a view from the main image. createNativeAdView binds a full NativeAdView2
 * and reports success or failure to the MediationAgent. On failure it destroys the content and
 * returns null.
 */
package com.velvovik.mediation

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import ads.AdSize as AdSize2
import com.velvovik.internal.AdUtils
import com.velvovik.internal.ImageLoader
import com.velvovik.sdk.nativead.NativeAd2
import com.velvovik.sdk.nativead.NativeAdView2
import com.yandex.mobile.ads.nativeads.NativeAdException
import java.util.NoSuchElementException

abstract class NativeAdData : NativeAd2() {

    /**
     * Does nothing by default; overrides may throw NativeAdException.
     */
    @Throws(NativeAdException::class)
    open fun bindView(view: NativeAdView2) {
    }

    open fun destroyContent() {}

    var title: String? = null
    var body: String? = null

    var advertiser: String? = null

    var icon: Drawable? = null
    var iconUri: Uri? = null

    var mainImage: Drawable? = null
    var mainImageUri: Uri? = null

    var rating: Double? = null
    var store: String? = null
    var price: String? = null

    var callToAction: String? = null

    var hasVideo = false

    open fun createImageView(context: Context): View? {
        // A drawable wins over a URI; with neither, no view is made.
        return if (mainImage != null) {
            val imageView = ImageView(context)
            imageView.setImageDrawable(mainImage)
            imageView
        } else if (mainImageUri != null) {
            val imageView = ImageView(context)
            ImageLoader.load(imageView, mainImageUri!!)
            imageView
        } else null
    }

    open fun createAdView(context: Context): View? = null

    var formattedDownloads: String? = null

    fun setDownloads(downloads: Int) {
        // Integer division truncates: 999 gives null, 1500 gives "1K" and 2500000 gives "2M".
        formattedDownloads = if (downloads < 1000) null
        else if (downloads < 1000000) "${downloads / 1000}K"
        else "${downloads / 1000000}M"
    }

    var aspectRatio = 16f / 9
    var adLabel: String? = "Ad"
    var iconSize = 120

    fun createNativeAdView(agent: MediationAgent, size: AdSize2): NativeAdView2? {
        // onAdLoaded is called only after binding and setNativeAd both succeed.
        try {
            val result = NativeAdView2(agent.context)
            AdUtils.bindNativeAd(result, this, size)
            result.setNativeAd(this)
            agent.onAdLoaded()
            return result
        } catch (e: NoSuchElementException) {
            agent.onAdFailedToLoad(e.message, 3)
        } catch (e: IllegalStateException) {
            agent.onAdFailedToLoad(e.message, 1001, 0)
        } catch (e: Throwable) {
            agent.onAdFailedToLoad(e.message, 0)
        }
        // Reached only after a failure. A failing destroyContent is logged as a warning, so null
        // is still returned.
        try {
            destroyContent()
        } catch (e: Throwable) {
            agent.warning("Destroy Native content failed: $e")
        }
        return null
    }
}
