/*
 * Wraps one Mintegral Campaign as NativeAdData. The constructor copies text, rating, images and
 * video and store hints onto the base fields. The instance then supplies the AdChoices and media
 * views, registers clicks and finally tears down. bindView registers the host's clickable views
 * with the handler and keeps a copy, so destroyContent can unregister the same list before
 * releasing the handler and media view. Once destroyContent nulls campaign and bidHandler,
 * createAdView and createImageView return null and bindView throws.
 */
package com.velvovik.adapters.mintegral

import android.content.Context
import android.net.Uri
import android.view.View

import com.velvovik.mediation.NativeAdData
import com.velvovik.sdk.nativead.NativeAdView2
import com.mbridge.msdk.foundation.entity.CampaignEx
import com.mbridge.msdk.nativex.view.MBMediaView
import com.mbridge.msdk.out.Campaign
import com.mbridge.msdk.out.MBBidNativeHandler
import com.mbridge.msdk.out.OnMBMediaViewListener
import com.mbridge.msdk.widget.MBAdChoice

internal class MintegralNativeAdData(
    ad: Campaign,
    private var bidHandler: MBBidNativeHandler?,
    mediaViewListener: MintegralNativeAd
) : NativeAdData() {

    /**
     * The listener is held only as OnMBMediaViewListener and is attached to the media view when
     * that view is created.
     */
    private val mediaViewListener: OnMBMediaViewListener = mediaViewListener
    private var mediaView: MBMediaView? = null
    private var clickableViews: ArrayList<View>? = null
    private var campaign: Campaign? = ad

    init {
        title = ad.appName
        body = ad.appDesc
        advertiser = ad.adCall
        rating = ad.rating
        setDownloads(ad.numberRating)
        price = null
        icon = ad.iconDrawable
        // The icon URI uses isValidText, which rejects null, blank and the literal text "null".
        // The main image below only requires a non-null, non-empty URL.
        if (isValidText(ad.iconUrl)) {
            iconUri = Uri.parse(ad.iconUrl)
        }
        mainImage = ad.bigDrawable
        if (!ad.imageUrl.isNullOrEmpty()) {
            mainImageUri = Uri.parse(ad.imageUrl)
        }
        // A CampaignEx counts as video only if its encoded video URL passes isValidText. Any other
        // Campaign is assumed to have video.
        hasVideo = if (ad is CampaignEx) {
            isValidText(ad.videoUrlEncode)
        } else true
        // store is set only when the campaign has a package name; otherwise it keeps the base
        // value.
        if (!ad.packageName.isNullOrEmpty()) {
            store = "Google Play"
        }
        iconSize = 0
    }

    override fun createAdView(context: Context): View? {
        return campaign?.let {
            MBAdChoice(context).apply {
                setCampaign(it)
            }
        }
    }

    override fun createImageView(context: Context): View? {
        val campaign = campaign
        // The media view is created once and reused. Later calls return the same instance even if
        // they pass a different context.
        if (mediaView == null && campaign != null) {
            mediaView = MBMediaView(context).apply {
                setVideoSoundOnOff(false)
                setNativeAd(campaign)
                setOnMediaViewListener(mediaViewListener)
            }
        }
        return mediaView
    }

    override fun destroyContent() {
        bidHandler?.let {
            val clickableViews = clickableViews
            val campaign = campaign
            // Unregistering happens only if bindView has stored clickable views.
            if (clickableViews != null && campaign != null) {
                it.unregisterView(null, clickableViews, campaign)
            }
            // The handler is released and its listener cleared even when the ad was never bound.
            it.bidRelease()
            it.setAdListener(null)
        }
        bidHandler = null

        // All references are nulled, so a second destroyContent call does nothing.
        mediaView?.destory()
        mediaView = null
        clickableViews = null
        campaign = null
    }

    override fun bindView(view: NativeAdView2) {
        val campaign = campaign
        val handler = bidHandler
        if (campaign == null || handler == null) {
            throw UnsupportedOperationException("The ad may have already been destroyed")
        }
        // A copy of the view's clickable list is kept, so destroyContent unregisters exactly the
        // views that were registered here.
        clickableViews = ArrayList(view.clickableViews)
        handler.registerView(view, clickableViews, campaign)
    }

    companion object {
        @JvmStatic
        fun isValidText(text: String?): Boolean {
            return text != null && text.trim().isNotEmpty() && text != "null"
        }
    }
}
