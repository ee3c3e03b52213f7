/*
 * Wraps a loaded AdMob native ad as NativeAdData. The constructor copies the ad's text, icon,
 * rating and media fields. createAdView and createImageView supply the AdChoices and media views
 * that bindView later finds as container children and registers with an AdMob NativeAdView.
 * destroyContent destroys the ad and clears the reference. After that, bindView throws and
 * createImageView falls back to the base view.
 */
package com.velvovik.adapters.admob

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.velvovik.mediation.NativeAdData
import com.velvovik.sdk.nativead.NativeAdView2
import com.google.android.gms.ads.nativead.AdChoicesView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import utils.NumberUtils

internal class AdMobNativeAd(nativeAd: NativeAd) : NativeAdData() {

    /**
     * Nullable so that destroyContent can release the ad.
     */
    private var nativeAd: NativeAd? = nativeAd

    init {
        title = nativeAd.headline
        body = nativeAd.body
        callToAction = nativeAd.callToAction
        icon = nativeAd.icon?.drawable
        iconUri = nativeAd.icon?.uri
        rating = nativeAd.starRating
        advertiser = nativeAd.advertiser
        store = nativeAd.store
        price = nativeAd.price
        adLabel = "Ad"
        val mediaContent = nativeAd.mediaContent
        // With media content, the ratio, video flag and image come from it. Without it, the first
        // listed image is used and the ratio comes from its intrinsic size: for example, 1200 by
        // 600 gives 2.0.
        if (mediaContent != null) {
            aspectRatio = mediaContent.aspectRatio
            hasVideo = mediaContent.hasVideoContent()
            mainImage = mediaContent.mainImage
        } else {
            nativeAd.images.firstOrNull()?.let { image ->
                mainImage = image.drawable
                mainImageUri = image.uri
            }
            mainImage?.let { image ->
                aspectRatio = image.intrinsicWidth.toFloat() / image.intrinsicHeight.toFloat()
            }
        }
        // The icon size is 120 for a video ad and 0 for any other ad.
        iconSize = if (hasVideo) 120 else 0
    }

    override fun createAdView(context: Context): View {
        val adChoicesView = AdChoicesView(context)
        // A 20 dp square, converted to pixels.
        val size = NumberUtils.dpToPx(20f)
        adChoicesView.layoutParams = FrameLayout.LayoutParams(size, size)
        return adChoicesView
    }

    override fun createImageView(context: Context): View? {
        // Returns a MediaView when media content exists. Otherwise it returns the base image view,
        // which is also the result after destroyContent.
        return nativeAd?.let { ad ->
            val mediaContent = ad.mediaContent
            if (mediaContent != null) {
                val mediaView = MediaView(context)
                mediaView.setMediaContent(mediaContent)
                return mediaView
            }
            super.createImageView(context)
        } ?: super.createImageView(context)
    }

    override fun bindView(view: NativeAdView2) {
        // Throws IllegalStateException once destroyContent has run.
        val nativeAd = nativeAd
            ?: error("The ad may have already been destroyed")
        val context = view.context

        val adView = NativeAdView(context)
        view.attachAdView(adView)

        // Each asset view is registered only if the layout provides it.
        view.headlineView?.let { adView.headlineView = it }
        view.bodyView?.let { adView.bodyView = it }
        view.callToActionView?.let { adView.callToActionView = it }
        view.iconView?.let { adView.iconView = it }
        view.advertiserView?.let { adView.advertiserView = it }
        view.storeView?.let { adView.storeView = it }
        view.priceView?.let { adView.priceView = it }
        view.starRatingView?.let { adView.starRatingView = it }
        ((view.adChoicesView?.getChildAt(0) as? AdChoicesView))?.let { adView.adChoicesView = it }

        // Of the media container's first child, a MediaView is registered as media and an
        // ImageView as the image. Any other view type is ignored.
        view.mediaView?.getChildAt(0)?.let { child ->
            if (child is MediaView) adView.mediaView = child
            else (child as? ImageView)?.let { adView.imageView = it }
        }

        // The ad is assigned after all asset views are registered.
        adView.nativeAd = nativeAd
    }

    override fun destroyContent() {
        nativeAd?.destroy()
        nativeAd = null
    }

}
