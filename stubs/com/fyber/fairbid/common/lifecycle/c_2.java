// Stand-in for the FairBid SDK's obfuscated network-start completion holder (lifecycle.c_2) that merged m_2 kind 2 calls.
package com.fyber.fairbid.common.lifecycle;

import com.fyber.fairbid.mediation.display.NetworkModel;

public class c_2 {
    /** The network instances whose ads are on screen now. */
    public final java.util.Set<NetworkModel> c = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /** Whether an ad of this type and instance is on screen now. */
    public boolean a(com.fyber.fairbid.internal.Constants.AdType type, String instanceId) {
        for (NetworkModel network : c) {
            if (network.c == type && network.instanceId.equals(instanceId)) {
                return true;
            }
        }
        return false;
    }

    public static void b(c_2 holder, NetworkModel network, Boolean started, Throwable error) {
    }
}
