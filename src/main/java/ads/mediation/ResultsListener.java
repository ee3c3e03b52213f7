/*
 * Callback that receives a list of test suite placements in one call.
 */
package ads.mediation;

import java.util.List;

public interface ResultsListener {
    public void onResults(List<TestSuitePlacement> placements);
}
