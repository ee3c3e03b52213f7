package ads.mediation

import android.app.Fragment

/**
 * The test suite's configuration screen (its progress group, close button and progress message);
 * its messages are handled by MessageHandler kind 3.
 */
class ConfigFragment : Fragment()
