// Stand-in for the second mediation SDK's ad-transparency interceptor of Mintegral: reads no network internals, so lookups answer no metadata.
package com.fyber.fairbid.adtransparency.interceptors.mintegral;

import com.fyber.fairbid.adtransparency.interceptors.MetadataStore;

public class MintegralInterceptor implements MetadataStore {
    public static final MintegralInterceptor INSTANCE = new MintegralInterceptor();
}
