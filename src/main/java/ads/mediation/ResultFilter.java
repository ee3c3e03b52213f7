/*
 * A predicate over an integer and an impressions store.
 */
package ads.mediation;

public interface ResultFilter {
    boolean accept(int i, ImpressionsStore impressionsStore);
}
