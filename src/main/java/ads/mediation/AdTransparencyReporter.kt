/*
 * Listens to ad show events and, for a show that is not suppressed and has a winning network and
 * an ad display, waits for that network's ad metadata and forwards it to the analytics reporter.
 * The winner's adapter is looked up in the pool while holding the pool's monitor. Networks with no
 * interceptor, or with ad transparency disabled for the placement's ad type, only get a debug log.
 * Missing metadata, a ten-second timeout, any other exception, an empty report and a JSON error
 * while reporting all end in reportMissingMetadata, each with its own reason.
 */
package ads.mediation

import android.util.Log
import com.fyber.fairbid.adtransparency.common.MissingMetadataException
import com.fyber.fairbid.adtransparency.interceptors.MetadataReport
import com.fyber.fairbid.common.lifecycle.EventStream
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.adapter.AdapterPool
import logging.Snoopy
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import org.json.JSONException

class AdTransparencyReporter(
    val analyticsReporter: AdEventReporter,
    val adapterPool: AdapterPool
) : EventStream.EventListener<AdLifecycleEventStream.AdShowEvent> {

    override fun onEvent(event: AdLifecycleEventStream.AdShowEvent) {
        // Only events whose type is 1 are handled; an event of any other type returns with no log
        // and no report.
        if (event.eventType == 1) {
            val showEvent = event
            val suppressed = showEvent.suppressed
            if (!suppressed) {
                // A show that is not suppressed must carry a placementShow, because the !! throws
                // a NullPointerException here if it is null.
                val placementShow = showEvent.placementShow!!
                val adDisplay = showEvent.adDisplay
                if (placementShow.winner != null) {
                    if (adDisplay != null) {
                        val adNetworkModel = placementShow.winnerNetworkModel
                        if (adNetworkModel != null) {
                            val adNetworkName = adNetworkModel.name
                            val networkAdapter = synchronized(adapterPool) {
                                adapterPool.a(adNetworkName, true)
                            }
                            // A null network model or an adapter missing from the pool ends the
                            // handling silently, with no log and no missing-metadata report.
                            if (networkAdapter != null) {
                                val adapterVersion = networkAdapter.marketingVersion
                                val interceptor = networkAdapter.interceptor
                                if (interceptor == null) {
                                    val message = "Network ${adNetworkModel.name} does not support snooping"
                                    if (Snoopy.isDebugEnabled) {
                                        Log.d("Snoopy", message)
                                    }
                                } else {
                                    // Whether ad transparency is enabled is checked per ad type,
                                    // so the same adapter can report for one ad type and not for
                                    // another.
                                    val isAdTransparencyEnabled =
                                        networkAdapter.isAdTransparencyEnabledFor(placementShow.placementResult.adType)
                                    if (!isAdTransparencyEnabled) {
                                        val message = "Snooping not enabled for ${adNetworkModel.name}"
                                        if (Snoopy.isDebugEnabled) {
                                            Log.d("Snoopy", message)
                                        }
                                    } else {
                                        // await for the metadata
                                        try {
                                            // This blocks the listener's thread for up to 10000 ms
                                            // until the display's future receives a Result, for
                                            // example from ChartboostMetadataCallback's onSuccess
                                            // or onError.
                                            val adMetadataResult = adDisplay.reportAdMetadataListener
                                                .get(10000L, TimeUnit.MILLISECONDS)
                                            adMetadataResult.onSuccess { report ->
                                                reportMetadata(
                                                    placementShow,
                                                    adapterVersion,
                                                    report
                                                )
                                            }
                                            // Only MissingMetadataException is an expected
                                            // failure, and its own reason is reported.
                                            adMetadataResult.onFailure { exception ->
                                                when (exception) {
                                                    is MissingMetadataException -> {
                                                        Logger.debug("AdTransparencyEventReporter - Ad metadata not being reported because of the following error:\n${exception}")
                                                        analyticsReporter.reportMissingMetadata(
                                                            placementShow,
                                                            exception.reason
                                                        )
                                                    }

                                                    else -> {
                                                        // This throw happens inside the try block, so the
                                                        // generic catch below turns it into a report with
                                                        // the unknownException reason.
                                                        throw IllegalArgumentException(
                                                            "Unexpected exception value, should be MissingMetadataException, got ${exception::class.simpleName}"
                                                        )
                                                    }
                                                }
                                            }
                                        } catch (e: TimeoutException) {
                                            // The timeout is reported with a dedicated reason,
                                            // which keeps it separate from metadata the network
                                            // reported as missing.
                                            Logger.debug("AdTransparencyEventReporter - Ad metadata not being reported because of the timeout while waiting for it:\n${e}")
                                            analyticsReporter.reportMissingMetadata(
                                                placementShow,
                                                MissingMetadataException.metadataReadTimeoutException.reason
                                            )
                                        } catch (e: Exception) {
                                            // This catch also receives the
                                            // IllegalArgumentException thrown for an unexpected
                                            // failure type, and any exception thrown while
                                            // reporting a successful result.
                                            Logger.debug("AdTransparencyEventReporter - Ad metadata not being reported because of the following error:\n${e}")
                                            analyticsReporter.reportMissingMetadata(
                                                placementShow,
                                                MissingMetadataException.unknownException.reason
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        Logger.debug("AdTransparencyEventReporter - Ad metadata not being reported because the the ad display was not successful")
                    }
                } else {
                    Logger.debug("AdTransparencyEventReporter - Ad metadata not being reported because the waterfall doesn't have a fill")
                }
            }
        }
    }

    /**
     * Called with a successful metadata result. A report is sent only when it is non-empty and can
     * be serialised; otherwise a missing-metadata report is sent instead.
     */
    fun reportMetadata(
        placementShow: PlacementShow,
        adapterVersion: String,
        report: MetadataReport
    ) {
        // An empty report counts as missing, with the generic unknown reason, and is not sent as
        // metadata.
        if (report.isEmpty()) {
            Logger.debug("AdTransparencyEventReporter - Ad metadata not being reported because it's empty")
            analyticsReporter.reportMissingMetadata(
                placementShow,
                MissingMetadataException.unknownException.reason
            )
        } else {
            try {
                analyticsReporter.reportAdTransparencyMetadata(
                    placementShow,
                    adapterVersion,
                    report
                )
            } catch (e: JSONException) {
                // A JSONException thrown while the reporter builds its payload is reported as a
                // parsing failure. Any other exception escapes to the caller.
                analyticsReporter.reportMissingMetadata(
                    placementShow,
                    MissingMetadataException.metadataParsingException.reason
                )
            }
        }
    }
}
