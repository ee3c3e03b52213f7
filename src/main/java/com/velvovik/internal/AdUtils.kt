/*
 * Holds shared ad helpers: a fixed first retry wait, and a builder that turns a native ad's assets
 * into a view of banner size. bindNativeAd builds a vertical column. The column has a header row
 * of icon, title, label, advertiser and AdChoices, followed by the body, the media and the button,
 * and each view is registered in its slot on the NativeAdView2. At the end the column replaces the
 * view's children.
 */
package com.velvovik.internal

import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ads.AdSize
import com.velvovik.mediation.NativeAdData
import com.velvovik.sdk.nativead.NativeAdView2

internal object AdUtils {
    /**
     * First wait of an agent after a failed request; it grows by half on each further failure.
     */
    fun initialRetryDelay(settings: Any): Int = 10000

    /**
     * Lays the native ad's assets out in the view as a banner of the given size. A missing title
     * throws NoSuchElementException.
     */
    fun bindNativeAd(view: NativeAdView2, data: NativeAdData, size: AdSize) {
        val context = view.context
        // The title is checked before any view is built, so a failed bind leaves the view's old
        // children in place.
        val title = data.title ?: throw NoSuchElementException("Native ad without title")
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        val header = LinearLayout(context)
        header.orientation = LinearLayout.HORIZONTAL
        // The icon size is scaled by density and divided by 3, so an iconSize of 120 at density
        // 3.0 gives 120 pixels.
        val iconSize = (data.iconSize * context.resources.displayMetrics.density / 3f).toInt()
        if (data.icon != null || data.iconUri != null) {
            val icon = ImageView(context)
            // A ready drawable wins over the URI; an image from a URI loads in the background and
            // appears later.
            if (data.icon != null) icon.setImageDrawable(data.icon)
            else ImageLoader.load(icon, data.iconUri!!)
            header.addView(icon, LinearLayout.LayoutParams(iconSize, iconSize))
            view.iconView = icon
        }
        val titleView = TextView(context)
        titleView.text = title
        header.addView(titleView)
        view.headlineView = titleView
        data.adLabel?.let {
            val label = TextView(context)
            label.text = it
            header.addView(label)
            view.adLabelView = label
        }
        data.advertiser?.let {
            val advertiser = TextView(context)
            advertiser.text = it
            header.addView(advertiser)
            view.advertiserView = advertiser
        }
        // The network's AdChoices mark sits at the end of the header.
        val adChoices = FrameLayout(context)
        // The frame is added and registered even when the network gives no AdChoices view.
        data.createAdView(context)?.let { adChoices.addView(it) }
        header.addView(adChoices)
        view.adChoicesView = adChoices
        root.addView(header)
        data.body?.let {
            val body = TextView(context)
            body.text = it
            root.addView(body)
            view.bodyView = body
        }
        // Media only fits a size taller than a plain banner.
        if (size.height >= 250) {
            val media = data.createImageView(context)
            if (media != null) {
                val mediaView = FrameLayout(context)
                mediaView.addView(media)
                // Weight 1 with zero height lets the media fill whatever height the other rows
                // leave.
                root.addView(mediaView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
                view.mediaView = mediaView
            }
        }
        data.callToAction?.let {
            val button = Button(context)
            button.text = it
            root.addView(button)
            view.callToActionView = button
        }
        // The old children are removed only after the new tree is complete.
        view.removeAllViews()
        // The column takes the pixel size of the given AdSize, not the parent's size.
        view.addView(root, ViewGroup.LayoutParams(size.widthPx(context), size.heightPx(context)))
    }
}
