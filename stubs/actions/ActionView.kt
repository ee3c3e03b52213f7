// Stand-in for a view library's action view (a toggle that runs its action when clicked), as ViewClickHandler2 kind 6 calls it.
package actions

open class ActionView(@JvmField var onAction: () -> Unit = {})
