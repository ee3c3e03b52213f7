/*
 * Single-method contract whose implementers report whether the advertising ID is disabled.
 */
package ads.mediation;

public interface AdIdProvider {
    public boolean isAdvertisingIdDisabled();
}
