/*
 * Shows the test suite's placements and filters them as the user types. onViewCreated reads the
 * registry's placements and sorts them with AdapterNameComparator. It builds a PlacementsAdapter
 * over them and wraps it in a HeaderViewListAdapter with one fixed footer row. A SearchTextWatcher
 * feeds the search box into a PlacementFilter, which gets a handler on a new background thread and
 * one on the main looper. ListFilterCallbackAdapter is given this fragment, and its onResults
 * swaps the adapter's list and refreshes the rows.
 */
package ads.mediation

import android.app.Fragment
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.HeaderViewListAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.internal.ServiceLocator
import com.fyber.fairbid.sdk.R
import java.util.Locale

internal class PlacementsFragment : Fragment(), ResultsListener {
    /**
     * Assigned in onViewCreated. onResults reads it, so calling onResults before the view is
     * created throws because the lateinit is still unset.
     */
    lateinit var adapter: PlacementsAdapter

    class PlacementsAdapter(inflater: LayoutInflater, var placements: List<TestSuitePlacement>) :
        ListAdapterBase(inflater) {
        override fun createView(inflater: LayoutInflater, position: Int, parent: ViewGroup): View =
            inflater.inflate(R.layout.fb_row_fyber_placement, parent, false)

        /**
         * Each findViewById may return null if the row layout lacks that view, so each text and
         * the icon are set only when their view is found.
         */
        override fun bindView(view: View, item: Any) {
            val placement = item as TestSuitePlacement
            val placementNameTextView = view.findViewById<TextView>(R.id.text_placement_name)
            val placementIdTextView = view.findViewById<TextView>(R.id.text_placement_id)
            val placementTypeTextView = view.findViewById<TextView>(R.id.text_placement_type)
            val placementIconImageView = view.findViewById<ImageView>(R.id.placement_type_icon)
            if (placementNameTextView != null) {
                placementNameTextView.text = placement.name
            }
            if (placementIdTextView != null) {
                placementIdTextView.text = "ID: ${placement.placementId}"
            }
            // A null ad type is treated as UNKNOWN, which falls to the warning icon below.
            val placementType = placement.adType ?: Constants.AdType.UNKNOWN
            val placementTypeIconResId = when (placementType) {
                Constants.AdType.INTERSTITIAL -> {
                    R.drawable.fb_ic_interstitial
                }
                Constants.AdType.REWARDED -> {
                    R.drawable.fb_ic_rewarded
                }
                Constants.AdType.BANNER -> {
                    R.drawable.fb_ic_banner
                }
                else -> {
                    R.drawable.fb_ic_warning
                }
            }
            placementIconImageView?.setImageResource(placementTypeIconResId)
            val variantsCount = placement.adUnits.size
            placementTypeTextView?.apply {
                // Lowercases the type's string and capitalizes its first letter. For example, if
                // toString gives INTERSTITIAL, the label is Interstitial.
                val placementTypeName = placementType.toString().lowercase(Locale.getDefault())
                    .capitalize(Locale.getDefault())
                // With more than one ad unit, the label gains a count, such as Banner - 3 variants
                // available. With zero or one unit, only the type name shows.
                text = when {
                    variantsCount > 1 -> {
                        val placementTypeStringPart = "$placementTypeName - $variantsCount variants available"
                        SpannableStringBuilder(placementTypeStringPart).apply {
                            val italicSpan = StyleSpan(Typeface.ITALIC)
                            // The span starts at the end of the type name, so only the " - 3
                            // variants available" suffix is italic.
                            setSpan(italicSpan, placementTypeName.length, placementTypeStringPart.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                    else -> placementTypeName
                }
            }
        }

        /**
         * Positions index whichever list onResults last set. getItemId returns the position
         * itself, so an item's id changes when filtering moves it.
         */
        override fun getItemAt(position: Int): Any {
            return placements.get(position)
        }

        override fun getCount(): Int {
            return placements.size
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }
    }

    /**
     * Replaces the list the adapter reads, then notifies observers so the ListView redraws with
     * the new results.
     */
    override fun onResults(placements: List<TestSuitePlacement>) {
        adapter.apply {
            this.placements = placements
            notifyDataSetChanged()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fb_fragment_placements_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Close finishes the host activity. Back goes through the activity's own back handling.
        view.findViewById<View>(R.id.TestSuite_CloseImageButton)
            .setOnClickListener {
                activity.finish()
            }
        view.findViewById<View>(R.id.back)
            .setOnClickListener {
                activity.onBackPressed()
            }
        view.findViewById<TextView>(R.id.placements_header_3)
            .setText(R.string.fb_ts_placements_header_3)
        val layoutInflater = LayoutInflater.from(view.context)
        val adapterViewBase = view.findViewById<ListView>(R.id.placements_list)
        // The registry list is sorted once here. The same sorted list seeds both the adapter's
        // first contents and the filter's source.
        val placementsList = PlacementRegistry.getInstance().placements
        val filteredList = placementsList.sortedWith(
            AdapterNameComparator()
        )
        val nameEditText = view.findViewById<EditText>(R.id.placement_name_search)
        // The thread is started before its looper is read, because a HandlerThread's looper exists
        // only after start.
        val handlerThread = HandlerThread("backgroundHandlerThread").apply {
            start()
        }
        val handler = Handler(handlerThread.looper)
        val uiHandler = Handler(
            Looper.getMainLooper()
        )
        val filter = PlacementFilter(handler, uiHandler, filteredList)
        val listCallback = ListFilterCallbackAdapter(this)
        nameEditText.addTextChangedListener(
            SearchTextWatcher(nameEditText, filter, listCallback)
        )
        // The footer is a non-selectable fixed row. The header list stays empty, so click
        // positions up to the footer match positions in PlacementsAdapter.
        val footer = layoutInflater.inflate(R.layout.fb_row_section_footer, adapterViewBase, false) as TextView
        footer.setText(R.string.fb_ts_placement_list_footer)

        val footerViewInfo = adapterViewBase.FixedViewInfo()
            .apply {
                this.view = footer
                isSelectable = false
            }
        adapter = PlacementsAdapter(layoutInflater, filteredList)
        adapterViewBase.apply {
            val headerViewInfos = ArrayList<ListView.FixedViewInfo>()
            val footerViewInfosArray = ArrayList<ListView.FixedViewInfo>(setOf(footerViewInfo))
            // The qualified this@PlacementsFragment is needed because, inside apply, a bare
            // adapter would mean the ListView's own adapter property.
            adapter = HeaderViewListAdapter(headerViewInfos, footerViewInfosArray, this@PlacementsFragment.adapter)
            onItemClickListener = TestSuiteItemClickListener2(this@PlacementsFragment)
        }
        // Creates event 84 from the shared event factory and dispatches it. The same event object
        // is passed in both event arguments.
        val eventTracking = ServiceLocator.instance.getEventTracking()
        val event = eventTracking.eventFactory.createEvent(84)
        StreamUtils.dispatchAd(eventTracking.eventSender, event, event, false)

        MediationOverviewViews.bindPlacementsView(view, false)
    }
}
