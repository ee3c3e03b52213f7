/*
 * Defers one of ten unrelated calls behind a single Runnable type: four untyped operands and a
 * kind are stored at construction, and run() casts the operands back and branches on kind. Most
 * kinds forward all four operands to a static method of an SDK or adapter class. Kinds 4 to 6 do
 * small work inline: they merge network reports into an event, or relay a load-completed
 * notification to a media listener. Callers must pass operands in the order and types their kind
 * expects, because a mismatch only surfaces as a ClassCastException when run() executes.
 */
package runnables

import android.util.Pair
import com.chartboost.sdk.ads.Ad
import com.chartboost.sdk.impl.c_2
import com.fyber.fairbid.ads.banner.internal.BannerView
import com.fyber.fairbid.common.banner.BannerWrapper
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.FetchOptions
import com.fyber.fairbid.mediation.request.MediationRequest
import com.fyber.fairbid.sdk.mediation.adapter.mytarget.MyTargetAdapter
import com.fyber.fairbid.sdk.mediation.adapter.vungle.VungleAdapter
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import com.my.tracker.personalize.PersonalizeApiClient
import com.my.tracker.personalize.PersonalizeRequest
import com.my.tracker.personalize.PersonalizeResponse
import com.yandex.mobile.ads.impl.kd0
import com.yandex.mobile.ads.impl.q90
import com.yandex.mobile.ads.impl.zc0
import player.SourceRegistry
import source.LoadData
import media.LoadInfo
import media.MediaEventListener
import source.Source
import ads.mediation.AdEvent
import ads.mediation.AdNetworkRegistry
import ads.mediation.HeaderSource
import ads.mediation.NetworkReportBuilder
import ads.mediation.RetryScheduler
import ads.mediation.VungleCachedInterstitialAd
import org.json.JSONObject

// narrows a stored value to the generic type the callee expects
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.castTo(): T = this as T

class CallbackRunnable(private val first: Any?, private val second: Any?, private val third: Any?, private val fourth: Any?, private val kind: Int) : Runnable {

   /**
    * Builds kind 7 but stores the name third and the listener fourth. run() swaps them back when
    * calling IronSourceNativeAdAdapter.a, which takes the listener before the name.
    */
   constructor(adapter: IronSourceNativeAdAdapter?, json: JSONObject?, listener: NativeAdSmashListener?, name: String?) : this(adapter, json, name, listener, 7)

   // kind selects which deferred call this runnable performs
   override fun run() {
      when (kind) {
         0 -> c_2.a(first as Ad, second as c_2, third as String, fourth as String)
         1 -> BannerView.a(first as BannerView, second as MediationRequest, third as AdDisplay, fourth as BannerWrapper)
         // castTo narrows the star-projected future to the element type the callee declares. The
         // cast is unchecked, so a future with the wrong element type is not caught here.
         2 -> MyTargetAdapter.c(first as Int?, second as MyTargetAdapter, third as FetchOptions, (fourth as SettableFuture<*>).castTo())
         3 -> VungleAdapter.a(first as FetchOptions, second as VungleAdapter, third as VungleCachedInterstitialAd, (fourth as SettableFuture<*>).castTo())
         4 -> {
            // A null adapter list passes this cast and is handed on to buildNetworkInfos as is.
            val adapters: List<*>? = first as List<*>?
            val repository: AdNetworkRegistry = second as AdNetworkRegistry
            val request: AdEvent = third as AdEvent
            val retryManager: RetryScheduler = fourth as RetryScheduler
            val infos: List<*> = NetworkReportBuilder.buildNetworkInfos(adapters.castTo(), repository, true)
            // The networks key is added only when the result is non-empty, so an event with no
            // reported networks gets no empty array; each entry is replaced by its map.
            if (!infos.isEmpty()) {
               request.params.put("networks", infos.map { (it as HeaderSource).map })
            }
            // The retry scheduler starts whether or not any networks were added.
            retryManager.start()
         }
         5 -> {
            val listener: SourceRegistry.ForwardingListener = first as SourceRegistry.ForwardingListener
            val pair: Pair<*, *> = second as Pair<*, *>
            val loadInfo: LoadInfo = third as LoadInfo
            val loadData: LoadData = fourth as LoadData
            // This is the same callback as kind 6, but the Int and Source.Id come from the pair
            // rather than from a dispatcher. The listener is reached through the forwarding
            // listener's outer registry.
            listener.outer.eventListener.onLoadCompleted(pair.first as Int?, pair.second as Source.Id, loadInfo, loadData)
         }
         6 -> {
            val dispatcher: MediaEventListener.Dispatcher = first as MediaEventListener.Dispatcher
            val listener: MediaEventListener = second as MediaEventListener
            val loadInfo: LoadInfo = third as LoadInfo
            val loadData: LoadData = fourth as LoadData
            // The window index and period id come from the dispatcher, while the load details are
            // the stored operands.
            listener.onLoadCompleted(dispatcher.windowIndex, dispatcher.periodId, loadInfo, loadData)
         }
         7 -> IronSourceNativeAdAdapter.a(first as IronSourceNativeAdAdapter, second as JSONObject, fourth as NativeAdSmashListener, third as String)
         8 -> PersonalizeApiClient.c(first as PersonalizeApiClient, second as PersonalizeApiClient.OnCompleteListener, third as PersonalizeRequest, fourth as PersonalizeResponse)
         else -> kd0.a_2.d(first as kd0.a_2, second as kd0, third as q90, fourth as zc0)
      }
   }
}
