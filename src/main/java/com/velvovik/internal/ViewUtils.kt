/*
 * Detaches a view from the ViewGroup that holds it so it can be added elsewhere; a view without a
 * parent is left alone.
 */
package com.velvovik.internal

import android.view.View
import android.view.ViewGroup

internal object ViewUtils {
    fun removeFromParent(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
