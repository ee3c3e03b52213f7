/*
 * A CachedAd that adds the type parameters TpnAd, LoadError and ShowError but no methods.
 */
package ads.mediation;

import com.fyber.fairbid.mediation.abstr.CachedAd;

public interface CachedAdWrapper<TpnAd, LoadError, ShowError> extends CachedAd {}
