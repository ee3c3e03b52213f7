// Stand-in for the Unity Ads SDK LoadOptions of a request.
package com.unity3d.ads;

public class UnityAdsLoadOptions extends UnityAdsBaseOptions {
}
