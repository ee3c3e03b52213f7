// Stand-in for an InMobi SDK ad unit (an obfuscated internal): its deferred load-failure step.
package com.inmobi.ads.controllers;

import com.inmobi.ads.InMobiAdRequestStatus;

public class e_2 {
    public InMobiAdRequestStatus lastStatus;

    public static void x(a_2 controller, e_2 unit, InMobiAdRequestStatus status) {
        if (unit != null) unit.lastStatus = status;
    }

    public static void q(e_2 unit, byte[] response) {
    }

    public static void s(e_2 unit, java.util.Map<?, ?> extras) {
    }
}
