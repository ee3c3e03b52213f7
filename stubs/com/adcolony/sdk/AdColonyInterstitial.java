// Stand-in for the AdColony SDK: a full screen ad; show plays opened, clicked, reward and closed.
package com.adcolony.sdk;

public class AdColonyInterstitial {
    private final String zoneId;
    private AdColonyInterstitialListener listener;
    private boolean shown;
    /** The won bid's markup the ad was loaded from (the "adm" option), or null. */
    public final String adMarkup;

    AdColonyInterstitial(String zoneId, AdColonyInterstitialListener listener, String adMarkup) {
        this.zoneId = zoneId;
        this.listener = listener;
        this.adMarkup = adMarkup;
    }

    public String getZoneID() {
        return zoneId;
    }

    public boolean isExpired() {
        return shown;
    }

    /**
     * In this stub no ad screen opens and a click is always reported, but in AdColony only a
     * user's tap reports a click.
     */
    public boolean show() {
        if (shown || listener == null) return false;
        shown = true;
        final AdColonyInterstitialListener listener = this.listener;
        AdColony.post(() -> {
            listener.onOpened(this);
            listener.onClicked(this);
            AdColonyRewardListener reward = AdColony.rewardListener;
            AdColonyZone zone = AdColony.getZone(zoneId);
            if (reward != null && zone != null && zone.isRewarded()) {
                reward.onReward(new AdColonyReward(zoneId));
            }
            listener.onClosed(this);
        });
        return true;
    }

    public boolean destroy() {
        listener = null;
        return true;
    }
}
