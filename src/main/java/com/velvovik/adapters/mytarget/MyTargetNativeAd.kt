/*
 * Copies the text, rating, store and image fields of a myTarget promo banner into the mediation
 * NativeAdData at construction, and keeps the live NativeAd for building views and registering
 * clicks. createAdView returns an ad-choices icon view whose click goes back to that NativeAd.
 * createImageView creates one media view and reuses it, and bindView registers the container's
 * clickable views plus that media view with the SDK. destroyContent unregisters the views and
 * drops both references, after which bindView throws and createAdView returns null.
 */
package com.velvovik.adapters.mytarget

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.velvovik.mediation.NativeAdData
import com.velvovik.sdk.nativead.NativeAdView2
import com.my.target.nativeads.NativeAd
import com.my.target.nativeads.banners.NativePromoBanner
import com.my.target.nativeads.factories.NativeViewsFactory
import com.my.target.nativeads.views.MediaAdView

/**
 * The ad reference is nullable and mutable because destroyContent clears it, and every later use
 * checks it for null.
 */
internal class MyTargetNativeAd(
    private var nativeAd: NativeAd?,
    banner: NativePromoBanner,
    context: Context
) : NativeAdData() {

    init {
        title = banner.title
        body = banner.description
        // The call-to-action text is stored in the advertiser field.
        advertiser = banner.ctaText
        hasVideo = banner.hasVideo()
        iconSize = 0
        // Store-navigation ads fill rating, review count and store; others fill only store. Zero
        // or negative rating and votes leave those fields unset.
        if (banner.getNavigationType() == "store") {
            if (banner.rating > 0) rating = banner.rating.toDouble()
            if (banner.votes > 0) setDownloads(banner.votes)
            // A domain of play.google.com becomes Google Play, and any other domain is stored
            // unchanged.
            store = if ("play.google.com" == banner.domain) "Google Play" else banner.domain
        } else {
            store = banner.domain
        }
        // Try get icon image
        val icon = banner.icon
        if (icon != null) {
            // A missing bitmap leaves the drawable null, while the URI is still set from the image
            // URL.
            this.icon = icon.bitmap?.let { BitmapDrawable(context.resources, it) }
            iconUri = Uri.parse(icon.url)
        }
        // Try get main image
        val image = banner.image
        if (image != null) {
            mainImage = image.bitmap?.let { BitmapDrawable(context.resources, it) }
            mainImageUri = Uri.parse(image.url)
        }
        // The disclaimer wins, and the age restriction text is used only when the disclaimer is
        // null.
        adLabel = banner.disclaimer ?: banner.ageRestrictions
    }

    override fun createAdView(context: Context): View? {
        val nativeAd = nativeAd ?: return null
        val nativeBanner = nativeAd.banner ?: return null
        // No view is made when the banner has no ad choices, or when destroyContent has already
        // cleared the ad.
        if (!nativeBanner.hasAdChoices()) return null

        val adChoicesView = ImageView(context)
        adChoicesView.scaleType = ImageView.ScaleType.FIT_CENTER

        val adChoiceIcon = nativeBanner.adChoicesIcon
        if (adChoiceIcon != null) {
            val bitmap = adChoiceIcon.bitmap
            if (bitmap != null) {
                adChoicesView.setImageBitmap(bitmap)
            }
            // The layout size is set only for a positive width, and the height is used as given.
            if (adChoiceIcon.width > 0) {
                adChoicesView.layoutParams = ViewGroup.LayoutParams(adChoiceIcon.width, adChoiceIcon.height)
            }
        }
        // Action type 0 makes a click call handleAdChoicesClick on this NativeAd.
        adChoicesView.setOnClickListener(ClickActionListener(nativeAd, 0))
        return adChoicesView
    }

    private var mediaView: MediaAdView? = null

    override fun createImageView(context: Context): View? {
        var mediaView = mediaView
        // The media view is created once and cached, so later calls return the same view; its
        // aspect ratio is copied only if it is positive at creation.
        if (mediaView == null) {
            mediaView = NativeViewsFactory.getMediaAdView(context)
            this.mediaView = mediaView
            if (mediaView.mediaAspectRatio > 0f) {
                aspectRatio = mediaView.mediaAspectRatio
            }
        }
        return mediaView
    }

    override fun destroyContent() {
        nativeAd?.unregisterView()
        nativeAd = null
        mediaView = null
    }

    override fun bindView(container: NativeAdView2) {
        // Calling this after destroyContent throws, because the ad reference is then null.
        val nativeAd = nativeAd ?: throw IllegalStateException("The ad may have already been destroyed")

        // A copy is made, so adding the media view does not change the container's own list.
        val adViewList = container.clickableViews.toMutableList()
        val mediaView = mediaView
        if (mediaView != null) {
            adViewList.add(mediaView)
        }
        // The media view goes both into the clickable list and in as the media argument; if
        // createImageView was never called, it is absent from both.
        nativeAd.registerView(container, adViewList, mediaView)
    }
}
