// Stand-in for the layout library's (DivKit) variable tracker that div/view's BindingContext holds.
package tracking

interface VariableTracker {
    fun onVariableChanged(name: String)

    companion object {
        @JvmField
        val DEFAULT: VariableTracker = object : VariableTracker {
            override fun onVariableChanged(name: String) {}
        }
    }
}
