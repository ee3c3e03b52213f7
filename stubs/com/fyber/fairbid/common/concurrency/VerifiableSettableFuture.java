// Stand-in for the FairBid SDK settable future that accepts only values passing its check.
package com.fyber.fairbid.common.concurrency;

public class VerifiableSettableFuture<V> extends SettableFuture<V> {
    public interface Verifier<V> {
        boolean verify(V value);
    }

    private final Verifier<V> verifier;

    public VerifiableSettableFuture(Verifier<V> verifier) {
        this.verifier = verifier;
    }

    /** A future that takes any value. */
    public static <V> VerifiableSettableFuture<V> a() {
        return new VerifiableSettableFuture<>(null);
    }

    public static <V> VerifiableSettableFuture<V> a(Verifier<V> verifier) {
        return new VerifiableSettableFuture<>(verifier);
    }

    @Override
    public boolean set(V value) {
        return (verifier == null || verifier.verify(value)) && super.set(value);
    }
}
