/*
 * Shows the details of one test-suite placement: header texts, an instance list split into
 * non-traditional, waterfall and programmatic sections, a request status area and an auction
 * summary. The placement name and optional ad unit id travel in the fragment arguments.
 * loadArguments resolves them against the placement registry each time it runs, falling back to a
 * dummy placement when the name is not found. onViewCreated builds the views, sends an event, then
 * registers seven EventBus receivers that onDestroyView removes under the same channel numbers.
 * Subclasses add their own listeners through the abstract hooks, and newInstance picks the banner
 * or full-screen subclass from the ad type.
 */
package ads.mediation

import android.app.Fragment
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.Adapter
import android.widget.ListView
import android.widget.TextView
import androidx.activity.c0_2
import androidx.activity.p_2
import com.applovin.exoplayer2.dispatch2.b0_2
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.internal.e_2
import com.fyber.fairbid.sdk.R
import com.fyber.fairbid.sdk.testsuite.bus.EventBus
import receivers.InstanceEventReceiver
import java.util.Locale

abstract class PlacementDetailsFragment2 : Fragment() {

    /**
     * Set by loadArguments; reading either before onViewCreated or reloadData has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var testSuitePlacement: TestSuitePlacement
    lateinit var testSuiteAdUnit: TestSuiteAdUnit

    /**
     * These views and adapters are assigned in onViewCreated, so hideAuctionViews, updateAdapters
     * and scrollToInstance must not run before it.
     */
    private lateinit var instancesListView: ListView
    lateinit var placementRequestStatus: PlacementRequestStatus
    lateinit var auctionNoFillContainer: View
    lateinit var auctionSummary: AuctionSummaryViews

    lateinit var waterfallInstancesListAdapter: NonTraditionalInstancesAdapter
    lateinit var programmaticInstancesAdapter: NonTraditionalInstancesAdapter
    lateinit var nonTraditionalInstancesListAdapter: NonTraditionalInstancesAdapter

    /**
     * Consulted on every onResume and every loadArguments, so changes to the registry show up on
     * reload.
     */
    private val testSuiteRepository = PlacementRegistry.getInstance()

    /**
     * Copies of the current ad unit's three lists, refreshed by loadArguments and pushed to the
     * adapters by updateAdapters; scrollToInstance uses their sizes.
     */
    var waterfallInstances = emptyList<TestSuiteNetworkInstance>()
    var programmaticInstances = emptyList<TestSuiteNetworkInstance>()
    var nonTraditionalInstances = emptyList<TestSuiteNetworkInstance>()

    /**
     * Receivers are kept in fields so that the same instances registered in onViewCreated can be
     * unregistered in onDestroyView.
     */
    private val placementReceiver = StatusMessageHandler(this, 0)

    private val instanceReceiver = InstanceEventReceiver(this, 1)

    private val clickReceiver = b0_2(this, 2)

    private val auctionReceiver = FragmentMessageHandler(this, 1)

    private val adUnitReceiver = WaterfallStateHandler(this)

    private val displayReceiver = NonTraditionalMessageHandler(this)

    private val placementUpdateReceiver = StatusMessageHandler(this, 1)

    abstract fun initViews()

    abstract fun registerListeners()

    abstract fun unregisterListeners()

    /**
     * Defaults to false; subclasses override it.
     */
    open fun hasAuctionSummary(): Boolean {
        return false
    }

    /**
     * Hides the auction and request status views, then reloads the instances
     */
    open fun hideAuctionViews() {
        auctionSummary.container.visibility = View.GONE
        auctionNoFillContainer.visibility = View.GONE
        placementRequestStatus.container.visibility = View.GONE
        // Restores the default text color on all three step labels, in case a step was colored
        // during a previous request.
        val textColor = placementRequestStatus.defaultTextColor
        placementRequestStatus.firstStepText.setTextColor(textColor)
        placementRequestStatus.firstStepResultView.visibility = View.GONE
        placementRequestStatus.firstStepProgressView.visibility = View.GONE
        placementRequestStatus.secondStepText.setTextColor(textColor)
        placementRequestStatus.secondStepResultView.visibility = View.GONE
        placementRequestStatus.secondStepProgressView.visibility = View.GONE
        placementRequestStatus.thirdStepText.setTextColor(textColor)
        placementRequestStatus.thirdStepResultView.visibility = View.GONE
        placementRequestStatus.thirdStepProgressView.visibility = View.GONE
        // Re-reads the arguments and refreshes the adapters so the list shows the current instance
        // data.
        reloadData()
    }

    protected open fun reloadData() {
        loadArguments()
        updateAdapters()
    }

    /**
     * Final, so subclasses cannot add work here; setup happens in onViewCreated.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Each receiver is removed under the channel number it was registered with in
        // onViewCreated; a mismatch would leave it attached after the view is gone.
        EventBus.unregisterReceiver(16, adUnitReceiver)
        EventBus.unregisterReceiver(36, displayReceiver)
        EventBus.unregisterReceiver(17, auctionReceiver)
        EventBus.unregisterReceiver(18, instanceReceiver)
        EventBus.unregisterReceiver(6, placementUpdateReceiver)
        EventBus.unregisterReceiver(19, placementReceiver)
        EventBus.unregisterReceiver(20, clickReceiver)

        unregisterListeners()
    }

    final override fun onResume() {
        super.onResume()
        // If the placement has disappeared from the registry while the fragment was paused, the
        // fragment pops itself off the back stack.
        val placementName = arguments.getString(PLACEMENT_NAME)
        if (testSuiteRepository.findPlacement(placementName) == null) {
            closeFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run first, because the header code below reads testSuitePlacement and
        // testSuiteAdUnit.
        loadArguments()

        view.findViewById<View>(R.id.back).setOnClickListener { closeFragment() }
        view.findViewById<View>(R.id.TestSuite_CloseImageButton)
            .setOnClickListener { closeFragment() }

        val adTypeName = testSuitePlacement.adType.toString().uppercase(Locale.getDefault())
        view.findViewById<TextView>(R.id.placements_header).text = adTypeName
        view.findViewById<TextView>(R.id.placements_header_2).text = testSuitePlacement.name
        view.findViewById<TextView>(R.id.placements_header_3).text =
            getString(R.string.fb_ts_network_placement_details_header_placement_id, testSuitePlacement.idString)
        // The ad unit sub-header is shown only when an ad unit id was passed; otherwise
        // testSuiteAdUnit is just the placement's first ad unit.
        if (arguments.getString(AD_UNIT_ID) != null) {
            view.findViewById<TextView>(R.id.placements_sub_header_2).apply {
                text = testSuiteAdUnit.name
                visibility = View.VISIBLE
            }
        }

        auctionNoFillContainer = view.findViewById(R.id.auction_summary_no_fill_container)
        auctionSummary = AuctionSummaryViews(view)
        placementRequestStatus = PlacementRequestStatus(view)

        instancesListView = view.findViewById(R.id.instances_within_placement_info_list)
        val inflater = LayoutInflater.from(view.context)
        waterfallInstancesListAdapter = NonTraditionalInstancesAdapter(inflater)
        programmaticInstancesAdapter = NonTraditionalInstancesAdapter(inflater)
        nonTraditionalInstancesListAdapter = NonTraditionalInstancesAdapter(inflater)
        // Fills the adapters before their item counts are checked below.
        updateAdapters()

        // Sections are added in the order non-traditional, waterfall, programmatic, and empty ones
        // are left out. scrollToInstance relies on this order. With all three empty, one header
        // with no adapter is shown instead.
        val adapters = mutableListOf<Adapter>()
        if (nonTraditionalInstancesListAdapter.items.isNotEmpty()) {
            val title = activity.getString(R.string.fb_ts_non_traditional_instances_header)
            adapters.add(createSectionHeader(title, nonTraditionalInstancesListAdapter))
        }
        if (waterfallInstancesListAdapter.items.isNotEmpty()) {
            val title = activity.getString(R.string.fb_ts_waterfall_instances_header)
            adapters.add(createSectionHeader(title, waterfallInstancesListAdapter))
        }
        if (programmaticInstancesAdapter.items.isNotEmpty()) {
            val title = activity.getString(R.string.fb_ts_waterfall_bidding_instances_header)
            adapters.add(createSectionHeader(title, programmaticInstancesAdapter))
        }
        if (adapters.isEmpty()) {
            val title = activity.getString(R.string.fb_ts_waterfall_instances_empty_header)
            adapters.add(createSectionHeader(title, null))
        }

        val sectionedAdapter = SectionedAdapter().apply { addAdapters(adapters) }
        instancesListView.adapter = sectionedAdapter

        // Reports an event with this placement's id and ad type
        val reporter = e_2.b.a()
        val placementId = testSuitePlacement.placementId
        val adType = testSuitePlacement.adType
        // The event carries PlacementData that holds only the ad type and placement id and is
        // marked disabled.
        val event = reporter.eventFactory.createEvent(89)
        val placementData = PlacementData(null, null, c0_2.w0(adType), placementId, null, null)
        placementData.enabled = false
        event.placementData = placementData
        EventSending.send(reporter.eventSender, event, event, false)

        // Receivers are registered in onViewCreated and unregistered in onDestroyView, so they
        // follow the view's lifecycle.
        EventBus.registerReceiver(16, adUnitReceiver)
        EventBus.registerReceiver(36, displayReceiver)
        EventBus.registerReceiver(17, auctionReceiver)
        EventBus.registerReceiver(18, instanceReceiver)
        EventBus.registerReceiver(6, placementUpdateReceiver)
        EventBus.registerReceiver(19, placementReceiver)
        EventBus.registerReceiver(20, clickReceiver)

        // Subclass listeners are registered after the base receivers.
        registerListeners()
    }

    fun loadArguments() {
        // A null or unknown name yields the dummy placement, whose single ad unit keeps the lookup
        // below from failing.
        arguments.getString(PLACEMENT_NAME).also { placementName ->
            testSuitePlacement = testSuiteRepository.findPlacement(placementName) ?: dummyPlacement
        }

        // Takes the ad unit whose id matches, otherwise the first one; first() throws
        // NoSuchElementException if the placement has no ad units.
        arguments.getString(AD_UNIT_ID).also { adUnitId ->
            testSuiteAdUnit = testSuitePlacement.adUnits.firstOrNull { it.idString == adUnitId }
                ?: testSuitePlacement.adUnits.first()
        }

        waterfallInstances = testSuiteAdUnit.waterfallInstances
        programmaticInstances = testSuiteAdUnit.programmaticInstances
        nonTraditionalInstances = testSuiteAdUnit.nonTraditionalInstances
    }

    /**
     * Wraps the given adapter, or none for the empty-list header, in a HeaderAdapter whose single
     * non-selectable header row shows the title.
     */
    private fun createSectionHeader(title: String, adapter: NonTraditionalInstancesAdapter?): HeaderAdapter {
        val inflater = LayoutInflater.from(activity)
        val headerInfo = instancesListView.FixedViewInfo()
        headerInfo.data = title
        headerInfo.isSelectable = false
        val headerView = inflater.inflate(
            R.layout.fb_row_section_header,
            instancesListView,
            false
        )
        headerInfo.view = headerView
        (headerView as TextView).text = title

        val headerInfos = ArrayList(setOf(headerInfo))

        return HeaderAdapter(headerInfos, adapter)
    }

    /**
     * Scrolls to the instance row with the same instance id
     */
    fun scrollToInstance(instanceId: String) {
        // headersCount is 1 only when the non-traditional section is present, which matches the
        // section layout built in onViewCreated.
        val headersCount = if (nonTraditionalInstances.isNotEmpty()) 1 else 0

        val nonTraditionalIndex = if (headersCount != 0) {
            testSuiteAdUnit.nonTraditionalInstances.indexOfFirst { it.id == instanceId }
        } else {
            -1
        }
        // A non-traditional match sits one row below its header; for example, index 0 scrolls to
        // position 1.
        val toScrollPosition = if (nonTraditionalIndex >= 0) {
            nonTraditionalIndex + 1
        } else {
            val waterfallIdx = testSuiteAdUnit.waterfallInstances.indexOfFirst { it.id == instanceId }
            if (waterfallIdx >= 0) {
                // Waterfall rows follow their own header plus the non-traditional header and rows
                // when there are any. Example: index 2 with 3 non-traditional instances gives 2 +
                // 1 + 1 + 3 = 7.
                waterfallIdx + 1 + headersCount + nonTraditionalInstances.size
            } else {
                val programmaticIdx = testSuiteAdUnit.programmaticInstances.indexOfFirst { it.id == instanceId }
                if (programmaticIdx >= 0) {
                    // Programmatic rows sit after the non-traditional and waterfall sections (each
                    // with its header when non-empty) and their own header. Example: index 0 with
                    // 3 waterfall instances and no non-traditional section gives 0 + 1 + 0 + 0 + 4 = 5.
                    programmaticIdx + 1 + headersCount + nonTraditionalInstances.size +
                        (if (waterfallInstances.isNotEmpty()) waterfallInstances.size + 1 else 0)
                } else {
                    -1
                }
            }
        }

        // When the id is in none of the three lists, -1 is passed.
        instancesListView.smoothScrollToPosition(toScrollPosition)
    }

    /** Reads the placement and its ad unit's instances again. */
    fun bindPlacementViews() {
        loadArguments()
    }

    /** Drops the placement's cached fill, so the next request asks the networks again. */
    fun clearParentPlacement() {
        e_2.a.n().removeCachedPlacement(testSuitePlacement.placementId, testSuitePlacement.adType)
    }

    /** Shows the winner of the placement's auction in the auction summary. */
    fun updateWinnerInfo(impressionData: com.fyber.fairbid.ads.ImpressionData) {
        // Delegates to WinnerInfoUpdater with this fragment and the impression data.
        WinnerInfoUpdater(this, impressionData).invoke()
    }

    /** Hides the auction summary: the request had no winner. */
    fun clearWinnerInfo() {
        auctionSummary.container.visibility = View.GONE
        auctionNoFillContainer.visibility = View.VISIBLE
    }

    protected fun closeFragment() {
        // Closes the fragment by popping the activity's back stack.
        activity.fragmentManager.popBackStack()
    }

    fun updateAdapters() {
        // Pushes the three cached lists into their adapters; callers run loadArguments first so
        // the lists are current.
        waterfallInstancesListAdapter.setItems(waterfallInstances)
        programmaticInstancesAdapter.setItems(programmaticInstances)
        nonTraditionalInstancesListAdapter.setItems(nonTraditionalInstances)
    }

    companion object Factory {

        /**
         * Bundle keys shared by newInstance and loadArguments.
         */
        private const val PLACEMENT_NAME = "PLACEMENT_NAME"
        private const val AD_UNIT_ID = "AD_UNIT_ID"

        /**
         * Fallback with id -1, an UNKNOWN ad type and one ad unit that has no instances, so
         * loadArguments can finish when the placement is missing. onResume then closes the
         * fragment, because the registry lookup still returns null.
         */
        private val dummyPlacement: TestSuitePlacement = TestSuitePlacement(
            "Dummy placement",
            -1,
            Constants.AdType.UNKNOWN,
            listOf(TestSuiteAdUnit(-1, "Dummy AdUnit", emptyList(), emptyList(), emptyList())),
            false
        )

        /**
         * BANNER placements get the banner subclass plus an IS_MREC flag; every other ad type gets
         * the full-screen subclass. AD_UNIT_ID is stored only when an ad unit is given.
         */
        fun newInstance(placement: TestSuitePlacement, adUnit: TestSuiteAdUnit?): PlacementDetailsFragment2 {
            val placementName = placement.name
            val adUnitId = adUnit?.idString
            val fragment: PlacementDetailsFragment2
            if (placement.adType == Constants.AdType.BANNER) {
                fragment = BannerPlacementDetailsFragment()
                val bundle = p_2.g(PLACEMENT_NAME, placementName)
                if (adUnitId != null) {
                    bundle.putString(AD_UNIT_ID, adUnitId)
                }
                bundle.putBoolean("IS_MREC", placement.isMrec)
                fragment.arguments = bundle
            } else {
                fragment = FullScreenPlacementDetailsFragment()
                val bundle = p_2.g(PLACEMENT_NAME, placementName)
                if (adUnitId != null) {
                    bundle.putString(AD_UNIT_ID, adUnitId)
                }
                fragment.arguments = bundle
            }
            return fragment
        }

        /**
         * Returns a new list and leaves the input unchanged. Only instances that match both id and
         * network name get the new status, and the price changes only when one is given. For
         * example, with newStatus 2 and price null, a match keeps its old price. All other
         * instances are copied as they are.
         */
        fun updateInstanceStatuses(
            instances: List<TestSuiteNetworkInstance>,
            network: String,
            id: String,
            newStatus: Int,
            price: Double?
        ): List<TestSuiteNetworkInstance> {
            return instances.map {
                if (it.id == id && it.networkName == network) {
                    if (price != null) {
                        it.copy(
                            requestStatus = newStatus,
                            price = price
                        )
                    } else {
                        it.copy(
                            requestStatus = newStatus
                        )
                    }
                } else {
                    it.copy()
                }
            }
        }

        /**
         * Creates a new main-looper Handler on each call, so the block runs on the main thread 500
         * ms later, whatever thread calls this.
         */
        fun runDelayed(block: () -> Unit) {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(block, 500)
        }
    }
}
