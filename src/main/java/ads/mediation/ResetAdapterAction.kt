package ads.mediation

/**
 * Function object so the interstitial load can be passed wherever an adapter action is expected.
 */
object ResetAdapterAction : (AmazonInterstitialAdapter) -> Unit {
    override fun invoke(adapter: AmazonInterstitialAdapter) {
        adapter.load()
    }
}
