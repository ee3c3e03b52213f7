// Stand-in for the AppLovin SDK's banner view: a plain view of the banner size that keeps its listeners; loadNextAd loads nothing (the SDK is not here). It fills the second SDK's banner stand-in (ads.mediation.AppLovinAdViewStandIn) until issue 4 brings the tree's AppLovinBannerAd.
package com.applovin.adview

import android.app.Activity
import android.view.View
import ads.mediation.AppLovinAdViewStandIn
import ads.mediation.AppLovinBannerListener
import com.applovin.sdk.AppLovinAdSize
import com.applovin.sdk.AppLovinSdk

class AppLovinAdView(
    @JvmField val sdk: AppLovinSdk,
    @JvmField val size: AppLovinAdSize?,
    @JvmField val zoneId: String?,
    activity: Activity
) : View(activity), AppLovinAdViewStandIn {
    private val listeners = ArrayList<AppLovinBannerListener>()

    override fun setAdLoadListener(listener: AppLovinBannerListener) { listeners.add(listener) }

    override fun setAdClickListener(listener: AppLovinBannerListener) { listeners.add(listener) }

    override fun setAdDisplayListener(listener: AppLovinBannerListener) { listeners.add(listener) }

    override fun loadNextAd() {}
}
