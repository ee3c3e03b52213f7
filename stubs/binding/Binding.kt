// Stand-in for the layout library's (DivKit) binding state and binding context that div/view's ViewHost and the merged class a/j_2 name.
package binding

open class BindingState(@JvmField val stateId: Long)

open class BindingContext
