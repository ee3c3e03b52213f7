// Stand-in for the second mediation SDK's ad-transparency store of network metadata; a network interceptor answers a lookup through MetadataCallback.
package com.fyber.fairbid.adtransparency.interceptors;

import com.fyber.fairbid.adtransparency.common.MissingMetadataException;
import com.fyber.fairbid.internal.Constants;

public interface MetadataStore {
    interface MetadataCallback {
        void onSuccess(MetadataReport adMetadata);

        void onError(MissingMetadataException error);
    }

    /** The metadata of the ad shown for {@code instanceId}; the stand-ins keep none and answer an error. */
    default void getMetadataForInstance(Constants.AdType adType, String instanceId, MetadataCallback callback) {
        callback.onError(new MissingMetadataException(MissingMetadataException.MissingMetadataReason.UNKNOWN,
                "No metadata for " + adType + " instance " + instanceId));
    }
}
