/*
 * Mirrors a configuration string and flag from the test-suite EventBus as Observable state. The
 * constructor registers messageCallback for message 8. Its handler stores the pair's first value
 * as configValue and its second as configEnabled, marks the object changed and notifies observers.
 * sourceAvailable is fixed once, at construction.
 */
package ads.mediation;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fyber.fairbid.sdk.testsuite.bus.EventBus;

import java.util.Observable;

public final class ConfigObservable extends Observable {
    public final Handler.Callback messageCallback = new Handler.Callback() {
        @Override
        public final boolean handleMessage(@NonNull Message message) {
            if (message.what == 8) {
                kotlin.Pair pair = (kotlin.Pair) message.obj;
                ConfigObservable.this.configValue = (String) pair.getFirst();
                ConfigObservable.this.configEnabled = (Boolean) pair.getSecond();
                // Observable.notifyObservers does nothing unless setChanged ran first, so this
                // call must come before it.
                ConfigObservable.markChanged(ConfigObservable.this);
                ConfigObservable.this.notifyObservers();
            }
            return false;
        }
    };

    public final PlacementManager source;
    public final boolean sourceAvailable;

    public boolean configEnabled;
    public String configValue;

    public ConfigObservable(PlacementManager source, @Nullable WaterfallRequest waterfallRequest) {
        this.source = source;
        // True only for a non-null, unclosed request whose shouldRetryFallback returns true; a
        // null request gives false.
        this.sourceAvailable = waterfallRequest != null && !waterfallRequest.closed && waterfallRequest.shouldRetryFallback();
        EventBus.registerReceiver(8, this.messageCallback);
    }

    public static void markChanged(ConfigObservable configObservable) {
        configObservable.setChanged();
    }
}
