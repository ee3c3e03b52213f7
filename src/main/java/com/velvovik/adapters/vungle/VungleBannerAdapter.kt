/*
 * Loads and shows a Vungle banner while allowing one live banner per placement, tracked in
 * activeBanners. onRequestMainThread refuses with code 8 while a registered banner for the
 * placement has not completed its impression. onAdLoad repeats that check, destroys the finished
 * previous banner, fetches the new VungleBanner and registers itself. The banner is only added to
 * bannerContainer and rendered in resume, and bannerLoaded makes that happen once per load.
 * Teardown clears the registry entry only while it still points at this adapter.
 */
package com.velvovik.adapters.vungle

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.velvovik.mediation.BannerAgent
import com.vungle.warren.AdConfig
import com.vungle.warren.BannerAdConfig
import com.vungle.warren.Banners
import com.vungle.warren.LoadAdCallback
import com.vungle.warren.PlayAdCallback
import com.vungle.warren.VungleBanner
import com.vungle.warren.error.VungleException
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

internal class VungleBannerAdapter(placement: String, private val adMarketId: String?)
    : BannerAgent(placement), LoadAdCallback, PlayAdCallback {

    private var bannerContainer: FrameLayout? = null
    private var vungleBanner: VungleBanner? = null
    /**
     * True from a successful fetch until the first resume attaches the banner. Error paths set it
     * false, so a failed load is never rendered.
     */
    private var bannerLoaded = false
    /**
     * Read by other adapters on the same placement through activeBanners to decide whether their
     * banner may replace this one.
     */
    private val impressionCompleted = AtomicBoolean(false)

    override fun disposeAd() {
        super.disposeAd()
        destroyMainThread(vungleBanner)
        vungleBanner = null
    }

    override fun getView(): View? {
        return bannerContainer
    }

    override fun impressionComplete() {
        impressionCompleted.set(true)
    }

    override fun isAdCached(): Boolean {
        // Cached only while the base agent reports cached and a VungleBanner is held.
        return super.isAdCached() && vungleBanner != null
    }

    override fun onAdClick(id: String?) {
        if (id == placementId) {
            onAdClicked()
        }
    }

    override fun onAdEnd(id: String?) {}

    override fun onAdEnd(id: String?, completed: Boolean, isCTAClicked: Boolean) {}

    override fun onAdLeftApplication(id: String?) {
    }

    override fun onAdLoad(id: String?) {
        // Load callbacks for other placements are logged and ignored.
        if (id != placementId) {
            warning("Loaded wrong Ad format placement: $id")
            return
        }

        // Destroy last not finished banner
        val exists = activeBanners[placementId]?.get()
        if (exists != null) {
            // The previous banner is still mid-impression, so this load is reported as code 8 and
            // no new banner is fetched.
            if (!exists.impressionCompleted.get()) {
                reportLoadError(VungleException(8))
                return
            }
            val instance: VungleBanner? = exists.vungleBanner
            if (instance != null) {
                // The finished previous banner is destroyed and its slot cleared before the new
                // one is taken.
                instance.destroyAd()
            } else {
                warning("Banner is presented but instance is null")
            }
            activeBanners[placementId] = null
        }

        bannerLoaded = true
        var banner: VungleBanner? = null
        try {
            val size = when (sizeId) {
                1 -> AdConfig.AdSize.BANNER_LEADERBOARD
                2 -> AdConfig.AdSize.VUNGLE_MREC
                else -> AdConfig.AdSize.BANNER
            }
            banner = Banners.getBanner(
                placementId, adMarketId,
                BannerAdConfig(size),
                this
            )
        } catch (error: VungleException) {
            // onError clears bannerLoaded, and the Throwable branch clears it directly, so the
            // check below skips registration.
            onError(placementId, error)
        } catch (error: Throwable) {
            bannerLoaded = false
            onAdFailedToLoad(error.toString(), 0)
        }

        // Registration happens only if the fetch returned a banner and no error path cleared
        // bannerLoaded.
        if (banner != null && bannerLoaded) {
            vungleBanner = banner
            banner.disableLifeCycleManagement(true)
            activeBanners[placementId] = WeakReference(this)
            // Resetting the flag makes other adapters treat this banner as unfinished until
            // impressionComplete fires.
            impressionCompleted.set(false)
            // getView returns this container, which stays empty until resume adds the banner.
            bannerContainer = FrameLayout(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            onAdLoaded()
        }
    }

    override fun onAdRewarded(id: String?) {}

    override fun onAdStart(id: String?) {}

    override fun onAdViewed(id: String?) {
    }

    override fun onDestroyMainThread(target: Any) {
        val exists = activeBanners[placementId]?.get()
        // Only the adapter the registry points at clears the entry and destroys the banner; any
        // adapter empties and drops its own container.
        if (exists == this) {
            activeBanners[placementId] = null
            if (target is VungleBanner) {
                target.destroyAd()
            }
        }
        bannerContainer?.apply {
            removeAllViews()
        }
        bannerContainer = null
    }

    override fun onError(id: String?, e: VungleException?) {
        // Errors for other placements are ignored.
        if (id != placementId) return
        bannerLoaded = false
        reportLoadError(e)
    }

    override fun onRequestMainThread() {
        val exists = activeBanners[placementId]?.get()
        // Same guard as in onAdLoad, applied before any load starts.
        if (exists != null && !exists.impressionCompleted.get()) {
            reportLoadError(VungleException(8))
            return
        }

        val size = when (sizeId) {
            1 -> AdConfig.AdSize.BANNER_LEADERBOARD
            2 -> AdConfig.AdSize.VUNGLE_MREC
            else -> AdConfig.AdSize.BANNER
        }
        Banners.loadBanner(
            placementId, adMarketId,
            BannerAdConfig(size),
            this
        )
    }

    override fun resume() {
        super.resume()
        // Added Vungle banner to view after activity is resumed.
        val bannerView = vungleBanner
        if (bannerView != null && bannerLoaded) {
            this.bannerContainer!!.apply {
                bannerView.setAdVisibility(true)
                addView(bannerView)
                bannerView.renderAd()
                // Clearing the flag after rendering keeps a later resume from adding the same view
                // a second time.
                bannerLoaded = false
            }
        }
    }

}
