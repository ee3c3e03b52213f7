/*
 * Immutable holder for a peek height that the insets listener reads; b returns the stored value.
 */
package com.velvovik.internal.consent;

public final class ConsentPeekHeight {
    public final int peekHeight;

    public ConsentPeekHeight(int peekHeight) {
        this.peekHeight = peekHeight;
    }

    public void a() {
    }

    public int b() {
        return peekHeight;
    }
}
