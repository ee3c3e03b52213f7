// Stand-in for the Mintegral SDK reward info type; adapters of the network are not in the build yet.
package com.mbridge.msdk.out;

public class RewardInfo {
}
