// Stand-in for the ironSource SDK ad info type; adapters of the network are not in the build yet.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
