// Stand-in for the Pangle SDK native request.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import com.bytedance.sdk.openadsdk.api.PAGRequest;

public class PAGNativeRequest extends PAGRequest {
}
