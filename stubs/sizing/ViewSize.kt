// Stand-in for Coil's size types (renamed package) that androidx/activity/b_2.b resolves a view's size into.
package sizing

import android.view.View

sealed class Dimension {
    class Pixels(@JvmField val px: Int) : Dimension()

    class Wrapped private constructor() : Dimension() {
        companion object {
            @JvmField
            val INSTANCE = Wrapped()
        }
    }
}

class ViewSize(val width: Dimension, val height: Dimension)

interface ViewSizeSource {
    fun getView(): View

    fun subtractPadding(): Boolean
}
