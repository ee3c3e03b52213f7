// Stand-in for the Verve HyBid SDK: when a banner counts its impression.
package net.pubnative.lite.sdk.models;

public enum ImpressionTrackingMethod {
    AD_RENDERED, AD_VIEWABLE
}
