// Stand-in for the ironSource SDK: told when init finished.
package com.ironsource.mediationsdk.sdk;

public interface InitializationListener {
    void onInitializationComplete();
}
