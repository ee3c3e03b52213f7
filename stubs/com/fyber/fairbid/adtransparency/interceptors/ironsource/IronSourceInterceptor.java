// Stand-in for the second mediation SDK's ad-transparency interceptor of IronSource: reads no network internals, so lookups answer no metadata.
package com.fyber.fairbid.adtransparency.interceptors.ironsource;

import com.fyber.fairbid.adtransparency.interceptors.MetadataStore;

public class IronSourceInterceptor implements MetadataStore {
    public static final IronSourceInterceptor INSTANCE = new IronSourceInterceptor();
}
