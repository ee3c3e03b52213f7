// Stand-in for the FairBid SDK default user agent: the given one, else the system's http.agent.
package com.fyber.fairbid.http.requests;

public class DefaultUserAgentProvider implements UserAgentProvider {
    private final String userAgent;

    public DefaultUserAgentProvider(String userAgent) {
        this.userAgent = userAgent;
    }

    /** The default user agent for an SDK config (the config adds nothing to it). */
    public DefaultUserAgentProvider(Object sdkConfig) {
        this();
    }

    public DefaultUserAgentProvider() {
        this(null);
    }

    @Override
    public String getUserAgent() {
        return userAgent != null ? userAgent : System.getProperty("http.agent", "FairBid");
    }
}
