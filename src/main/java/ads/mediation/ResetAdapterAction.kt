package ads.mediation

/**
 * Function object so a reset can be passed wherever an adapter action is expected.
 */
object ResetAdapterAction : (AmazonInterstitialAdapter) -> Unit {
    override fun invoke(adapter: AmazonInterstitialAdapter) {
        adapter.reset()
    }
}
