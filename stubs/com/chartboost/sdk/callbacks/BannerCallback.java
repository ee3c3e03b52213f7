// Stand-in for the Chartboost SDK: events of a banner.
package com.chartboost.sdk.callbacks;

public interface BannerCallback extends AdCallback {
}
