/*
 * Shows a test-suite screen for one mediation network as a single list made of sections:
 * integration status checks, an optional test-mode selector and up to three placement lists.
 * onViewCreated reuses or creates a per-network NetworkStatusModel kept in the shared
 * NetworkStatusModel.instances map under the network name, subscribes the model's handler to bus
 * codes 33, 34 and 35, and wraps each list adapter in a HeaderAdapter before joining them in a
 * SectionedAdapter. updateAdapters refills the placement lists from the model and rebuilds the
 * sectioned adapter with only the non-empty sections. onStart and onStop subscribe and unsubscribe
 * eventReceiver for codes 9, 10 and 11. onDestroyView always detaches the observers, but only
 * deactivates presenters, drops the cached model and unregisters its subscriptions when the
 * fragment is being removed or the activity is finishing.
 */
package ads.mediation

import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Adapter
import android.widget.ListView
import android.widget.TextView
import androidx.activity.DelayedLoadTask
import com.applovin.exoplayer2.dispatch2.MessageHandler
import com.fyber.fairbid.common.concurrency.SettableFuture as AbstractFuture
import com.fyber.fairbid.internal.ApplicationDependencies
import com.fyber.fairbid.mediation.Network
import com.fyber.fairbid.mediation.abstr.AdapterException
import com.fyber.fairbid.mediation.abstr.NetworkAdapter
import com.fyber.fairbid.mediation.adapter.AdapterPool
import com.fyber.fairbid.sdk.R
import com.fyber.fairbid.sdk.testsuite.bus.EventBus
import tasks.ShowBannerTask
import java.util.Collections

/**
 * The lateinit adapter and section fields are assigned only in onViewCreated, so updateAdapters
 * and onDestroyView must not run before it; testModeSection is assigned only when testModeAdapter
 * is non-null.
 */
class NetworkStatusFragment : Fragment() {
    /**
     * Subscribed to the event bus for codes 9, 10 and 11 only between onStart and onStop.
     */
    val eventReceiver = MessageHandler(this, 4)

    /**
     * Attached to the model's configObservable near the end of onViewCreated and detached in
     * onDestroyView.
     */
    val testModeObserver = TestModeObserver(this)

    /**
     * Attached to the model itself near the end of onViewCreated and detached in onDestroyView.
     */
    val networkObserver = NetworkStatusObserver(this)


    /**
     * Holds the rows from buildStatusItems; statusSection puts them under the status header and is
     * the first section in every adapter set on the list.
     */
    lateinit var statusAdapter: StatusInfoAdapter
    lateinit var statusSection: HeaderAdapter

    /**
     * Filled from model.bannerAds in updateAdapters; its section is shown only when that list is
     * non-empty.
     */
    lateinit var instancesAdapter: PlacementListAdapter
    lateinit var instancesSection: HeaderAdapter

    /**
     * Filled from model.interstitialAds in updateAdapters; shown only when that list is non-empty.
     */
    lateinit var biddingAdapter: PlacementListAdapter
    lateinit var biddingSection: HeaderAdapter

    /**
     * Filled from model.rewardedAds in updateAdapters; shown only when that list is non-empty.
     */
    lateinit var customAdapter: PlacementListAdapter
    lateinit var customSection: HeaderAdapter

    /**
     * Non-null only when networkInfo.cacheable was true in onViewCreated; updateAdapters reads
     * this to decide whether testModeSection is added.
     */
    var testModeAdapter: TestModeRowAdapter? = null
    lateinit var testModeSection: HeaderAdapter

    lateinit var listView: ListView

    /**
     * Replaced with a new instance by each updateAdapters call rather than changed in place.
     */
    lateinit var sectionedAdapter: SectionedAdapter
    /**
     * The same object stored in NetworkStatusModel.instances; set in onViewCreated and cleared
     * during full cleanup in onDestroyView, after which the !! reads in this class would throw.
     */
    var networkStatusModel: NetworkStatusModel? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?
    ): View = inflater.inflate(R.layout.fb_fragment_network_status, container, false)

    /**
     * Observers are detached on every view teardown, while the model and its bus subscriptions
     * survive a plain view recreation so the next onViewCreated can pick them up from the shared
     * map.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        networkStatusModel!!.deleteObserver(networkObserver)
        networkStatusModel!!.configObservable.deleteObserver(testModeObserver)
        // Full cleanup runs only when the fragment itself is leaving or the activity is finishing;
        // otherwise the cached model keeps receiving events.
        if (isRemoving || activity.isFinishing) {
            // Calls setActive(false) on each AdPresenter view model in all three placement lists;
            // other view model types are skipped.
            for (`object` in instancesAdapter.viewModels.values) {
                if (`object` is AdPresenter) {
                    `object`.controller.setActive(false)
                }
            }
            for (`object` in biddingAdapter.viewModels.values) {
                if (`object` is AdPresenter) {
                    `object`.controller.setActive(false)
                }
            }
            for (`object` in customAdapter.viewModels.values) {
                if (`object` is AdPresenter) {
                    `object`.controller.setActive(false)
                }
            }
            val model = networkStatusModel!!
            // Removing the entry makes the next onViewCreated for this network build a fresh
            // model.
            NetworkStatusModel.instances.remove(model.placementId)
            val handler = model.handler
            // Mirrors the three registerReceiver calls made when the model was first created in
            // onViewCreated.
            EventBus.unregisterReceiver(33, handler)
            EventBus.unregisterReceiver(34, handler)
            EventBus.unregisterReceiver(35, handler)
            EventBus.unregisterReceiver(8, model.configObservable.messageCallback)
            val placementManager = model.placementManager
            val applicationDependencies = ApplicationDependencies.instance
            // The placements listener is removed only when the application context from the
            // components reference is non-null.
            if (ApplicationDependencies.components.contextReference().applicationContext != null) {
                applicationDependencies.placementsHandler().removePlacementsListener(placementManager.placementsListener)
            }
            networkStatusModel = null
        }
    }

    /**
     * Ties the receiver subscriptions to the started state, so codes 9 to 11 are not delivered to
     * eventReceiver while the fragment is stopped.
     */
    override fun onStart() {
        super.onStart()
        EventBus.registerReceiver(9, eventReceiver)
        EventBus.registerReceiver(10, eventReceiver)
        EventBus.registerReceiver(11, eventReceiver)
    }

    /**
     * Unsubscribes before calling super.onStop, the reverse of the order used in onStart.
     */
    override fun onStop() {
        EventBus.unregisterReceiver(9, eventReceiver)
        EventBus.unregisterReceiver(10, eventReceiver)
        EventBus.unregisterReceiver(11, eventReceiver)
        super.onStop()
    }

    /**
     * Builds the whole screen; listView is assigned before any createHeaderRow call because that
     * method inflates header views against it.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        view.findViewById<View>(R.id.TestSuite_Network_BackImageButton)
            .setOnClickListener(ViewClickHandler(this, 3))
        view.findViewById<View>(R.id.TestSuite_Network_CloseImageButton)
            .setOnClickListener(BackClickListener(this, 4))
        listView =
            view
                .findViewById(R.id.TestSuite_Network_StatusInfoList)
        val arguments =
            arguments
        // NETWORK_NAME is both the key into the shared model map and the name used for every
        // networkStatuses lookup in this method.
        val networkName =
            arguments.getString("NETWORK_NAME")
        val statusMap = NetworkStatusModel.instances
        // A model left by an earlier view of the same network is reused, so its placement manager,
        // config observable and subscriptions carry over.
        var adListStatus: NetworkStatusModel? = statusMap[networkName] as NetworkStatusModel?
        if (adListStatus == null) {
            adListStatus =
                NetworkStatusModel()
            val applicationDependencies = ApplicationDependencies.instance
            val networkStatus = applicationDependencies.networkStatuses().forName(networkName)
            // An unknown network name makes requireNotNull throw IllegalArgumentException with
            // this message, aborting view creation; the same happens below when no adapter is
            // found.
            requireNotNull(networkStatus) { "Unable to obtain network status for $networkName" }
            val pool: AdapterPool = applicationDependencies.adapterPool()
            val network: Network = networkStatus.network
            val adapter: NetworkAdapter? =
                pool.getAdapter(network.canonicalName, false)
            requireNotNull(adapter) { "Unable to get an adapter for " + network.canonicalName }
            val configReader = ApplicationDependencies.components.configurationReader()
            // The placement manager is set before ConfigObservable is built, because
            // ConfigObservable takes it as a constructor argument.
            adListStatus.placementManager =
                PlacementManager(
                    adapter,
                    configReader.sdkConfiguration
                )
            adListStatus.placementId = networkName
            adListStatus.configObservable =
                ConfigObservable(
                    adListStatus.placementManager,
                    applicationDependencies.networkStatuses().forName(networkName)
                )
            // The handler is subscribed only when the model is first created and stays subscribed
            // until full cleanup in onDestroyView.
            val handler = adListStatus.handler
            EventBus.registerReceiver(33, handler)
            EventBus.registerReceiver(34, handler)
            EventBus.registerReceiver(35, handler)
            // Caching the model lets later views of this network reuse it instead of creating a
            // second one.
            statusMap[networkName] = adListStatus
        }
        networkStatusModel = adListStatus
        val inflater = LayoutInflater.from(view.context)
        val statusHeader =
            createHeaderRow(
                inflater,
                "Status",
                R.layout.fb_row_section_header,
                getString(R.string.fb_ts_network_integration_status_header)
            )
        val statusHeaders = ArrayList<ListView.FixedViewInfo>(1)
        statusHeaders.add(statusHeader)
        val networkInfo =
            ApplicationDependencies.instance.networkStatuses().forName(
                arguments.getString("NETWORK_NAME")
            )
        (view.findViewById<View>(R.id.TestSuite_Network_TitleLabel) as TextView).text =
            networkInfo.adUnitId
        // Rows come back in a fixed order: integration, SDK, credentials, activities, permissions,
        // adapter start; the credentials and adapter-start rows are omitted for a closed request.
        val statusItems = buildStatusItems(networkInfo)
        // stays true only while no status item reports a failure
        var noFailures = true
        // Stops at the first item whose quality is 3; for qualities 1, 1, 3, 1 it clears
        // noFailures at the third item and never reads the fourth.
        val it = statusItems.iterator()
        while (true) {
            if (!it.hasNext()) break
            if ((it.next() as SlotConfig).quality == 3) {
                noFailures = false
                break
            }
        }
        statusAdapter =
            StatusInfoAdapter(
                inflater,
                statusItems
            )
        statusSection =
            HeaderAdapter(
                statusHeaders,
                statusAdapter
            )
        // The test-mode section exists only for cacheable networks, and only then does
        // testModeAdapter become non-null.
        if (networkInfo.cacheable) {
            val
                configObservable: ConfigObservable =
                adListStatus!!.configObservable
            val rowAdapter =
                TestModeRowAdapter(inflater, DelayedLoadTask(configObservable, 9), configObservable.sourceAvailable)
            testModeAdapter = rowAdapter
            val testModeList = ArrayList<ListView.FixedViewInfo>(
                1
            )
            testModeList
                .add(
                    createHeaderRow(
                        inflater,
                        "Test Mode",
                        R.layout.fb_row_section_header,
                        getString(R.string.fb_ts_network_test_mode_header)
                    )
                )
            testModeSection =
                HeaderAdapter(
                    testModeList,
                    rowAdapter
                )
        }
        instancesAdapter =
            PlacementListAdapter(inflater)
        // Action controls on the instance rows show only when no status row failed the quality
        // check.
        instancesAdapter.actionsVisible = noFailures
        instancesAdapter.notifyDataSetChanged()
        val instancesInflater = LayoutInflater.from(activity)
        val timeout = networkInfo.timeoutMs
        val instanceList = java.util.ArrayList<ListView.FixedViewInfo>(1)
        instanceList.add(
            createHeaderRow(
                instancesInflater,
                "Network Instances",
                R.layout.fb_row_section_header,
                getString(R.string.fb_ts_network_mediation_placements_header, getString(timeout))
            )
        )
        instancesSection =
            HeaderAdapter(
                instanceList,
                instancesAdapter
            )
        biddingAdapter =
            PlacementListAdapter(inflater)
        // Bidding actions additionally require networkInfo.paused; when paused is false the
        // section also gets a bidding-not-supported footer.
        biddingAdapter.actionsVisible = noFailures && networkInfo.paused
        biddingAdapter.notifyDataSetChanged()
        val biddingInflater = LayoutInflater.from(activity)
        val biddingList = java.util.ArrayList<ListView.FixedViewInfo>(1)
        biddingList.add(
            createHeaderRow(
                biddingInflater,
                "Programmatic Network Instances",
                R.layout.fb_row_section_header,
                getString(R.string.fb_ts_network_bidding_placements_header, getString(timeout))
            )
        )
        lateinit var biddingNotSupportedRows: java.util.ArrayList<ListView.FixedViewInfo>
        // HeaderAdapter receives a footer list in both cases: one footer row when not paused, an
        // empty list otherwise.
        if (!networkInfo.paused) {
            biddingNotSupportedRows = java.util.ArrayList(1)
            biddingNotSupportedRows.add(
                createHeaderRow(
                    biddingInflater,
                    "Bidding is not supported yet on this version of FairBid",
                    R.layout.fb_row_section_footer,
                    getString(R.string.fb_ts_network_biding_not_supported)
                )
            )
        } else {
            biddingNotSupportedRows = java.util.ArrayList()
        }
        biddingSection =
            HeaderAdapter(
                biddingList,
                biddingNotSupportedRows,
                biddingAdapter
            )
        customAdapter =
            PlacementListAdapter(inflater)
        // Custom integration actions additionally require networkInfo.closed.
        customAdapter.actionsVisible = noFailures && networkInfo.closed
        customAdapter.notifyDataSetChanged()
        val customInflater = LayoutInflater.from(activity)
        val customList = java.util.ArrayList<ListView.FixedViewInfo>(1)
        customList.add(
            createHeaderRow(
                customInflater,
                "Custom Integration Instances",
                R.layout.fb_row_section_header,
                getString(R.string.fb_ts_network_non_traditional_placements_header, getString(timeout))
            )
        )
        customSection =
            HeaderAdapter(
                customList,
                customAdapter
            )
        // When every check passed but the ready future is still pending, a ShowBannerTask is
        // queued on the dependencies executor to run once the future completes.
        if (noFailures) {
            val ready = networkInfo.ready
            if (!ready.isDone) {
                val dependencies = ApplicationDependencies.instance
                ready.addListener(
                    ShowBannerTask(16, this, networkInfo)
                    , dependencies.executor()
                )
            }
        }
        // Starts with just the status section; the updateAdapters call that follows replaces it
        // with the full set.
        sectionedAdapter =
            SectionedAdapter()
        sectionedAdapter.addAdapters(Collections.singletonList(statusSection))
        updateAdapters(networkStatusModel!!)
        val configObservableSnapShot = networkStatusModel!!.configObservable
        val testMode = testModeAdapter
        // The selected pair holds the config value and a flag that is true when the config is
        // enabled or no source is available, e.g. configEnabled false with sourceAvailable false
        // still yields true.
        if (testMode != null) {
            testMode.selectedItem =
                Pair(configObservableSnapShot.configValue,
                    configObservableSnapShot.configEnabled || !configObservableSnapShot.sourceAvailable)
            testMode.notifyDataSetChanged()
        }
        // Observers are attached only after the initial fill, so only changes made after this
        // point reach networkObserver and testModeObserver.
        networkStatusModel!!.addObserver(networkObserver)
        networkStatusModel!!.configObservable.addObserver(testModeObserver)
        listView.adapter = sectionedAdapter
        // An analytics event built with code 85 and carrying the network's canonical name is sent
        // only when this lookup returns a status.
        val networkStatus = ApplicationDependencies.instance.networkStatuses().forName(networkName)
        if (networkStatus != null) {
            val tracker = ApplicationDependencies.components.analyticsReporter()
            val canonicalName = networkStatus.network.canonicalName
            val event = tracker.eventFactory.createEvent(85)
            event.payload = NetworkNameData(canonicalName)
            StreamUtils.dispatchAd(
                tracker.eventSender,
                event,
                event,
                false
            )
        }
    }

    /**
     * Maps rewardedAds to the custom section, bannerAds to instances and interstitialAds to
     * bidding; each adapter gets a new empty viewModels map so per-row view models are built again
     * for the new items.
     */
    fun updateAdapters(model: NetworkStatusModel) {
        customAdapter.items = model.rewardedAds
        customAdapter.viewModels = HashMap()
        customAdapter.notifyDataSetChanged()
        instancesAdapter.items = model.bannerAds
        instancesAdapter.viewModels = HashMap()
        instancesAdapter.notifyDataSetChanged()
        biddingAdapter.items = model.interstitialAds
        biddingAdapter.viewModels = HashMap()
        biddingAdapter.notifyDataSetChanged()
        // Section order is status, test mode, custom, instances, bidding, and empty placement
        // sections are left out; with only bannerAds non-empty and no test mode, the list shows
        // status then instances.
        val arrayList = ArrayList<Adapter>()
        arrayList.add(statusSection)
        if (testModeAdapter != null) {
            arrayList.add(testModeSection)
        }
        if (!customAdapter.items.isEmpty()) {
            arrayList.add(customSection)
        }
        if (!instancesAdapter.items.isEmpty()) {
            arrayList.add(instancesSection)
        }
        if (!biddingAdapter.items.isEmpty()) {
            arrayList.add(biddingSection)
        }
        // A new SectionedAdapter is built and set on the list on every call instead of the old one
        // being updated.
        sectionedAdapter =
            SectionedAdapter()
        sectionedAdapter.addAdapters(arrayList)
        listView.adapter = sectionedAdapter
    }

    /**
     * Builds a non-selectable fixed row: layoutId is inflated against listView without attaching,
     * its root must be a TextView or the cast throws ClassCastException, and data holds the given
     * tag string.
     */
    fun createHeaderRow(
        layoutInflater: LayoutInflater,
        data: String,
        layoutId: Int,
        title: String
    ):
        ListView.FixedViewInfo {

        return listView.FixedViewInfo().apply {
            this.data = data
            isSelectable = false
            view = layoutInflater.inflate(layoutId, listView, false)
            (view as TextView).text = title
        }
    }

    /**
     * Builds four rows when request.closed is true and six otherwise, since the credentials and
     * adapter-start rows depend on it; every row shown with a failure icon, apart from the one for
     * verified requests, passes 3 as its last argument.
     */
    fun buildStatusItems(request: WaterfallRequest): ArrayList<SlotConfig> {
        val items = ArrayList<SlotConfig>(6)
        // Three cases: sequential gives the configuration-ok row; otherwise verified picks a
        // missing-configuration text chosen by whether network is Network.ADMOB; otherwise a plain
        // failure row.
        val integrationStatus =
            if (request.sequential) {
                SlotConfig(3,
                    R.string.fb_ts_network_configuration_ok,
                    R.drawable.fb_ic_configured_success,
                    1)
            } else if (request.verified) {
                val layoutTextRes =
                    if (request.network === Network.ADMOB) R.string.fb_ts_mediation_network_status_only_admob_missing_configuration
                    else R.string.fb_ts_mediation_network_status_only_gam_missing_configuration
                SlotConfig(
                    R.string.fb_ts_network_configuration_failed,
                    R.drawable.fb_ic_configured_failure,
                    layoutTextRes)
            } else {
                SlotConfig(3,
                    R.string.fb_ts_network_configuration_failed,
                    R.drawable.fb_ic_configured_failure,
                    3)
            }
        items.add(integrationStatus)
        val networkSdkIntegratedItem =
            if (request.enabled) {
                // The cast throws if loader() returns anything but a String; a version equal to
                // the literal "?" passes false as the row's boolean argument.
                val latestAdapterVersion = request.loader() as String
                // When gate() returns AdapterStatus.TRUE the row uses the below-minimum-version
                // text, formatted with the version and request.updateUrl, and the failure icon.
                if (request.gate() == AdapterStatus.TRUE) {
                    SlotConfig(resources.getString(R.string.fb_ts_mediation_network_status_below_minimum_version,
                            latestAdapterVersion,
                            request.updateUrl),
                        5,
                        R.string.fb_ts_network_sdk_integrated,
                        R.drawable.fb_ic_sdk_integrated_failure,
                        !latestAdapterVersion.equals("?"),
                        3)
                } else {
                    SlotConfig(latestAdapterVersion,
                        5,
                        R.string.fb_ts_network_sdk_integrated,
                        R.drawable.fb_ic_sdk_integrated_success,
                        !latestAdapterVersion.equals("?"),
                        1)
                }
            } else {
                // Without an integrated SDK, a non-null placement issue adds a reason text: two
                // issues have their own strings and any other falls back to the
                // reason-not-specified text.
                val issue = request.placement
                if (issue != null) {
                    val reason: String
                    reason = if (issue === IntegrationIssue.CLEAR_TEXT_PERMITTED_IS_FALSE) {
                        getString(R.string.fb_ts_mediation_network_status_clear_text_traffic_permitted_false)
                    } else if (issue === IntegrationIssue.MINIMUM_OS_REQUIREMENTS_NOT_MET) {
                        getString(R.string.fb_ts_mediation_network_status_minimum_os_requirements_not_met)
                    } else {
                        getString(R.string.fb_ts_mediation_network_status_reason_not_specified)
                    }

                    SlotConfig(reason,
                        5,
                        R.string.fb_ts_network_sdk_not_integrated,
                        R.drawable.fb_ic_sdk_integrated_failure,
                        true,
                        3)
                } else {
                    SlotConfig(5,
                        R.string.fb_ts_network_sdk_not_integrated,
                        R.drawable.fb_ic_sdk_integrated_failure,
                        3)
                }
            }
        items.add(networkSdkIntegratedItem)
        if (!request.closed) {
            val adapterCredentialsItem =
                if (request.allowFallback) {
                    // Names are joined with a comma and newline, so a list of a and b becomes
                    // "a,\nb"; an empty list gives an empty string and passes false as the boolean
                    // argument.
                    val joinedNetworkNames = StringBuilder()
                    for (name in request.networkNames) {
                        if (joinedNetworkNames.isNotEmpty()) {
                            joinedNetworkNames.append(",\n")
                        }
                        joinedNetworkNames.append(name)
                    }
                    SlotConfig(joinedNetworkNames.toString(),
                        4,
                        R.string.fb_ts_network_credentials_found,
                        R.drawable.fb_ic_credentials_success,
                        joinedNetworkNames.isNotEmpty(),
                        1)
                } else {
                    SlotConfig(4,
                        R.string.fb_ts_network_credentials_not_found,
                        R.drawable.fb_ic_credentials_failure,
                        3)
                }
            items.add(adapterCredentialsItem)
        }
        // An empty readyAds list yields the all-activities-present row; any entry yields the
        // missing-activities row.
        if (request.readyAds.isEmpty()) {
            items.add(
                SlotConfig(
                    2,
                    R.string.fb_ts_network_all_activities_present,
                    R.drawable.fb_ic_activities_success,
                    1
                )
            )
        } else {
            items.add(
                SlotConfig(
                    2,
                    R.string.fb_ts_network_missing_activities,
                    R.drawable.fb_ic_activities_failure,
                    3
                )
            )
        }
        // Pending ads select the missing-permissions row, which passes 2 rather than 3 as its last
        // argument.
        val readyStatusItem =
            if (request.hasPendingAds()) SlotConfig(1,
                R.string.fb_ts_network_missing_permissions,
                R.drawable.fb_ic_permissions_failure,
                2)
            else SlotConfig(1,
                R.string.fb_ts_network_all_permissions_present,
                R.drawable.fb_ic_permissions_success,
                1)
        items.add(readyStatusItem)
        if (!request.closed) {
            val ready: AbstractFuture<*> = request.ready
            val otherItem: SlotConfig
            // The future is read only when already done, so get() here returns at once instead of
            // blocking the calling thread.
            if (ready.isDone) {
                otherItem =
                    try {
                        val value = ready.get() as Boolean
                        if (value) {
                            SlotConfig(6,
                                R.string.fb_ts_network_adapter_started,
                                R.drawable.fb_ic_network_started,
                                1)
                        } else {
                            SlotConfig(6,
                                R.string.fb_ts_network_adapter_failed_to_start,
                                R.drawable.fb_ic_network_failed_to_start,
                                3)
                        }
                    } catch (exception: Exception) {
                        // The failure text is the AdapterException reason description when that is
                        // the cause, otherwise the exception message, and an empty string when the
                        // chosen text is null.
                        var message = exception.message
                        val cause = exception.cause
                        if (cause is AdapterException) {
                            message = cause.reason.description
                        }
                        SlotConfig(
                            message ?: "",
                            6,
                            R.string.fb_ts_network_adapter_failed_to_start,
                            R.drawable.fb_ic_network_failed_to_start,
                            true,
                            3
                        )
                    }
            } else {
                // A pending future shows the not-started-yet text with the started icon and passes
                // 1 as its last argument.
                otherItem = SlotConfig(6,
                    R.string.fb_ts_network_adapter_not_started_yet,
                    R.drawable.fb_ic_network_started,
                    1)
            }
            items.add(otherItem)
        }
        return items
    }

    companion object {
        const val NONE =
            0
    }
}
