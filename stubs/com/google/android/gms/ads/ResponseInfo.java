// Stand-in for Google Mobile Ads: what is known of the answer to a request.
package com.google.android.gms.ads;

public class ResponseInfo {
    private final String responseId;

    public ResponseInfo(String responseId) {
        this.responseId = responseId;
    }

    public String getResponseId() {
        return responseId;
    }

    static ResponseInfo of(String adUnitId) {
        return new ResponseInfo(adUnitId + "-" + Long.toHexString(System.nanoTime()));
    }
}
