/*
 * Handles an automatic retry of a mediation request. It logs the request's ad type and placement,
 * then passes the request to the optional onRetry hook together with the manager's activity
 * provider. Without a hook, it hands the request back to the manager to run again.
 */
package ads.mediation

import com.fyber.fairbid.internal.ActivityProvider
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.MediationManager
import com.fyber.fairbid.mediation.request.MediationRequest
import kotlin.jvm.internal.Lambda

internal class MediationRetryAction(
    private val onRetry: ((ActivityProvider, MediationRequest) -> Unit)?,
    private val manager: MediationManager
) : Lambda<Unit>(1), (MediationRequest) -> Unit {

    override fun invoke(retryMediationRequest: MediationRequest) {
        Logger.debug(
            "MediationManager" + " - Running automatic request for ${retryMediationRequest.adType}" +
                    " - ${retryMediationRequest.placementId}"
        )
        // The elvis branch runs only when onRetry is null. A present hook's invoke returns Unit,
        // never null, so the manager is not also asked to run the request.
        onRetry?.invoke(MediationManager.getActivityProvider(manager), retryMediationRequest)
            ?: manager.runMediationRequest(retryMediationRequest, null)
    }
}
