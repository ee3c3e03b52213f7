/*
 * Wraps a loaded Vungle NativeAd as NativeAdData. The constructor copies text, rating and icon
 * into the shared fields, bindView wires the ad into a NativeAdView2 and renders it, and
 * destroyContent releases the ad and its layout. Once destroyContent runs, nativeAd is null and
 * bindView throws.
 */
package com.velvovik.adapters.vungle

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.velvovik.mediation.NativeAdData
import com.velvovik.sdk.nativead.NativeAdView2
import com.vungle.warren.NativeAd
import com.vungle.warren.NativeAdLayout
import com.vungle.warren.ui.view.MediaView
import java.util.NoSuchElementException
import utils.NumberUtils

internal class VungleNativeAdData(
    ad: NativeAd
) : NativeAdData() {

    private var nativeAd: NativeAd? = ad
    private var adLayout: NativeAdLayout? = null

    init {
        // Each empty string becomes null. advertiser takes the call-to-action text and store takes
        // the sponsored text.
        title = ad.adTitle.ifEmpty { null }
        body = ad.adBodyText.ifEmpty { null }
        advertiser = ad.adCallToActionText.ifEmpty { null }
        rating = ad.adStarRating
        store = ad.adSponsoredText.ifEmpty { null }
        // The icon string is parsed into a Uri only when non-empty; otherwise iconUri is null.
        iconUri = ad.getAppIcon().ifEmpty { null }?.let { Uri.parse(it) }
        iconSize = 0
    }

    override fun createAdView(context: Context): View {
        // A 20 dp square: at density 2.0, roundToInt(40f) gives 40 px sides.
        val size = NumberUtils.roundToInt(context.resources.displayMetrics.density * 20f)
        return FrameLayout(context.applicationContext).apply {
            layoutParams = ViewGroup.LayoutParams(size, size)
        }
    }

    override fun createImageView(context: Context): View {
        return MediaView(context)
    }

    override fun destroyContent() {
        // The view is unregistered and the layout finished before the ad is destroyed. Both fields
        // are then nulled, so a repeated call only passes through null-safe checks.
        nativeAd?.apply { unregisterView() }
        adLayout?.finishNativeAd()

        nativeAd?.destroy()
        nativeAd = null
        adLayout = null
    }

    override fun bindView(view: NativeAdView2) {
        val ad = nativeAd ?: throw UnsupportedOperationException(
            "The ad may have already been destroyed"
        )

        // An expired ad throws instead of binding.
        if (!ad.canPlayAd()) {
            throw IllegalStateException("The ad has expired")
        }

        // Ad options go into the first child of adChoicesView, which must be a FrameLayout;
        // otherwise NoSuchElementException is thrown.
        val adChoicesRoot = view.adChoicesView
            ?.getChildAt(0) as? FrameLayout
            ?: throw NoSuchElementException(
                "Vungle requires the AdChoicesView as FrameLayout attached to CASNativeView"
            )

        ad.setAdOptionsRootView(adChoicesRoot)

        // The layout is kept in the field so destroyContent can finish it; its lifecycle
        // management is disabled.
        val adLayout = NativeAdLayout(view.context).also {
            this.adLayout = it
            it.disableLifeCycleManagement(true)
        }
        view.attachAdView(adLayout)

        // An existing MediaView in the first child of mediaView is reused; otherwise a new,
        // unattached one is created.
        val mediaView = view.mediaView?.getChildAt(0) as? MediaView?
                ?: MediaView(view.context)

        val clickables = view.clickableViews.toMutableList()
        // mediaView is appended to a copy, so the view's own clickable list is untouched.
        clickables += mediaView

        ad.registerViewForInteraction(
            adLayout,
            mediaView,
            view.iconView,
            clickables
        )

        adLayout.renderNativeAd()
    }

}
