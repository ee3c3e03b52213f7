/*
 * A static final singleton created eagerly when the class loads; the private constructor prevents
 * any other instance.
 */
package ads.mediation;

/**
 * The HyprMX adapter's process-wide state holder; reading {@link #instance} makes sure it exists.
 */
public final class HyprMxState {
    public static final HyprMxState instance = new HyprMxState();

    private HyprMxState() {
    }
}
