/*
 * Keeps the state of the consent bottom sheet and applies it to the sheet's view. setState is the
 * single path that changes the state. It ignores a repeat of the current state, and it ignores the
 * hidden state unless the sheet is hideable. Otherwise it shows or hides the view through viewRef
 * and tells every registered callback. setHideable pulls a hidden sheet back to collapsed when
 * hiding is turned off.
 */
package com.velvovik.internal.consent;

import android.content.Context;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * State of the consent bottom sheet: 3 expanded, 4 collapsed, 5 hidden. A hidden sheet is GONE,
 * and every state change is told to the callbacks.
 */
public final class ConsentSheetBehavior<V extends View> {
    public interface SheetCallback {
        void onSlide();

        void onStateChanged(int newState);
    }

    public final ArrayList<SheetCallback> callbacks = new ArrayList<>();
    public int state = 4;
    public boolean hideable;
    public boolean draggable = true;
    public int insetTop;
    public int gestureInsetBottom;
    /**
     * Stays null until it is set; until then setState changes only the state and notifies the
     * callbacks.
     */
    public WeakReference<V> viewRef;
    public boolean fitToContents = true;
    public int collapsedOffset;
    public int parentHeight;
    public int fitToContentsOffset;
    public final int peekHeight;

    public ConsentSheetBehavior(Context context) {
        // 64 dp, the default peek height of a bottom sheet
        peekHeight = (int) (64 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setHideable(boolean hideable) {
        this.hideable = hideable;
        // Turning hiding off while the sheet is hidden moves it to collapsed, with the usual view
        // update and callbacks.
        if (!hideable && state == 5) setState(4);
    }

    public boolean isDraggable() {
        return draggable;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public void setState(int newState) {
        if (newState == state || (newState == 5 && !hideable)) return;
        state = newState;
        V view = viewRef != null ? viewRef.get() : null;
        if (view != null) {
            view.setVisibility(newState == 5 ? View.GONE : View.VISIBLE);
            // requestLayout makes the parent lay out again around the changed visibility.
            view.requestLayout();
        }
        // The loop runs over a copy, so a callback may add or remove itself while it is being
        // told.
        for (SheetCallback callback : new ArrayList<>(callbacks)) {
            callback.onStateChanged(newState);
        }
    }

    /**
     * The collapsed sheet shows the peek height plus the bottom gesture inset.
     */
    public int calculatePeekHeight() {
        // With a peek of 168 px (64 dp at density 2.625) and a 48 px gesture inset, the collapsed
        // sheet shows 216 px.
        return peekHeight + gestureInsetBottom;
    }
}
