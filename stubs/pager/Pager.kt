// Stand-in for the layout library's (DivKit) pager pieces: the page transformer div/view's BindingContext holds, and the page view holders the merged class a/j_2 makes.
package pager

import android.view.View
import android.view.ViewGroup
import binding.BindingContext
import viewstate.ViewState

fun interface PageTransformer {
    fun transformPage(page: View, position: Float)
}

class PageAdapter {
    open class ViewHolder(@JvmField val parent: ViewGroup?)
}

class PageViewHolder(group: ViewGroup?, @JvmField val context: BindingContext?, @JvmField val state: ViewState?) : PageAdapter.ViewHolder(group)

fun interface ViewHolderFactory {
    fun createViewHolder(group: ViewGroup?, context: BindingContext?, state: ViewState?): PageAdapter.ViewHolder
}
