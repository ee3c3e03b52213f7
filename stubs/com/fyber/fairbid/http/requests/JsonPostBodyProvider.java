// Stand-in for the FairBid SDK JSON POST body.
package com.fyber.fairbid.http.requests;

import java.nio.charset.StandardCharsets;
import org.json.JSONObject;

public class JsonPostBodyProvider implements PostBodyProvider {
    private final JSONObject json;

    public JsonPostBodyProvider(JSONObject json) {
        this.json = json;
    }

    @Override
    public String getContentType() {
        return "application/json";
    }

    @Override
    public byte[] getBody() {
        return String.valueOf(json).getBytes(StandardCharsets.UTF_8);
    }
}
