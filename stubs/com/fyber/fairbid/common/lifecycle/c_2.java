// Stand-in for the FairBid SDK's obfuscated network-start completion holder (lifecycle.c_2) that merged m_2 kind 2 calls.
package com.fyber.fairbid.common.lifecycle;

import com.fyber.fairbid.mediation.display.NetworkModel;

public class c_2 {
    public static void b(c_2 holder, NetworkModel network, Boolean started, Throwable error) {
    }
}
