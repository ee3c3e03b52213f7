// Stand-in for the Unity Ads SDK ShowOptions of a request.
package com.unity3d.ads;

public class UnityAdsShowOptions extends UnityAdsBaseOptions {
}
