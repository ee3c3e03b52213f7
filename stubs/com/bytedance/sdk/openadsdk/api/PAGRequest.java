// Stand-in for the Pangle SDK base of ad requests.
package com.bytedance.sdk.openadsdk.api;

public abstract class PAGRequest {
}
