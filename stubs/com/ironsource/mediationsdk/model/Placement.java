// Stand-in for the ironSource SDK placement type; adapters of the network are not in the build yet.
package com.ironsource.mediationsdk.model;

public class Placement {
}
