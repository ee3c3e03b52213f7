// Stand-in for the layout library's (DivKit) view state that the merged class a/j_2 hands a page view holder.
package viewstate

open class ViewState
