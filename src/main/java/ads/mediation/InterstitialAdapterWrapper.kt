/*
 * Binds AmazonInterstitialListener to AmazonInterstitialAdapter, passing the adapter straight to
 * the superclass.
 */
package ads.mediation

class InterstitialAdapterWrapper(interstitialAdapter: AmazonInterstitialAdapter) : AmazonInterstitialListener<AmazonInterstitialAdapter>(interstitialAdapter)
