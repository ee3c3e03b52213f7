/*
 * Loads and shows a full-screen AdColony ad, either a plain interstitial or a rewarded one, for
 * the MediationAgent base. requestAd passes the optional adMarkup as the adm option to
 * AdColony.requestInterstitial with the inner listener. On a fill for this zone, the listener
 * stores the ad in interstitial and calls onAdLoaded. On no fill, it turns the zone's state into a
 * failure. showAd later shows the stored ad and, for rewarded agents, registers this object so
 * that onReward reports completion. The show-time callbacks act only for the stored ad, and
 * disposeAd destroys and clears it.
 */
package com.velvovik.adapters.adcolony

import android.app.Activity
import com.adcolony.sdk.AdColony
import com.adcolony.sdk.AdColonyAdOptions
import com.adcolony.sdk.AdColonyInterstitial
import com.adcolony.sdk.AdColonyInterstitialListener
import com.adcolony.sdk.AdColonyReward
import com.adcolony.sdk.AdColonyRewardListener
import com.adcolony.sdk.AdColonyZone
import com.velvovik.mediation.MediationAgent

internal class AdColonyInterstitialAd(
    zone: String,
    private val rewarded: Boolean,
    private val adMarkup: String?
) : MediationAgent(zone), AdColonyRewardListener {

    private var interstitial: AdColonyInterstitial? = null
    private val listener = AdColonyInterstitialListener2()

    init {
        showWithoutNetwork = false
    }

    override fun requestAd() {
        val sdkVersion = AdColony.getSDKVersion()
        // An empty version string means AdColony is not initialized, so the failure is reported
        // and no request is made.
        if (sdkVersion.isEmpty()) {
            onAdFailedToLoad("Not initialized", 0, 5000)
            return
        }

        val options = AdColonyAdOptions()
        if (adMarkup != null) options.setOption("adm", adMarkup)
        AdColony.requestInterstitial(placementId, listener, options)
    }

    override fun isAdCached(): Boolean {
        // The ad counts as cached only when the base class agrees and an ad was actually stored,
        // so an unfilled or disposed agent reads as not cached.
        return super.isAdCached() && interstitial != null
    }

    override fun showAd(activity: Activity) {
        val ad = interstitial
        // A missing or expired ad goes to onAdNotReadyToShow instead of being shown.
        if (ad != null && !ad.isExpired) {
            if (rewarded) {
                // setRewardListener is a static call, so each rewarded show replaces any reward
                // listener set before it.
                AdColony.setRewardListener(this)
            }
            // A false result from show reports showFailed. A true result leaves the outcome to the
            // listener's onOpened and onClosed.
            if (!ad.show()) {
                showFailed("Look at AdColony console for details")
            }
        } else {
            onAdNotReadyToShow()
        }
    }

    override fun disposeAd() {
        super.disposeAd()
        // After this, isAdCached is false and showAd reports that the ad is not ready.
        interstitial?.destroy()
        interstitial = null
    }

    /**
     * Any reward callback counts as completion; the reward's contents are not checked.
     */
    override fun onReward(reward: AdColonyReward) {
        onAdCompleted()
    }

    private inner class AdColonyInterstitialListener2 : AdColonyInterstitialListener() {

        override fun onRequestFilled(ad: AdColonyInterstitial?) {
            // When placementId is not null, a null ad or an ad for another zone returns here
            // without any callback.
            if (placementId != ad?.zoneID) return

            if (rewarded) {
                // Rewarded agents require a rewarded zone. If getZone returns null, the check is
                // skipped and the ad is accepted.
                val zone = AdColony.getZone(placementId)
                if (zone != null) {
                    if (!zone.isRewarded) {
                        onAdFailedToLoad(
                            "Zone used for rewarded video have no reward option",
                            6
                        )
                        return
                    }
                }
            }
            interstitial = ad
            onAdLoaded()
        }

        override fun onRequestNotFilled(zone: AdColonyZone?) {
            if (placementId != zone?.zoneID) return

            // Zone type 1 is the banner format
            if (zone!!.zoneType == 1) {
                // Unlike in the banner listener, the banner type is the wrong format here. Format
                // is checked before validity, so a banner zone reports code 6 even when it is
                // valid.
                onAdFailedToLoad("Ad Zone have invalid format", 6)
            } else if (zone.isValid) {
                onAdFailedToLoad(3)
            } else {
                onAdFailedToLoad("Ad Zone invalid", 0)
            }
        }

        override fun onExpiring(interstitial: AdColonyInterstitial?) {
            if (this@AdColonyInterstitialAd.interstitial == interstitial) {
                // Only expiry of the stored ad is reported, as a load failure; the reference
                // itself is kept until disposeAd.
                onAdFailedToLoad("Content expiring", 1001, 0)
            }
        }

        override fun onOpened(interstitial: AdColonyInterstitial?) {
            // Like onExpiring, onClosed and onClicked, this forwards the event only when the
            // callback's ad is the one held in interstitial.
            if (this@AdColonyInterstitialAd.interstitial == interstitial) {
                onAdShown()
            }
        }

        override fun onLeftApplication(interstitial: AdColonyInterstitial?) {
            // Not tracking in CAS
        }

        override fun onClosed(interstitial: AdColonyInterstitial?) {
            if (this@AdColonyInterstitialAd.interstitial == interstitial) {
                onAdClosed()
            }
        }

        override fun onClicked(interstitial: AdColonyInterstitial?) {
            if (this@AdColonyInterstitialAd.interstitial == interstitial) {
                onAdClicked()
            }
        }

    }

}
