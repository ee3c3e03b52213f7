/*
 * Empty ChainedValueStore shared as one instance under two names, instance and DEFAULT.
 */
package ads.mediation;

public final class DefaultJsonConfig extends ChainedValueStore {

    public static final DefaultJsonConfig instance = new DefaultJsonConfig();
    public static final DefaultJsonConfig DEFAULT = instance;

}
