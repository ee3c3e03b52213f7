/*
 * A pause-signal state listener that also maps a timeout to a SignalState, which is a name paired
 * with an enabled flag. KeyValuePair is an immutable string pair nested alongside.
 */
package ads.mediation;

import com.fyber.fairbid.common.concurrency.PauseSignal;

public interface PauseTimeoutSignal extends PauseSignal.StateListener {
    public static final class KeyValuePair {
        public final String key;
        public final String value;

        public KeyValuePair(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    public static final class SignalState {
        public final boolean enabled;
        public final String name;

        public SignalState(String name, boolean enabled) {
            this.name = name;
            this.enabled = enabled;
        }
    }

    SignalState getSignalForTimeout(long j);
}
