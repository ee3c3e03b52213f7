// Stand-in for IronSource's Pangle adapter banner listener (an obfuscated internal) that the merged runnable d/c0_2 (kind 9) hands on.
package com.ironsource.adapters.pangle;

public class a_2 {
    public String placementId;
    public com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest request;
}
