// Stand-in for the Mintegral SDK: the SDK version.
package com.mbridge.msdk.out;

public class MBConfiguration {
    public static final String SDK_VERSION = "MAL_16.5.31";
}
