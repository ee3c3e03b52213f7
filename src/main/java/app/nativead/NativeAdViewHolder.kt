/*
 * Each view reference is copied from the builder once, at construction, into read-only properties.
 * The builder starts with every view null, so any view not set stays null in the holder. Changing
 * the builder afterwards leaves an existing holder as it is, and one builder can build several
 * holders.
 */
package app.nativead

import android.view.View
import android.widget.ImageView
import android.widget.TextView

/**
 * The views of one native ad view, as NativeAdViewBinder2 found them; a missing view is null.
 */
class NativeAdViewHolder(builder: Builder) {
    val ageView: TextView? = builder.ageView
    val faviconView: ImageView? = builder.faviconView
    val feedbackView: ImageView? = builder.feedbackView
    val ratingView: View? = builder.ratingView
    val reviewCountView: TextView? = builder.reviewCountView
    val warningView: TextView? = builder.warningView
    val bodyView: TextView? = builder.bodyView
    val callToActionView: TextView? = builder.callToActionView
    val storeView: TextView? = builder.storeView
    val iconView: ImageView? = builder.iconView
    val imageView: ImageView? = builder.imageView
    val priceView: TextView? = builder.priceView
    val advertiserView: TextView? = builder.advertiserView
    val headlineView: TextView? = builder.headlineView

    /**
     * Mutable staging for the fourteen views: set the ones the layout has, then pass the builder
     * to the constructor.
     */
    class Builder {
        var ageView: TextView? = null
        var faviconView: ImageView? = null
        var feedbackView: ImageView? = null
        var ratingView: View? = null
        var reviewCountView: TextView? = null
        var warningView: TextView? = null
        var bodyView: TextView? = null
        var callToActionView: TextView? = null
        var storeView: TextView? = null
        var iconView: ImageView? = null
        var imageView: ImageView? = null
        var priceView: TextView? = null
        var advertiserView: TextView? = null
        var headlineView: TextView? = null
    }
}
