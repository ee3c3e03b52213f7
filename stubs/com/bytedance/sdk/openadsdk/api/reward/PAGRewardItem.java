// Stand-in for the Pangle SDK reward item type; adapters of the network are not in the build yet.
package com.bytedance.sdk.openadsdk.api.reward;

public class PAGRewardItem {
}
