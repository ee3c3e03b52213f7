/*
 * Abstract cached ad that is notified at each stage of its life. Loading and showing each report a
 * start, an error carrying an AdError, and a success, and clicks are reported separately. A
 * successful load delivers the loaded ad typed as T.
 */
package ads.mediation;

import com.fyber.fairbid.mediation.abstr.CachedAd;
import com.google.android.gms.ads.AdError;

public abstract class CachedAdCallback<T> implements CachedAd {
    public abstract void onLoadStart();
    public abstract void onLoadError(AdError adError);
    public abstract void onLoadSuccess(T t);
    public abstract void onShowStart();
    public abstract void onShowError(AdError adError);
    public abstract void onShowSuccess();
    public abstract void onClick();
}
