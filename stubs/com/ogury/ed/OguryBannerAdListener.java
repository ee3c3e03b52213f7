// Stand-in for the Ogury SDK: the listener of a banner's load and show.
package com.ogury.ed;

public interface OguryBannerAdListener extends OguryAdListener {
}
