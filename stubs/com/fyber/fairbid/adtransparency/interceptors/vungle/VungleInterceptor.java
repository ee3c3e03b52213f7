// Stand-in for the second mediation SDK's ad-transparency interceptor of Vungle: reads no network internals, so lookups answer no metadata.
package com.fyber.fairbid.adtransparency.interceptors.vungle;

import com.fyber.fairbid.adtransparency.interceptors.MetadataStore;

public class VungleInterceptor implements MetadataStore {
    public static final VungleInterceptor INSTANCE = new VungleInterceptor();
}
