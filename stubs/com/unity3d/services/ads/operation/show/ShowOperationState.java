// Stand-in for the Unity Ads SDK's show operation (an internal): its failure step tells the show listener.
package com.unity3d.services.ads.operation.show;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class ShowOperationState {
    public final String placementId;
    public final IUnityAdsShowListener listener;

    public ShowOperationState(String placementId, IUnityAdsShowListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public static void d(ShowOperationState state, UnityAds.UnityAdsShowError error, String message) {
        if (state != null && state.listener != null) state.listener.onUnityAdsShowFailure(state.placementId, error, message);
    }
}
