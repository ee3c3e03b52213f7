/*
 * Four ad channel constants; the empty constructor adds no state.
 */
package ads.mediation;

public enum AdChannel {
    TRADITIONAL,
    MARKETPLACE,
    PROGRAMMATIC,
    NON_TRADITIONAL;

    AdChannel() {
    }
}
