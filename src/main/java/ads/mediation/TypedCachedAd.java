/*
 * Extends CachedAd with two type parameters, TpnAd and LoadError, and adds no methods.
 */
package ads.mediation;

import com.fyber.fairbid.mediation.abstr.CachedAd;

public interface TypedCachedAd<TpnAd, LoadError> extends CachedAd {
}
