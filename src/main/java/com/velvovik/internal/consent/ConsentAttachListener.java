/*
 * One-shot attach listener: the first time the view is attached to a window, it unregisters itself
 * and asks for insets to be applied, so inset listeners run once a window exists.
 */
package com.velvovik.internal.consent;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.core.view.ViewCompat;

public final class ConsentAttachListener implements View.OnAttachStateChangeListener {
    @Override
    public final void onViewAttachedToWindow(@NonNull View v) {
        v.removeOnAttachStateChangeListener(this);
        ViewCompat.requestApplyInsets(v);
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
    }
}
