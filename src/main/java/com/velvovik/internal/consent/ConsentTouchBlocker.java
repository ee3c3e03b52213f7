/*
 * Touch listener that consumes every event, so the view's own touch handling never runs and the
 * event counts as handled.
 */
package com.velvovik.internal.consent;

import android.view.MotionEvent;
import android.view.View;

public final class ConsentTouchBlocker implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
