// Stand-in for the FairBid SDK JSON response handler: the body parsed as one JSON object (null when empty).
package com.fyber.fairbid.http.responses;

import java.io.InputStream;
import org.json.JSONObject;

public interface JsonObjectResponseHandler extends ResponseHandler<JSONObject> {
    @Override
    default JSONObject process(int statusCode, String statusLine, InputStream inputStream) throws Exception {
        String body = ResponseHandler.readAll(inputStream);
        return body.trim().isEmpty() ? null : new JSONObject(body);
    }
}
