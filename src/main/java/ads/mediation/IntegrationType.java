/*
 * Lists integration types: traditional, programmatic, non-traditional and unsupported
 * programmatic.
 */
package ads.mediation;

public enum IntegrationType {
    TRADITIONAL,
    PROGRAMMATIC,
    NON_TRADITIONAL,
    UNSUPPORTED_PROGRAMMATIC;

}
