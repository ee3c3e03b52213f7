package com.velvovik.internal.consent;

import android.view.View;

import androidx.annotation.NonNull;

import o2.a0_2;

public final class ConsentAttachListener implements View.OnAttachStateChangeListener {
    @Override
    public final void onViewAttachedToWindow(@NonNull View v) {
        // Removes itself on the first attach, so the inset request runs only once.
        v.removeOnAttachStateChangeListener(this);
        a0_2.g_2.c(v);
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
    }
}
