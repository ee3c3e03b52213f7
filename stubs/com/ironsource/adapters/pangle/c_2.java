// Stand-in for the IronSource Pangle adapter's rewarded load listener (an obfuscated internal).
package com.ironsource.adapters.pangle;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest;

public class c_2 {
    public String placementId;
    public PAGRewardedRequest request;
}
