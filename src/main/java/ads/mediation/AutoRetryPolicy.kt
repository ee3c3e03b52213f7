package ads.mediation

import com.fyber.fairbid.internal.ActivityProvider
import com.fyber.fairbid.mediation.request.MediationRequest

/** The hook an automatic re-request runs through (MediationRequestAction's onComplete). */
typealias AutoRetryPolicy = (ActivityProvider, MediationRequest) -> Unit
