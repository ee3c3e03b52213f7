// Stand-in for the Unity Ads SDK banner view type; adapters of the network are not in the build yet.
package com.unity3d.services.banners;

public class BannerView {
}
