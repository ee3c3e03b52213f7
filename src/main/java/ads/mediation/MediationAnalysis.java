package ads.mediation;

import java.util.LinkedList;

/**
 * Holds mediation analysis entries as a raw list that is not copied.
 */
public final class MediationAnalysis {
    public final LinkedList items;

    public MediationAnalysis(LinkedList data) {
        items = data;
    }
}
