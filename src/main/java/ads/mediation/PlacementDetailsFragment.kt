/*
 * Shows the ad units of one test suite placement as a list, looking the placement up in the shared
 * PlacementStore by the PLACEMENT_NAME argument. onViewCreated resolves the placement, falling
 * back to a dummy placement when it is not found. It then wires the close and back buttons,
 * relabels the list headers, fills an AdUnitsAdapter and registers an event receiver under key 6,
 * which onDestroyView unregisters. onResume repeats the lookup and pops the back stack when the
 * placement is missing, so the dummy is shown only until the fragment resumes.
 */
package ads.mediation

import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.sdk.R
import com.fyber.fairbid.sdk.testsuite.bus.EventBus
import com.fyber.fairbid.sdk.testsuite.views.TestSuiteActivity

class PlacementDetailsFragment : Fragment() {

    private val placementStore: PlacementStore = PlacementStore.getInstance()
    lateinit var testSuiteAdUnits: List<TestSuiteAdUnit>
    lateinit var adUnitsListAdapter: AdUnitsAdapter

    lateinit var testSuitePlacement: TestSuitePlacement

    /**
     * Registered once in onViewCreated and unregistered in onDestroyView, so each created view
     * gets one registration.
     */
    private val eventReceiver = AuctionEventReceiver(this, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fb_fragment_placements_list, viewGroup, false)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.unregisterReceiver(6, eventReceiver)
    }

    override fun onResume() {
        super.onResume()

        // arguments is used without a null check, so the fragment must be created with a Bundle
        // that contains PLACEMENT_NAME.
        val placementId = arguments.getString("PLACEMENT_NAME")
        val placement = placementStore.findPlacement(placementId)

        if (placement == null) {
            activity.fragmentManager.popBackStack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val placementId = arguments.getString("PLACEMENT_NAME")
        // Falling back to dummyPlacement keeps the lateinit fields initialized so the list can
        // still render. Its single dummy ad unit with type UNKNOWN shows the warning icon.
        testSuitePlacement = placementStore.findPlacement(placementId) ?: dummyPlacement
        testSuiteAdUnits = testSuitePlacement.adUnits

        // Close pops the back stack, while back asks the host TestSuiteActivity for its previous
        // fragment; that cast fails under any other activity.
        view.findViewById<View>(R.id.TestSuite_CloseImageButton)
            .setOnClickListener {
                activity?.fragmentManager?.popBackStack()
            }

        view.findViewById<View>(R.id.back)
            .setOnClickListener {
                (activity as TestSuiteActivity).showPreviousFragment()
            }

        view.findViewById<TextView>(R.id.placements_header).setText(R.string.fb_ts_variants)
        view.findViewById<TextView>(R.id.placements_header_2).setText(R.string.fb_ts_variants_header_2)
        view.findViewById<TextView>(R.id.placements_header_3).setText(R.string.fb_ts_variants_header_3)

        // The inflated layout's search field is hidden, and the ad units are listed without
        // filtering.
        view.findViewById<View>(R.id.placement_name_search).setVisibility(View.GONE)

        val inflater = LayoutInflater.from(view.context)

        adUnitsListAdapter = AdUnitsAdapter(inflater, testSuitePlacement.adType)
        val placementsListView: ListView = view.findViewById(R.id.placements_list)
        placementsListView.adapter = adUnitsListAdapter
        // Row clicks go to a TestSuiteItemClickListener that is built with this fragment.
        placementsListView.onItemClickListener = TestSuiteItemClickListener(this)

        // The units are assigned after the adapter is bound, and notifyDataSetChanged makes the
        // list refresh with them.
        adUnitsListAdapter.adUnits = testSuiteAdUnits
        adUnitsListAdapter.notifyDataSetChanged()
        EventBus.registerReceiver(6, eventReceiver)
    }

    /**
     * The row position doubles as the item id, and the icon depends only on the placement's ad
     * type, so every row of one placement shows the same icon.
     */
    class AdUnitsAdapter(inflater: LayoutInflater, val adType: Constants.AdType) :
        ListAdapterBase(inflater) {

        var adUnits: List<TestSuiteAdUnit> = emptyList()

        override fun getCount(): Int {
            return adUnits.size
        }

        override fun createView(inflater: LayoutInflater, i: Int, parent: ViewGroup): View {
            return inflater.inflate(R.layout.fb_row_fyber_placement, parent, false)
        }

        override fun itemAt(i: Int): Any {
            return adUnits[i]
        }

        override fun getItemId(i: Int): Long {
            return i.toLong()
        }

        override fun bindView(view: View, data: Any) {
            val adUnit = data as TestSuiteAdUnit

            view.findViewById<TextView>(R.id.text_placement_name).text = adUnit.name
            view.findViewById<TextView>(R.id.text_placement_id).text = "ID: ${adUnit.id}"
            view.findViewById<TextView>(R.id.text_placement_type).visibility = View.GONE

            // Any other ad type, such as UNKNOWN for dummyPlacement, maps to the warning icon.
            val iconResId = when (adType) {
                Constants.AdType.INTERSTITIAL -> R.drawable.fb_ic_interstitial
                Constants.AdType.REWARDED -> R.drawable.fb_ic_rewarded
                Constants.AdType.BANNER -> R.drawable.fb_ic_banner
                else -> R.drawable.fb_ic_warning
            }
            view.findViewById<ImageView>(R.id.placement_type_icon).setImageResource(iconResId)
        }
    }

    companion object {
        /**
         * A placeholder with id -1 and ad type UNKNOWN that holds one ad unit with id -1 and three
         * empty lists.
         */
        val dummyPlacement = TestSuitePlacement(
            "Dummy placement",
            -1,
            Constants.AdType.UNKNOWN,
            listOf(TestSuiteAdUnit(-1, "Dummy AdUnit", listOf(), listOf(), listOf())),
            false
        )
    }
}
