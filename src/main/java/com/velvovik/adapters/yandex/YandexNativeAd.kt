/*
 * Wraps a loaded Yandex NativeAd as NativeAdData. The constructor copies the assets into the
 * common fields and works out video, aspect ratio and media height. createAdView and
 * createImageView make the feedback and media views, which bindView later finds as first children
 * of the host's adChoices and media containers and hands to a NativeAdViewBinder. After
 * destroyContent drops the ad, createAdView returns null and bindView throws.
 */
package com.velvovik.adapters.yandex

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import utils.NumberUtils
import com.velvovik.mediation.NativeAdData
import com.velvovik.sdk.nativead.NativeAdView2
import com.yandex.mobile.ads.nativeads.MediaView
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdView
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder

internal class YandexNativeAd(
    nativeAd: NativeAd, context: Context
) : NativeAdData() {

    private var nativeAd: NativeAd? = nativeAd

    /**
     * Height the media needs in a 300 wide slot, or 0 without media.
     */
    var mediaHeight = 0

    init {
        val assets = nativeAd.adAssets
        title = assets.title
        advertiser = assets.sponsored
        store = assets.domain
        adLabel = assets.age
        callToAction = assets.callToAction
        price = assets.price
        // A warning, when present, takes the body slot; bindView compares the body text with the
        // warning to decide whether to bind it as a warning view or a body view.
        body = assets.warning ?: assets.body
        assets.icon?.let {
            icon = BitmapDrawable(context.resources, it.bitmap)
        }
        assets.image?.let {
            mainImage = BitmapDrawable(context.resources, it.bitmap)
        }

        val mediaAsset = assets.media
        if (mediaAsset != null) {
            hasVideo = true
            // Example: an aspect ratio of 1.5 gives 300 / 1.5 = 200 for mediaHeight, and 2.0 gives
            // 150.
            aspectRatio = mediaAsset.aspectRatio
            // Height of a 300 wide media slot at the media aspect ratio
            mediaHeight = NumberUtils.roundToInt(300f / aspectRatio)
        } else {
            mediaHeight = 0
            hasVideo = false
            mainImage?.let {
                // Without media, the ratio comes from the image's intrinsic size, so a 600 by 300
                // image gives 2.0; with neither media nor image, aspectRatio is left unchanged.
                aspectRatio = it.intrinsicWidth.toFloat() / it.intrinsicHeight
            }
        }

        rating = assets.rating?.toDouble()
        formattedDownloads = assets.reviewCount
    }

    override fun createAdView(context: Context): View? {
        val assets = nativeAd?.adAssets ?: return null
        if (!assets.isFeedbackAvailable) {
            return null
        }
        val feedBackView = ImageView(context)
        feedBackView.scaleType = ImageView.ScaleType.FIT_CENTER
        val density = context.resources.displayMetrics.density
        // The feedback icon is 15 by 20 density-independent pixels; at density 2 that is 30 by 40
        // px.
        feedBackView.layoutParams = FrameLayout.LayoutParams(
            NumberUtils.roundToInt(15f * density),
            NumberUtils.roundToInt(density * 20f)
        )
        return feedBackView
    }

    override fun createImageView(context: Context): View? {
        // A MediaView is offered only when there is video or a main image to show in it.
        return if (!hasVideo && mainImage == null) null else MediaView(context)
    }

    override fun destroyContent() {
        nativeAd?.setNativeAdEventListener(null)
        nativeAd = null
    }

    override fun bindView(view: NativeAdView2) {
        val nativeAd = nativeAd
                ?: throw UnsupportedOperationException("The ad may have already been destroyed")
        val yaView = NativeAdView(view.context)
        view.attachAdView(yaView)

        val builder = NativeAdViewBinder.Builder(yaView)
            .setIconView(view.iconView)
            .setTitleView(view.headlineView)
            .setDomainView(view.storeView)
            .setCallToActionView(view.callToActionView)
            .setPriceView(view.priceView)
            .setSponsoredView(view.advertiserView)
            .setAgeView(view.adLabelView)

        (view.mediaView?.getChildAt(0) as? MediaView)?.let {
            builder.setMediaView(it)
        }

        (view.adChoicesView?.getChildAt(0) as? ImageView)?.let {
            builder.setFeedbackView(it)
        }
        view.bodyView?.let {
            if (it.text == nativeAd.adAssets.warning) {
                builder.setWarningView(it)
            } else {
                builder.setBodyView(it)
            }
        }
        builder.setReviewCountView(view.reviewCountView)

        val nativeAdViewBinder = builder.build()
        // Binding happens only after all views are set, and the wrapper is made visible only once
        // the ad is bound.
        nativeAd.bindNativeAd(nativeAdViewBinder)
        yaView.visibility = View.VISIBLE
    }

}
