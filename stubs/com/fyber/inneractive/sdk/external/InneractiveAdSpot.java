// Stand-in for the DT Exchange SDK ad spot type; adapters of the network are not in the build yet.
package com.fyber.inneractive.sdk.external;

public interface InneractiveAdSpot {
}
