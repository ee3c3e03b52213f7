/*
 * FrameLayout that centres its children and, when offered a positive height, measures itself at
 * exactly the offered width and height.
 */
package ads.mediation

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class CenteredFrameLayout(activity: Activity) : FrameLayout(activity) {
    /**
     * Params converted through this overload always get CENTER gravity, replacing any gravity they
     * carried.
     */
    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): ViewGroup.LayoutParams =
        (super.generateLayoutParams(lp) as FrameLayout.LayoutParams).apply {
            gravity = Gravity.CENTER
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        val height = View.MeasureSpec.getSize(heightMeasureSpec)

        // With a positive height, both specs become EXACTLY. For example, AT_MOST 500×300 is
        // measured as exactly 500×300. A height of 0 passes the original specs through unchanged.
        if (height > 0) {
            super.onMeasure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
