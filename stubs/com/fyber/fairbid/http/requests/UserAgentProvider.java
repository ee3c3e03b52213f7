// Stand-in for the FairBid SDK user-agent source of an HTTP request.
package com.fyber.fairbid.http.requests;

public interface UserAgentProvider {
    String getUserAgent();
}
