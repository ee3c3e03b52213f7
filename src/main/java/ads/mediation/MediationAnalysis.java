/*
 * Holds the list of WaterfallRequest items it is given, by reference, without copying it.
 */
package ads.mediation;

import java.util.LinkedList;

public final class MediationAnalysis {
    public final LinkedList<WaterfallRequest> items;

    public MediationAnalysis(LinkedList<WaterfallRequest> data) {
        items = data;
    }
}
