/*
 * Shows a banner placement's details screen and drives its banner: onViewCreated binds the views
 * and buttons, the show click goes to a shared click handler, and each destroy path clears the
 * placeholder, destroys the banner and resets the screen through hideAuctionViews. A show listener
 * for this fragment sits in a shared slot between registerListeners and unregisterListeners. The
 * view fields are lateinit and set only in onViewCreated, so hasAuctionSummary, destroyBanner and
 * hideAuctionViews throw if they are reached before it.
 */
package ads.mediation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.fyber.fairbid.ads.Banner
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.sdk.R

internal class BannerPlacementDetailsFragment : PlacementDetailsFragment2() {
    /**
     * Obtained once, when the fragment is constructed; destroyBanner asks it to destroy the
     * placement's banner by placement id.
     */
    val bannerController = com.fyber.fairbid.internal.e_2.a.d()
    lateinit var showPlacementButton: View
    lateinit var destroyPlacementButton: View
    lateinit var progressSpinnerPlacementShow: View
    /**
     * Only its visibility is read here: hasAuctionSummary treats VISIBLE as a banner to tear down,
     * and hideAuctionViews sets it GONE.
     */
    lateinit var mrecOverlay: View
    private lateinit var destroyMrecBannerButton: Button
    lateinit var mrecPlaceholder: ViewGroup
    lateinit var bannerSpacePlaceHolderView: View

    /**
     * Returns true only when it acted. For example, with the overlay VISIBLE it sets the overlay
     * GONE, runs destroyBanner and returns true. With the overlay hidden it changes nothing and
     * returns false.
     */
    override fun hasAuctionSummary(): Boolean {
        return if (mrecOverlay.visibility == View.VISIBLE) {
            mrecOverlay.visibility = View.GONE
            destroyBanner()
            true
        } else {
            false
        }
    }

    /**
     * Handles only BANNER placements; any other ad type throws RuntimeException. The steps run in
     * order: destroy the banner, send an event marking the placement disabled, then clear the
     * placeholder and reset the views.
     */
    fun destroyBanner() {
        when (testSuitePlacement.adType) {
            Constants.AdType.BANNER -> {
                // Destroys the banner before the event is built.
                bannerController.destroyBanner(testSuitePlacement.placementId)
                // Build the placement event and send it
                val eventsTracker = com.fyber.fairbid.internal.e_2.b.a()
                val placementId = testSuitePlacement.placementId
                val adType = testSuitePlacement.adType
                val event = eventsTracker.eventFactory.createEvent(92)
                // The placement data carries only the mapped ad type and the placement id; every
                // other field is null.
                val placementInfo = PlacementData(
                    null,
                    null,
                    androidx.activity.c0_2.w0(adType),
                    placementId,
                    null,
                    null
                )
                placementInfo.enabled = false
                event.placementData = placementInfo
                EventSending.send(eventsTracker.eventSender, event, event, false)
                // Drops any ad views still attached before the buttons are reset.
                mrecPlaceholder.removeAllViews()
                hideAuctionViews()
            }
            else -> {
                throw RuntimeException("Unsupported ad type ${testSuitePlacement.adType} trying to destroyed in incompatible Fragment")
            }
        }
    }

    /**
     * Sets the idle state: the spinner, overlay and banner space are hidden, destroy is disabled
     * and show is enabled, each with its matching background. Every destroy path ends here, and so
     * does onViewCreated.
     */
    override fun hideAuctionViews() {
        super.hideAuctionViews()
        progressSpinnerPlacementShow.visibility = View.GONE
        mrecOverlay.visibility = View.GONE
        bannerSpacePlaceHolderView.visibility = View.GONE
        destroyPlacementButton.isEnabled = false
        destroyPlacementButton.setBackgroundResource(R.drawable.fb_ts_button_background_disabled)
        showPlacementButton.isEnabled = true
        showPlacementButton.setBackgroundResource(R.drawable.fb_ts_button_background_default)
    }

    /**
     * Views are bound in onViewCreated, not here.
     */
    override fun initViews() {
    }

    /**
     * Puts this fragment's show listener into a shared slot; unregisterListeners writes null to
     * the same slot, so the slot holds at most one listener.
     */
    override fun registerListeners() {
        com.fyber.fairbid.internal.e_2.a.j().f.set(BannerShowListener(this))
    }

    override fun unregisterListeners() {
        com.fyber.fairbid.internal.e_2.a.j().f.set(null)
    }

    /**
     * Closes the screen when the registry no longer finds a placement under the PLACEMENT_NAME
     * argument, after arguments and adapters are reloaded.
     */
    override fun reloadData() {
        loadArguments()
        updateAdapters()
        if (PlacementRegistry.getInstance().findPlacement(arguments.getString("PLACEMENT_NAME")) == null) {
            closeFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fb_fragment_banner_placement_details, container, false)
        return view
    }

    /**
     * Destroys the banner by its id string whenever the view goes away, so it is not left behind
     * after the screen is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        Banner.destroy(testSuitePlacement.idString)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showPlacementButton = view.findViewById(R.id.show_button)
        destroyPlacementButton = view.findViewById(R.id.destroy_button)
        progressSpinnerPlacementShow = view.findViewById(R.id.instance_status)
        mrecOverlay = view.findViewById(R.id.fb_mrec_overlay)
        destroyMrecBannerButton = view.findViewById(R.id.fb_mrec_banner_destroy_button)
        mrecPlaceholder = view.findViewById(R.id.fb_mrec_placeholder)
        bannerSpacePlaceHolderView = view.findViewById(R.id.fb_banner_placeholder)

        showPlacementButton.setOnClickListener(com.velvovik.adapters.mytarget.ClickActionListener(this, 3))
        // Both destroy buttons act alike: they clear the placeholder, destroy the banner by id
        // string and reset the views. Unlike destroyBanner, they send no event.
        destroyPlacementButton.setOnClickListener {
            mrecPlaceholder.removeAllViews()
            Banner.destroy(testSuitePlacement.idString)
            hideAuctionViews()
        }
        destroyMrecBannerButton.setOnClickListener {
            mrecPlaceholder.removeAllViews()
            Banner.destroy(testSuitePlacement.idString)
            hideAuctionViews()
        }

        // Starts the screen idle right after binding, with show enabled and destroy disabled.
        hideAuctionViews()
    }

    companion object Commons {
        const val DEFAULT_STATE = 0
    }
}
