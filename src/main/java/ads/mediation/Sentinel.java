/*
 * Empty class with no fields or methods; its instances hold no state.
 */
package ads.mediation;

public final class Sentinel {
}
