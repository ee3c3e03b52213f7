/*
 * Lists the SDK's mediated networks, each with a started or failed icon, and opens a status screen
 * for the chosen one. onViewCreated reads the network list once from the application's network
 * statuses and hands it to NetworksAdapter, which binds each entry to a plain TextView. A row
 * click pushes a NetworkStatusFragment that carries that network's label.
 */
package ads.mediation

import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import com.fyber.fairbid.internal.ApplicationDependencies
import com.fyber.fairbid.sdk.R
import com.velvovik.adapters.mytarget.ClickActionListener

/**
 * The test suite's networks list (the main screen's networks entry opens it: ViewClickHandler2 kind 2): one row a network of
 * the running SDK's network statuses, its name with its started or failed icon; a row opens that network's status screen
 * over it (Back returns). Its back and close buttons: DestroyClickListener kind 0, ClickActionListener kind 1.
 */
class ActivityFinishFragment : Fragment() {

    /**
     * Keeps the list it was given and does not follow later status changes.
     */
    class NetworksAdapter(inflater: LayoutInflater, val networks: List<WaterfallRequest>) : ListAdapterBase(inflater) {
        /**
         * Every row is a new TextView; viewType is not used.
         */
        override fun createView(inflater: LayoutInflater, viewType: Int, parent: ViewGroup): View = TextView(inflater.context)

        override fun bindView(view: View, item: Any) {
            val network = item as WaterfallRequest
            // a start not yet answered shows as started, as the status screen's adapter row does
            val failed = network.ready.isDone && runCatching { !network.ready.get() }.getOrDefault(true)
            (view as TextView).text = network.label
            view.setCompoundDrawablesWithIntrinsicBounds(
                if (failed) R.drawable.fb_ic_network_failed_to_start else R.drawable.fb_ic_network_started, 0, 0, 0
            )
        }

        override fun getItemAt(position: Int): Any = networks[position]

        override fun getCount(): Int = networks.size

        override fun getItemId(position: Int): Long = position.toLong()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fb_fragment_networks_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.back).setOnClickListener(DestroyClickListener(this, 0))
        view.findViewById<View>(R.id.TestSuite_CloseImageButton).setOnClickListener(ClickActionListener(this, 1))
        // The list is read once here. Rows and clicks both index this same list, so their
        // positions stay aligned.
        val networks = ApplicationDependencies.instance.networkStatuses().mediationAnalysis.items
        view.findViewById<ListView>(R.id.networks_list).apply {
            adapter = NetworksAdapter(LayoutInflater.from(view.context), networks)
            setOnItemClickListener { _, _, position, _ ->
                val status = NetworkStatusFragment().apply {
                    // The status screen receives only the network's label, under the key
                    // NETWORK_NAME.
                    arguments = Bundle().apply { putString("NETWORK_NAME", networks[position].label) }
                }
                // The transaction is tagged NetworkStatusFragment and added to the back stack with
                // no name.
                fragmentManager.beginTransaction()
                    .replace(R.id.fragment_frame, status, "NetworkStatusFragment")
                    .addToBackStack(null)
                    .commit()
            }
        }
    }
}
