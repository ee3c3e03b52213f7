// Stand-in for the second mediation SDK's ad-transparency interceptor of AppLovin: reads no network internals, so lookups answer no metadata.
package com.fyber.fairbid.adtransparency.interceptors.applovin;

import com.fyber.fairbid.adtransparency.interceptors.MetadataStore;

public class AppLovinInterceptor implements MetadataStore {
    public static final AppLovinInterceptor INSTANCE = new AppLovinInterceptor();
}
