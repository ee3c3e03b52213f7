/*
 * Maps a FailureReason to a public RequestFailure by ordinal, not by constant name. Ordinals 0, 1
 * and 3 give INTERNAL, 2 gives UNAVAILABLE, 4 gives CONFIGURATION_ERROR, and anything higher gives
 * UNKNOWN. Reordering FailureReason therefore changes the result, and a null reason throws from
 * ordinal().
 */
package ads.mediation;

import com.fyber.fairbid.ads.RequestFailure;

import p6.FailureReason;

public final class RequestFailureMapper {
    public static final RequestFailure toRequestFailure(FailureReason reason) {
        RequestFailure requestFailure;
        switch (reason.ordinal()) {
            case 0:
            case 1:
                requestFailure = RequestFailure.INTERNAL;
                break;
            case 2:
                requestFailure = RequestFailure.UNAVAILABLE;
                break;
            case 3:
                requestFailure = RequestFailure.INTERNAL;
                break;
            case 4:
                requestFailure = RequestFailure.CONFIGURATION_ERROR;
                break;
            default:
                requestFailure = RequestFailure.UNKNOWN;
                break;
        }
        return requestFailure;
    }
}
