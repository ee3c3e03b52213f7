/*
 * Adapts a Pangle native ad to the mediation layer's native ad model. The constructor copies text,
 * icon and media type from the ad's data. The create methods hand out the SDK's logo and media
 * views. bindView registers the rendered view for clicks, with the owning PangleNative as
 * listener. destroyContent drops the ad, after which bindView throws.
 */
package com.velvovik.adapters.pangle

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdData
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import com.velvovik.mediation.NativeAdData
import com.velvovik.sdk.nativead.NativeAdView2
import kotlin.math.roundToInt

internal class PangleNativeAdData : NativeAdData {
    var nativeAd: PAGNativeAd? = null
        private set

    private val listener: PAGNativeAdInteractionListener

    constructor(
        nativeAd: PAGNativeAd,
        listener: PangleNative
    ) : super() {
        this.nativeAd = nativeAd
        this.listener = listener

        val ad = nativeAd.getNativeAdData()
        title = ad.title
        body = ad.description
        // The button text is stored as the call-to-action field.
        callToAction = ad.buttonText
        // A missing icon or image URL leaves iconUri null.
        iconUri = ad.icon?.imageUrl?.let { Uri.parse(it) }
        adLabel = null
        // Only the video media type sets hasVideo.
        hasVideo = ad.mediaType == PAGNativeAdData.PAGNativeMediaType.PAGNativeMediaTypeVideo

        iconSize = 0
        ad.mediaView
    }

    override fun createAdView(context: Context): View? {
        val dataAd = nativeAd?.getNativeAdData() ?: return null
        val view = dataAd.adLogoView ?: return null
        // The logo is sized to 25 by 15 dp; at density 2.75 that is 69 by 41 pixels after
        // rounding.
        val density = context.resources.displayMetrics.density
        val params = FrameLayout.LayoutParams(
            (25 * density).roundToInt(),
            (15 * density).roundToInt()
        )
        view.layoutParams = params
        return view
    }

    override fun createImageView(context: Context): View? {
        return nativeAd?.getNativeAdData()?.mediaView
    }

    override fun destroyContent() {
        nativeAd = null
    }

    override fun bindView(view: NativeAdView2) {
        val nativeAd = nativeAd
            ?: throw UnsupportedOperationException("The ad may have already been destroyed")

        val clickableViews = view.clickableViews.toMutableList()

        // The first child of the media view is also made clickable.
        view.mediaView?.getChildAt(0)?.let {
            clickableViews.add(it)
        }

        val creativeViews: java.util.ArrayList<View> = java.util.ArrayList()
        // The call-to-action view is registered as the only creative view.
        view.callToActionView?.let {
            creativeViews.add(it)
        }

        nativeAd.registerViewForInteraction(view, clickableViews, creativeViews, null, listener)
    }

}
