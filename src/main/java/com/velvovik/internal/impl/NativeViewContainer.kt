/*
 * Keeps one inner FrameLayout and routes every later child into it; setContentLayout can wrap it
 * in a caller's layout, which the remove methods undo.
 */
package com.velvovik.internal.impl

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.SwitchRunnable as e_2
import com.velvovik.internal.ViewUtils
import com.velvovik.sdk.base.AdsThreads

internal abstract class NativeViewContainer(context: Context) : FrameLayout(context, null, 0) {
    val innerLayout: FrameLayout = FrameLayout(context, null, 0, 0)

    init {
        super.addView(innerLayout)
    }

    /**
     * Moves innerLayout into the given layout at match-parent size and makes that layout the only
     * direct child.
     */
    fun setContentLayout(layout: FrameLayout) {
        ViewUtils.removeFromParent(layout)
        setOnClickListener(null)

        super.removeAllViews()
        val inner = innerLayout
        ViewUtils.removeFromParent(inner)
        layout.addView(inner, -1, ViewGroup.LayoutParams(-1, -1))
        super.addView(layout, -1, generateDefaultLayoutParams())
    }

    /**
     * Only the first direct child, or innerLayout itself, is added here; everything else goes into
     * innerLayout.
     */
    final override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (super.getChildCount() == 0 || innerLayout == child) {
            super.addView(child, index, params)
        } else {
            innerLayout.addView(child, index, params)
        }
    }

    /**
     * WRAP_CONTENT in either dimension only logs an error with a stack trace; the params are still
     * applied.
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        if (params != null
            && (params.height == ViewGroup.LayoutParams.WRAP_CONTENT
                    || params.width == ViewGroup.LayoutParams.WRAP_CONTENT)
        ) {
            val error = Error()
            Log.e(
                "CAS.AI",
                "Native View does not support LayoutParams.WRAP_CONTENT size.: ${error::class.java.name}",
                error
            )
        }
        super.setLayoutParams(params)
    }

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Posts task code 11 for this view 2000 ms after each attach.
        AdsThreads.mainHandler.postDelayed(2000, e_2(this, 11))
    }

    final override fun removeAllViews() {
        setOnClickListener(null)
        val inner = innerLayout
        inner.removeAllViews()

        // If innerLayout sits inside a content layout, the wrapper is dropped and innerLayout
        // becomes a direct child again.
        if (indexOfChild(inner) < 0) {
            super.removeAllViews()
            ViewUtils.removeFromParent(inner)
            addView(inner, -1, generateDefaultLayoutParams())
        }
    }

    final override fun removeView(child: View) {
        val inner = innerLayout
        // Removing innerLayout also removes the wrapper holding it.
        if (child == inner) {
            val parent = child.parent
            if (parent is ViewGroup) {
                if (parent == this) {
                    super.removeView(child)
                } else {
                    parent.removeView(child)
                    super.removeView(parent)
                }
            }
        } else {
            inner.removeView(child)
        }
    }
}
