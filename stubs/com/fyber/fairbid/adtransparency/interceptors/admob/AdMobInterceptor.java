// Stand-in for the second mediation SDK's ad-transparency interceptor of AdMob: reads no network internals, so lookups answer no metadata.
package com.fyber.fairbid.adtransparency.interceptors.admob;

import com.fyber.fairbid.adtransparency.interceptors.MetadataStore;

public class AdMobInterceptor implements MetadataStore {
    public static final AdMobInterceptor INSTANCE = new AdMobInterceptor();

    /** The initializer its lazily read values are built with. */
    public abstract static class a implements kotlin.jvm.functions.Function0<Object> {
    }
}
