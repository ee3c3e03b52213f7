// Stand-in for the Mintegral SDK: told when init finished.
package com.mbridge.msdk.out;

public interface SDKInitStatusListener {
    void onInitSuccess();

    void onInitFail(String errorMsg);
}
