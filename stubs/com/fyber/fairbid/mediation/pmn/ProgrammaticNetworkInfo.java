// Stand-in for the FairBid SDK programmatic bid entry of one network instance in an auction request.
package com.fyber.fairbid.mediation.pmn;

import java.util.Map;

public class ProgrammaticNetworkInfo {
    public final String networkName;
    public final String programmaticName;
    public final String appId;
    public final String placementId;
    public final String sessionId;
    public final Map<String, Object> instanceData;

    public ProgrammaticNetworkInfo(String networkName, String programmaticName, String appId, String placementId,
                                   String sessionId, Map<String, Object> instanceData) {
        this.networkName = networkName;
        this.programmaticName = programmaticName;
        this.appId = appId;
        this.placementId = placementId;
        this.sessionId = sessionId;
        this.instanceData = instanceData;
    }

    public String getNetworkName() {
        return networkName;
    }

    public String getProgrammaticName() {
        return programmaticName;
    }

    public String getAppId() {
        return appId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public Map<String, Object> getInstanceData() {
        return instanceData;
    }
}
