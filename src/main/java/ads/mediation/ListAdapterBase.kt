/*
 * Base BaseAdapter for list screens that reuse recycled rows: getView inflates a row only when
 * none is recycled, then binds the item at that position to it.
 */
package ads.mediation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

/**
 * A list adapter of the test-suite screens: rows are inflated once by [createView] (given the row's view type) and filled by
 * [bindView] with the item at their position (named [getItemAt] or [itemAt] by the subclasses).
 */
abstract class ListAdapterBase(val inflater: LayoutInflater) : BaseAdapter() {

    abstract fun createView(inflater: LayoutInflater, viewType: Int, parent: ViewGroup): View

    abstract fun bindView(view: View, item: Any)

    /**
     * Each default calls the other, so a subclass must override at least one of getItemAt and
     * itemAt.
     */
    open fun getItemAt(position: Int): Any = itemAt(position)

    open fun itemAt(position: Int): Any = getItemAt(position)

    override fun getItem(position: Int): Any = getItemAt(position)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: createView(inflater, getItemViewType(position), parent)
        bindView(view, getItem(position))
        return view
    }
}
