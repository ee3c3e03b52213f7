// Stand-in for the FairBid test-suite network status screen until src/main/java/ads/mediation/NetworkStatusFragment.kt is in the build (then delete this file).
package ads.mediation;

import android.app.Fragment;

public class NetworkStatusFragment extends Fragment {
}
