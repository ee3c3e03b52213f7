// Stand-in for IronSource's native ad listener contract that the merged runnable CallbackRunnable (kind 7) hands on.
package com.ironsource.mediationsdk.ads.nativead.interfaces

interface NativeAdSmashListener
