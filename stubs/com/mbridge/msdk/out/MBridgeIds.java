// Stand-in for the Mintegral SDK ids type; adapters of the network are not in the build yet.
package com.mbridge.msdk.out;

public class MBridgeIds {
}
