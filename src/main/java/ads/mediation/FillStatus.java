/*
 * Four outcomes of an ad request: fill, no fill, error or timeout.
 */
package ads.mediation;

public enum FillStatus {
    FILL,
    NO_FILL,
    ERROR,
    TIMEOUT;

    FillStatus() {
    }
}
