// Stand-in for the Pangle SDK loading: answers on the main thread, no-fill when the test switch is set.
package com.bytedance.sdk.openadsdk.api;

import android.content.Context;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

public final class PAGLoader {
    public interface Factory<T> {
        T create(Context context);
    }

    private PAGLoader() {
    }

    public static <T> void load(PAGLoadListener<T> listener, Factory<T> factory) {
        PAGSdk.post(() -> {
            Context context = PAGSdk.getContext();
            if (context == null) {
                listener.onError(-1, "SDK not initialized");
            } else if (PAGSdk.noFill) {
                listener.onError(20001, "No fill");
            } else {
                listener.onAdLoaded(factory.create(context));
            }
        });
    }
}
