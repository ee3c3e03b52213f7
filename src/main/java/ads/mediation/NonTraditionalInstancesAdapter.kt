/*
 * Lists network instances in recycled rows. The item list is replaced only through setItems and
 * its aliases, which also tell the list view to refresh. Each row is bound from the instance's
 * request status, network name, id and price.
 */
package ads.mediation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.fyber.fairbid.sdk.R

/**
 * The rows of one section of a placement's network instances: the network's icon and name, the
 * instance id and its price, and the instance's request status. The receivers replace the items
 * under several names (setItems, setInstances, updateItems, updateInstances).
 */
class NonTraditionalInstancesAdapter(inflater: LayoutInflater) : ListAdapterBase(inflater) {
    /**
     * Holds the list it was given; an empty list makes getCount zero, so no rows are shown.
     */
    var items: List<TestSuiteNetworkInstance> = emptyList()
        private set

    fun setItems(instances: List<TestSuiteNetworkInstance>) {
        items = instances
        notifyDataSetChanged()
    }

    fun setInstances(instances: List<TestSuiteNetworkInstance>) = setItems(instances)

    fun updateItems(instances: List<TestSuiteNetworkInstance>) = setItems(instances)

    fun updateInstances(instances: List<TestSuiteNetworkInstance>) = setItems(instances)

    override fun getCount(): Int = items.size

    /**
     * Overriding this breaks the mutual defaults of the base class's getItemAt and itemAt; a
     * position outside the list throws.
     */
    override fun getItemAt(position: Int): Any = items[position]

    /**
     * Ids are just positions, so they change whenever the list is replaced.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Every row uses the same layout, whatever view type is passed in.
     */
    override fun createView(inflater: LayoutInflater, position: Int, parent: ViewGroup): View =
        inflater.inflate(R.layout.fb_row_fyber_placement, parent, false)

    override fun bindView(view: View, item: Any) {
        val instance = item as TestSuiteNetworkInstance
        view.findViewById<ImageView>(R.id.placement_type_icon).setImageResource(statusIcon(instance.requestStatus))
        view.findViewById<TextView>(R.id.text_placement_name).text = instance.networkName
        // The id and the price go into string resources as format arguments; the price is shown
        // through its toString.
        view.findViewById<TextView>(R.id.text_placement_id).text =
            view.context.getString(R.string.instance_id, instance.id)
        view.findViewById<TextView>(R.id.text_placement_type).text =
            view.context.getString(R.string.net_payout, instance.price.toString())
    }

    /**
     * Groups request statuses into icons: requesting, filled or shown, no fill or lost, timeout,
     * and failure (which includes NOT_STARTED). Any other code gets the network-started icon.
     */
    private fun statusIcon(status: Int): Int = when (status) {
        FetchResult.PMN_REQUESTING, FetchResult.REQUESTED -> R.drawable.fb_instance_requesting
        FetchResult.PMN_FILL, FetchResult.FETCH_SUCCEEDED, FetchResult.FILL, FetchResult.RENDERED, FetchResult.SHOWN -> R.drawable.fb_instance_fill
        FetchResult.PMN_NO_FILL, FetchResult.NO_FILL, FetchResult.BELOW_FLOOR, FetchResult.LOST -> R.drawable.fb_instance_no_fill
        FetchResult.PMN_TIMEOUT -> R.drawable.fb_instance_timeout
        FetchResult.PMN_ERROR, FetchResult.FETCH_FAILED, FetchResult.ERROR, FetchResult.SHOW_FAILED, FetchResult.NOT_STARTED -> R.drawable.fb_instance_failure
        else -> R.drawable.fb_ic_network_started
    }
}
