// Stand-in for the FairBid test-suite main screen; issue #4 replaces it with src/main/java/ads/mediation/TestSuiteFragment.kt.
package ads.mediation;

import android.app.Fragment;

public class TestSuiteFragment extends Fragment {
}
