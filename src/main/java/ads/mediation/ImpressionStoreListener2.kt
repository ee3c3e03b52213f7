/*
 * Handles the completion of a display future: only on true does it record the winning network's
 * impression in the past_impressions table and, for banner refreshes, send an analytics event. The
 * insert holds a lock on the impressions store and opens and closes a writable database on each
 * call. Its row id sets the request's impressionStoreUpdated flag.
 */
package ads.mediation

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.NetworkResult
import com.fyber.fairbid.mediation.request.MediationRequest
import com.fyber.fairbid.user.UserInfo
import java.util.Date

class ImpressionStoreListener2(
    private val winner: NetworkResult,
    private val owner: DisplayManager,
    private val placementId: Int,
    private val mediationRequest: MediationRequest,
    private val adType: Constants.AdType,
    private val placementRequestResult: PlacementRequestResult
) : SettableFuture.Listener<Boolean> {

    override fun onComplete(value: Boolean?, throwable: Throwable?) {
        // value is a nullable Boolean, so null and false both skip the insert, the flag and the
        // event.
        if (value == true) {
            val networkModel = winner.networkModel
            val impressionsStore = owner.impressionsStore
            // stores the impression in past_impressions; -1 when the insert fails
            val rowId = synchronized(impressionsStore) {
                var database: SQLiteDatabase? = null
                try {
                    database = impressionsStore.dbHelper.writableDatabase
                    val values = ContentValues()
                    values.put("placement_id", placementId)
                    values.put("ad_unit_id", networkModel.adUnitId)
                    values.put("network_id", networkModel.networkId)
                    // The timestamp is stored in whole seconds: 1,700,000,123,456 ms becomes
                    // 1,700,000,123.
                    values.put("timestamp", Date().time / 1000L)
                    database.insert("past_impressions", null, values)
                } catch (e: SQLiteException) {
                    Logger.error("SQLiteException when inserting in the database", e)
                    -1L
                } catch (e: RuntimeException) {
                    Logger.error("RuntimeException when inserting in the database", e)
                    -1L
                } finally {
                    // Closing in finally releases the database even when the insert throws, and it
                    // happens before the lock is released.
                    database?.close()
                }
            }

            // SQLiteDatabase.insert returns -1 on failure, and both catch branches also yield -1,
            // so only a positive row id counts as updated.
            mediationRequest.impressionStoreUpdated = rowId > 0

            // Only refresh requests for banners emit event 19; every other completion stops after
            // setting the flag.
            if (mediationRequest.isRefresh && Constants.AdType.BANNER == adType) {
                val analyticsReporter = owner.analyticsReporter
                val bannerRefreshEvent = analyticsReporter.eventFactory.createEvent(19)
                val requestType = mediationRequest.adType
                EventBuilders.build(requestType, mediationRequest, analyticsReporter, bannerRefreshEvent, requestType).apply {
                    requestInfo = AnalyticsReporter.toRequestInfo(mediationRequest)
                    networkInfo = AnalyticsReporter.toNetworkInfo(winner.networkModel)
                    headers = AnalyticsReporter.toAdHeaders(placementRequestResult.responseHeaders())

                    with(extras) {
                        put("refresh_interval", mediationRequest.bannerRefreshInterval)
                        put("ecpm", AnalyticsReporter.validPricing(winner))
                        put("user_id", UserInfo.getUserId())
                        val fallbackInfo = placementRequestResult.fallbackInfo()
                        // With no fallback info, fallback is reported as false and fallback_name
                        // as null.
                        put("fallback", fallbackInfo?.isFallback ?: false)
                        put("fallback_name", fallbackInfo?.name)
                        put("fallback_reason", fallbackInfo?.let {
                            // A reason code of 0 leaves fallback_reason null, just as missing
                            // fallback info does.
                            if (it.reasonCode != 0) {
                                androidx.activity.b0_2.e(it.reasonCode)
                            } else {
                                null
                            }
                        })
                    }

                    // The builder is passed twice, and the final false is a flag whose meaning is
                    // defined by dispatchAd.
                    StreamUtils.dispatchAd(analyticsReporter.eventSender, this, this, false)
                }
            }
        }
    }

}
