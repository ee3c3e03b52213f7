// Stand-in for the FairBid SDK POST body source of an HTTP request.
package com.fyber.fairbid.http.requests;

public interface PostBodyProvider {
    String getContentType();

    byte[] getBody();
}
