/*
 * Collects the child views of a Google native ad view into a NativeAdViewHolder. Standard slots
 * such as headline, body and icon come from the NativeAdView getters. Age, favicon, feedback,
 * rating, review count and warning are looked up by name through an AssetReader built from the
 * constructor's Bundle. Each view is narrowed to a TextView or ImageView through ViewCaster before
 * it is set on a NativeAdViewHolder.Builder.
 */
package app.nativead

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import assets.AssetReader
import com.google.android.gms.ads.nativead.NativeAdView
import com.yandex.mobile.ads.nativeads.Rating
import util.ViewCaster

class NativeAdViewBinder2(extras: Bundle) {
    /**
     * Built once per binder, so every bind call reads the same extras.
     */
    val assetHelper = AssetReader(extras)

    fun bind(nativeAdView: NativeAdView): NativeAdViewHolder {
        val bodyView: TextView? = ViewCaster.cast(nativeAdView.bodyView, TextView::class.java)
        val ctaView: TextView? = ViewCaster.cast(nativeAdView.callToActionView, TextView::class.java)
        val storeView: TextView? = ViewCaster.cast(nativeAdView.storeView, TextView::class.java)
        val iconView: ImageView? = ViewCaster.cast(nativeAdView.iconView, ImageView::class.java)
        val imageView: ImageView? = ViewCaster.cast(nativeAdView.imageView, ImageView::class.java)
        val priceView: TextView? = ViewCaster.cast(nativeAdView.priceView, TextView::class.java)
        val advertiserView: TextView? = ViewCaster.cast(nativeAdView.advertiserView, TextView::class.java)
        val titleView: TextView? = ViewCaster.cast(nativeAdView.headlineView, TextView::class.java)

        // These hold the looked-up views, not keys, and each is cast to its widget type further
        // down.
        val ageKey = assetHelper.getView(nativeAdView, "age")
        val faviconKey = assetHelper.getView(nativeAdView, "favicon")
        val feedbackKey = assetHelper.getView(nativeAdView, "feedback")
        val reviewKey = assetHelper.getView(nativeAdView, "review_count")
        val warningKey = assetHelper.getView(nativeAdView, "warning")

        val builder = NativeAdViewHolder.Builder()


        builder.ageView = ViewCaster.cast(ageKey, TextView::class.java)
        builder.faviconView = ViewCaster.cast(faviconKey, ImageView::class.java)
        builder.feedbackView = ViewCaster.cast(feedbackKey, ImageView::class.java)
        // A failing rating lookup leaves the rating view unset
        builder.ratingView =
            try {
                (assetHelper.getView(
                    nativeAdView,
                    "rating"
                ) as? Rating) as? View
            } catch (e: java.lang.Exception) {
                // Only an exception from the lookup reaches here, because a result that is not
                // both a Rating and a View already becomes null through the safe casts.
                null
            }
        builder.reviewCountView = ViewCaster.cast(reviewKey, TextView::class.java)
        builder.warningView = ViewCaster.cast(warningKey, TextView::class.java)

        builder.bodyView = bodyView
        builder.callToActionView = ctaView
        builder.storeView = storeView
        builder.iconView = iconView
        builder.imageView = imageView
        builder.priceView = priceView
        builder.advertiserView = advertiserView
        builder.headlineView = titleView

        // The holder is built only after every slot on the builder has been assigned, nulls
        // included.
        return NativeAdViewHolder(builder)
    }
}
