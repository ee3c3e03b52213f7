package ads.mediation;

/**
 * Supplies a name.
 */
public interface NameProvider {
    String getName();
}
