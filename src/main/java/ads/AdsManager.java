/*
 * The app-facing manager contract. It reports the manager's id and which formats are enabled,
 * takes a house ad, shows interstitials for an activity, and switches return-to-app interstitials
 * on, off or past the next return.
 */
package ads;

import android.app.Activity;

/**
 * The mediation manager the app builds with {@link CAS#buildManager()}.
 */
public interface AdsManager {
    String getManagerId();

    boolean isEnabled(AdType type);

    void setLastPageAd(LastPageAd lastPageAd);

    void showInterstitial(Activity activity);

    /** An interstitial when the user returns to the app (manager task 16); its events go to {@code callback}. */
    void enableAppReturnAds(AdCallback callback);

    /** No more return-to-app ads from this manager (manager task 17). */
    void disableAppReturnAds();

    /** The next return to the app shows no ad (manager task 18). */
    void skipNextAppReturnAds();
}
