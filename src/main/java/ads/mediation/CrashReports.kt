/*
 * Declares crash reporting's parts. An interface sets what a report includes and sends it, an
 * environment holds what a report is built from, and a sender posts report events. There are two
 * event shapes, one for FairBid sessions and one for sessions where only the offer wall runs. The
 * setters take nullable values, so each input to a report can be cleared.
 */
package ads.mediation

import android.content.Context
import android.content.SharedPreferences
import com.fyber.fairbid.ads.OfferWallStartOptions
import com.fyber.fairbid.internal.c_2
import com.fyber.fairbid.mediation.adapter.AdapterPool
import com.fyber.fairbid.sdk.session.UserSessionTracker

/** The SDK's crash reporter (ExceptionReporter): what it reports with, and its two ways to send a report. */
internal interface ErrorReporter {
    /**
     * The adapter pool is nullable, so an exception can be reported when no pool exists.
     */
    fun reportException(exception: Throwable, pool: AdapterPool?)

    fun setOfferWallOptions(options: OfferWallStartOptions?)

    fun setExtraProvider(extraProvider: HttpConfig?)

    fun setAdInfo(adInfo: FairBidStateHolder?)

    fun setFairBidConfig(fairBidConfig: RequestParamsProvider?)

    fun setOfferWallConfig(offerWallConfig: OfferWallParamsProvider?)

    /**
     * Unlike reportException, this also takes the wrappedRunnable flag and an optional completion
     * callback.
     */
    fun sendReport(exception: Throwable, pool: AdapterPool?, wrappedRunnable: Boolean, onComplete: androidx.appcompat.widget.v0_2?)
}

/** Which SDK a crash report is about. */
enum class ReportType { FAIR_BID, OFFER_WALL }

/** What a crash report is built from: the app, the SDK's timing, the two SDKs' install ids and the user session. */
class ReportEnvironment(
    val context: Context,
    val dataHolder: TimingSource,
    val fairBidTrackingIDsUtils: c_2,
    val offerWallTrackingIDsUtils: c_2,
    val userSessionManager: UserSessionTracker,
)

/** Sends a crash report (an event) to the events endpoint; [preferences] hold a stored report ("crash") until it is delivered. */
class ReportSender(@JvmField val preferences: SharedPreferences, private val sender: sender.EventSender) {
    /**
     * Builds a response handler from the report's details id, then sends through the two-argument
     * form.
     */
    fun send(report: AdEvent) = send(report, ResponseHandler(report.details.id))

    /**
     * Sending goes straight to the event sender; nothing here reads or writes the preferences.
     */
    fun send(report: AdEvent, handler: ResponseHandler) = sender.send(report, handler)
}

/** The crash report's event while FairBid runs. */
class FairBidSessionEvent(
    override val id: Int,
    val timestamp: Long,
    val category: Int,
    val timing: TimingSource,
    val installId: String?,
    val contextInfo: Map<String, Any?>,
    val sessionId: String,
) : AnalyticsEvent

/** The crash report's event while only the offer wall runs. */
class OfferWallSessionEvent(
    override val id: Int,
    val timestamp: Long,
    val category: Int,
    val startTime: Long,
    val installId: String?,
    val contextInfo: Map<String, Any?>,
    val offerWallInstallId: String?,
) : AnalyticsEvent
