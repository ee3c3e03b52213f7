/*
 * Frame container whose asset view fields the layout fills before setNativeAd stores the ad and,
 * when the ad is a NativeAdData, lets it bind to those views. clickableViews collects the non-null
 * asset views but leaves out the ad label and the AdChoices holder. attachAdView can wrap the
 * current content in a network's own view group.
 */
package com.velvovik.sdk.nativead

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.velvovik.mediation.NativeAdData

/**
 * Container of a native ad's views. The layout sets the asset views it shows; the ad's network
 * then registers them in [NativeAdData.bindView].
 */
open class NativeAdView2(context: Context) : FrameLayout(context) {
    private var ad: NativeAd2? = null

    var headlineView: TextView? = null
    var bodyView: TextView? = null
    var callToActionView: TextView? = null
    var iconView: ImageView? = null
    var advertiserView: TextView? = null
    var storeView: TextView? = null
    var priceView: TextView? = null
    var starRatingView: View? = null
    var adLabelView: TextView? = null
    var reviewCountView: TextView? = null

    /**
     * Holds the view of the ad's network's AdChoices mark.
     */
    var adChoicesView: ViewGroup? = null

    /**
     * Holds the media (image or video) view of the ad.
     */
    var mediaView: ViewGroup? = null

    /**
     * The asset views a click on opens the ad.
     */
    val clickableViews: List<View>
        get() = listOfNotNull(
            headlineView, bodyView, callToActionView, iconView, advertiserView, storeView,
            priceView, starRatingView, reviewCountView, mediaView
        )

    val nativeAd: NativeAd2?
        get() = ad

    /**
     * Binds the ad to the views laid out in this container.
     */
    fun setNativeAd(ad: NativeAd2) {
        // Set the asset views first; an ad that is not a NativeAdData is only stored, not bound.
        this.ad = ad
        (ad as? NativeAdData)?.bindView(this)
    }

    /**
     * Puts the network's own ad view between this container and its content, so the content views
     * are inside it.
     */
    fun attachAdView(adView: ViewGroup) {
        // The children are copied out first because removeAllViews empties the child list. Each
        // child keeps its layout params, and the wrapper fills the container.
        val children = (0 until childCount).map { getChildAt(it) }
        removeAllViews()
        for (child in children) {
            adView.addView(child, child.layoutParams)
        }
        addView(adView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
