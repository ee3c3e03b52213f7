// Stand-in for the AdColony SDK: answer to collectSignals.
package com.adcolony.sdk;

public abstract class AdColonySignalsListener {
    public abstract void onSuccess(String signals);

    public void onFailure() {
    }
}
