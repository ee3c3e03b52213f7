/*
 * Holds one eagerly created shared instance with no state.
 */
package ads.mediation;

public final class SharedInstanceHolder {
    public static final SharedInstanceHolder INSTANCE = new SharedInstanceHolder();
}
