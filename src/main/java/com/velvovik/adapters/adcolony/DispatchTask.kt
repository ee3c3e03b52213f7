/*
 * Holds a target, two arguments and an opcode, and run casts these three values to the types that
 * opcode expects before making its call. Opcode 0 builds an AdColonyBiddingAd bid request, 1 shows
 * a consent dialog, and 3 and 4 deliver a queued ad request and a banner show event. Opcodes 2 and
 * 5 to 8 pass the values on to static methods of other classes. Every other opcode completes an
 * HTTP callback. Each creator must pair the opcode with values of the matching types, because a
 * mismatch throws ClassCastException inside run.
 */
package com.velvovik.adapters.adcolony

import android.app.Activity
import android.content.Context
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.velvovik.internal.consent.ConsentManager
import com.velvovik.internal.consent.ConsentPlatform
import com.velvovik.mediation.bidding.BidRequestProvider
import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.banner.BannerListener
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.FetchOptions
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.sdk.mediation.adapter.meta.MetaAdapter
import com.inmobi.ads.InMobiAdRequestStatus
import com.ironsource.adapters.pangle.PangleAdapter
import com.my.target.f6_2
import com.my.target.l_2
import com.my.target.s6_2
import com.my.target.z4_2
import ads.mediation.AdLifecycleEventStream.AdLifecycleEvent
import ads.mediation.AdRequest3
import ads.mediation.BannerShowEventListener
import ads.mediation.MetaCachedInterstitialAd
import ads.mediation.QueuingEventSender
import ads.mediation.ResponseHandler
import mediation.RetryTask
import http.Callback
import http.RealCall.AsyncCall.Task
import http.Response
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Future

// Runs one of several deferred callbacks, selected by the opcode, with up to three captured values.
internal class DispatchTask(
    private val target: Any?,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val opcode: Int
) : Runnable {

    override fun run() {
        when (opcode) {
            // The casts sit outside the try, so only failures inside buildBidRequest become
            // onRequestFailed. That call uses the exception's message, or "Request failed" when
            // there is none.
            0 -> {
                val biddingAd = target as AdColonyBiddingAd
                val request = firstArg as BidRequestProvider
                val signals = secondArg as String?
                try {
                    biddingAd.buildBidRequest(request, signals)
                } catch (e: Throwable) {
                    biddingAd.onRequestFailed(e.localizedMessage ?: "Request failed")
                }
            }
            1 -> {
                val consentManager = target as ConsentManager
                val platform = firstArg as ConsentPlatform
                val activity = secondArg as Activity
                // The dialog is shown only if the platform is still the manager's current one and
                // the activity is still the platform's, so a task whose platform or activity has
                // since changed does nothing.
                if (consentManager.platform == platform && activity == platform.activity) {
                    platform.showDialog(activity)
                }
            }
            2 -> {
                // In this branch and in 5 to 8, every value is cast to a nullable type, so nulls
                // are passed on without a cast failure.
                MetaAdapter.a(
                    target as FetchOptions?,
                    firstArg as MetaCachedInterstitialAd?,
                    secondArg as SettableFuture<*>?
                )
            }
            3 -> {
                val sender = target as QueuingEventSender
                val event = firstArg as AdRequest3
                val handler = secondArg as ResponseHandler
                // The casts here are to non-null types, so a null event or handler throws before
                // anything is sent.
                sender.sendQueue.sendToListener(event, handler)
            }
            4 -> {
                val showListener = target as BannerShowEventListener
                val event = firstArg as AdLifecycleEvent
                val impressionData = secondArg as ImpressionData
                val retryTasks: ConcurrentHashMap<Int, RetryTask> =
                    showListener.autoRequestController.retryTasks
                val placementId = event.placementId
                // Showing the banner ends auto-retry for its placement. remove returns null when
                // no retry task exists, and then only the listeners are notified.
                val retryTask = retryTasks.remove(placementId)
                if (retryTask != null) {
                    retryTask.stopped = true
                    val future: Future<*>? = retryTask.future
                    // cancel(false) does not interrupt a retry that is already running.
                    future?.cancel(false)
                    Logger.debug("AutoRequestController - Stopping retry mechanism for $placementId")
                }
                // Either holder's listener may be null. Each non-null listener gets the same
                // placement id, as a string, and the same impression data.
                val listener: BannerListener? = showListener.primaryListenerHolder.listener.get()
                listener?.onShow(placementId.toString(), impressionData)
                val secondListener: BannerListener? = showListener.secondaryListenerHolder.listener.get()
                secondListener?.onShow(placementId.toString(), impressionData)
            }
            5 -> {
                com.inmobi.ads.controllers.e_2.x(
                    target as com.inmobi.ads.controllers.a_2?,
                    firstArg as com.inmobi.ads.controllers.e_2?,
                    secondArg as InMobiAdRequestStatus?
                )
            }
            6 -> {
                PangleAdapter.f(
                    target as Context?,
                    firstArg as PAGConfig?,
                    secondArg as PangleAdapter?
                )
            }
            7 -> {
                l_2.a(
                    target as l_2?,
                    firstArg as z4_2?,
                    secondArg as Context?
                )
            }
            8 -> {
                s6_2.a(
                    target as s6_2?,
                    firstArg as f6_2?,
                    secondArg as Context?
                )
            }
            else -> {
                // This branch covers every opcode outside 0 to 8, so an unknown opcode is handled
                // as an HTTP callback and fails its casts if the values are of other types.
                val task = target as Task
                val callback = firstArg as Callback
                val response = secondArg as Response?
                val call = task.`this$0`
                // A cancelled call reports an IOException with the message Canceled, even when a
                // response is present. Otherwise the response is delivered, and it may be null.
                if (call.delegate.isCanceled()) {
                    callback.onFailure(call, IOException("Canceled"))
                } else {
                    callback.onResponse(call, response)
                }
            }
        }
    }
}
