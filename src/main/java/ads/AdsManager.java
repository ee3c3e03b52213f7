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
}
