package com.velvovik.sdk.nativead

/**
 * A loaded native ad, bound to a [NativeAdView2] to be shown.
 */
abstract class NativeAd2
