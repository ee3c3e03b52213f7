// Stand-in for the UI library's (DivKit) view-holder factory and item queue that the merged class TypedAdapter implements.
package widget

import android.view.ViewGroup
import app.color.HolderParams
import mediation.Options

interface ViewBinder {
    open class Holder(@JvmField val group: ViewGroup)
}

interface HolderFactory {
    fun createHolder(group: ViewGroup, params: HolderParams, options: Options): ViewBinder.Holder
}

class DefaultHolder(group: ViewGroup, @JvmField val params: HolderParams, @JvmField val options: Options) : ViewBinder.Holder(group)

object ItemQueue {
    @JvmField
    var initialPriority = 0

    interface PriorityProvider {
        fun priority(): Int
    }
}

/** An item with a priority (the merged class TypedCallback reads it). */
open class PriorityItem(@JvmField val priority: Int) {
    companion object {
        @JvmStatic
        fun priorityOf(item: PriorityItem?): Int = item?.priority ?: ItemQueue.initialPriority
    }
}
