/*
 * Shows a fixed list of SlotConfig values as plain TextView rows. createView builds a bare
 * TextView, and bindView fills it from the item at that position.
 */
package ads.mediation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * The network status screen's integration status rows: each [SlotConfig] is a row with its title ([SlotConfig.width], a
 * string), its icon ([SlotConfig.height], a drawable) and, when [SlotConfig.enabled], its detail text ([SlotConfig.tag]).
 */
class StatusInfoAdapter(inflater: LayoutInflater, private val items: List<SlotConfig>) : ListAdapterBase(inflater) {
    override fun getCount(): Int = items.size

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemAt(position: Int): Any = items[position]

    override fun createView(inflater: LayoutInflater, position: Int, parent: ViewGroup): View = TextView(inflater.context)

    override fun bindView(view: View, item: Any) {
        val status = item as SlotConfig
        // width is a string resource id here, resolved through the view's resources.
        val title = view.resources.getString(status.width)
        (view as TextView).text = if (status.enabled) "$title\n${status.tag}" else title
        // height is a drawable resource id drawn at the left; 0 leaves the other sides empty.
        view.setCompoundDrawablesWithIntrinsicBounds(status.height, 0, 0, 0)
    }
}
