// Stand-in for the FairBid SDK HTTP response handler: reads the body, then hears success or error.
package com.fyber.fairbid.http.responses;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

public interface ResponseHandler<T> {
    T process(int statusCode, String statusLine, InputStream inputStream) throws Exception;

    void onSuccess(int statusCode, Map<String, List<String>> headers, T body);

    void onError(int statusCode, Map<String, List<String>> headers, T body, String errorMessage);

    static String readAll(InputStream in) throws IOException {
        if (in == null) return "";
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toString("UTF-8");
    }
}
