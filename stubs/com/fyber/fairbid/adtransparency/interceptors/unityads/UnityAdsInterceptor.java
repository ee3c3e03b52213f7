// Stand-in for the second mediation SDK's ad-transparency interceptor of UnityAds: reads no network internals, so lookups answer no metadata.
package com.fyber.fairbid.adtransparency.interceptors.unityads;

import com.fyber.fairbid.adtransparency.interceptors.MetadataStore;

public class UnityAdsInterceptor implements MetadataStore {
    public static final UnityAdsInterceptor INSTANCE = new UnityAdsInterceptor();
}
