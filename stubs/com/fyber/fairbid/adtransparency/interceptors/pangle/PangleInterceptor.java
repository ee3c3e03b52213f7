// Stand-in for the second mediation SDK's ad-transparency interceptor of Pangle: reads no network internals, so lookups answer no metadata.
package com.fyber.fairbid.adtransparency.interceptors.pangle;

import com.fyber.fairbid.adtransparency.interceptors.MetadataStore;

public class PangleInterceptor implements MetadataStore {
    public static final PangleInterceptor INSTANCE = new PangleInterceptor();
}
