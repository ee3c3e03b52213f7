// Stand-in for the FairBid test-suite screen that closes its activity (issue #4 brings the test suite).
package ads.mediation;

import android.app.Fragment;

public class ActivityFinishFragment extends Fragment {
}
