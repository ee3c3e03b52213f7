/*
 * Concatenates child adapters into one list. A global position is walked through the sections,
 * subtracting each section's count until it falls inside one. View types are offset the same way,
 * so each section's types stay distinct. One shared observer, registered on every child, forwards
 * any child's change as a change of this list.
 */
package ads.mediation

import android.database.DataSetObserver
import android.view.View
import android.view.ViewGroup
import android.widget.Adapter
import android.widget.BaseAdapter

/**
 * One list made of several adapters, one after the other (each section a header adapter and its
 * rows); a change in any of them is a change of the whole list.
 */
class SectionedAdapter : BaseAdapter() {
    private val sections = mutableListOf<Adapter>()

    private val observer = object : DataSetObserver() {
        override fun onChanged() = notifyDataSetChanged()

        override fun onInvalidated() = notifyDataSetInvalidated()
    }

    fun addAdapters(adapters: List<Adapter>) {
        adapters.forEach {
            it.registerDataSetObserver(observer)
            sections.add(it)
        }
        notifyDataSetChanged()
    }

    /**
     * Example: with counts 2 and 3, position 3 gives the second section at index 1; position 5 or
     * more throws.
     */
    private fun locate(position: Int): Pair<Adapter, Int> {
        var index = position
        for (section in sections) {
            if (index < section.count) return section to index
            index -= section.count
        }
        throw IndexOutOfBoundsException("position $position")
    }

    override fun getCount(): Int = sections.sumOf { it.count }

    override fun getItem(position: Int): Any? = locate(position).let { (adapter, index) -> adapter.getItem(index) }

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * At least one type is reported even with no sections, since a list view needs one.
     */
    override fun getViewTypeCount(): Int = sections.sumOf { it.viewTypeCount }.coerceAtLeast(1)

    override fun getItemViewType(position: Int): Int {
        var offset = 0
        var index = position
        for (section in sections) {
            if (index < section.count) {
                val type = section.getItemViewType(index)
                // Example: if the first section has 2 view types, the second section's type 0
                // becomes 2; negative types such as the ignore value pass through unchanged.
                return if (type < 0) type else offset + type
            }
            index -= section.count
            offset += section.viewTypeCount
        }
        return IGNORE_ITEM_VIEW_TYPE
    }

    override fun isEnabled(position: Int): Boolean = false

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        locate(position).let { (adapter, index) -> adapter.getView(index, convertView, parent) }
}
