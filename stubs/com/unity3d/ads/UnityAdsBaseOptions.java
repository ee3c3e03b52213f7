// Stand-in for the Unity Ads SDK base of load and show options.
package com.unity3d.ads;

public class UnityAdsBaseOptions {
    private String objectId;

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getObjectId() {
        return objectId;
    }
}
