package com.velvovik.internal.consent;

/**
 * Holds a fixed peek height that b() returns.
 */
public final class ConsentPeekHeight implements qg.h_2 {
    public final int peekHeight;

    public ConsentPeekHeight(int peekHeight) {
        this.peekHeight = peekHeight;
    }

    @Override
    public void a() {
    }

    @Override
    public int b() {
        return peekHeight;
    }
}
