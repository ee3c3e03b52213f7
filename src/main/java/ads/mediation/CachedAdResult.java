package ads.mediation;

import com.fyber.fairbid.mediation.abstr.CachedAd;

/**
 * Base interface for a cached ad.
 * @param <TpnAd> The third party network ad it is holding.
 * @param <LoadError> Error type that was reported on load.
 * @param <ShowError> Error type that was reported on show.
 */
public interface CachedAdResult<TpnAd, LoadError, ShowError> extends CachedAd {

}
