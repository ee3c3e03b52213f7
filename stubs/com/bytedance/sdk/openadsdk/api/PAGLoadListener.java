// Stand-in for the Pangle SDK load listener base.
package com.bytedance.sdk.openadsdk.api;

public interface PAGLoadListener<T> {
    void onAdLoaded(T ad);

    void onError(int code, String message);
}
