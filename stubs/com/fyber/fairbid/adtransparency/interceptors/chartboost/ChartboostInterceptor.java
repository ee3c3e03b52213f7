// Stand-in for the second mediation SDK's ad-transparency interceptor of Chartboost: reads no network internals, so lookups answer no metadata.
package com.fyber.fairbid.adtransparency.interceptors.chartboost;

import com.fyber.fairbid.adtransparency.interceptors.MetadataStore;

public class ChartboostInterceptor implements MetadataStore {
    public static final ChartboostInterceptor INSTANCE = new ChartboostInterceptor();
}
