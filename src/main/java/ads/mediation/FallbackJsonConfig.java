/*
 * ChainedValueStore subclass that adds nothing to the behaviour it inherits.
 */
package ads.mediation;

public final class FallbackJsonConfig extends ChainedValueStore {

}
