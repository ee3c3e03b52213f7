/*
 * Callbacks for banner events: loaded, clicked, and expanded, where expansion also passes the
 * Activity involved.
 */
package ads.mediation;

import android.app.Activity;

import com.fyber.fairbid.ads.banner.internal.BannerView;

public interface BannerListener2 {
  void onBannerLoaded(BannerView view);

  void onBannerClicked(BannerView view);

  void onBannerExpanded(BannerView view, Activity activity);
}
