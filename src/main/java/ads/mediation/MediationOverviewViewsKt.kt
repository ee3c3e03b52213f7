package ads.mediation

import android.view.View
import com.fyber.fairbid.internal.e_2

/** Binds the mediation status frame of this screen ([MediationOverviewViews.bindStatusView]). */
fun View.bindStatusView(highlight: Boolean) = MediationOverviewViews.bindStatusView(this, highlight)

/** Binds the placements entry of this screen ([MediationOverviewViews.bindPlacementsView]). */
fun View.bindPlacementsView(isMainScreen: Boolean) = MediationOverviewViews.bindPlacementsView(this, isMainScreen)

/** The mediation analysis of the network status, if the SDK has made one. */
val e_2.NetworkStatuses.mediationAnalysis: MediationAnalysis?
    get() = mediationAnalysisObject as MediationAnalysis?
