/*
 * Holds four untyped operands and a kind, and on run() casts them back to make one of eleven
 * deferred calls, mostly to static helpers on SDK and adapter classes. Kinds 5 and 6 instead relay
 * load-started and media-data-changed events to a media listener. Three secondary constructors fix
 * the kind or reorder their arguments into the stored slots, so run() reads each value from a slot
 * position that can differ from the constructor parameter order. A kind and operands that disagree
 * fail with ClassCastException only when the runnable executes.
 */
package runnables

import android.content.Context
import android.util.Pair
import com.chartboost.sdk.ads.Ad
import com.chartboost.sdk.callbacks.AdCallback
import com.chartboost.sdk.callbacks.StartCallback
import com.chartboost.sdk.impl.d_2
import com.chartboost.sdk.impl.v2_2
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.FetchOptions
import com.fyber.fairbid.mediation.abstr.NetworkAdapter
import com.fyber.fairbid.sdk.mediation.adapter.mintegral.MintegralAdapter
import com.fyber.fairbid.sdk.mediation.adapter.vungle.VungleAdapter
import com.ironsource.adapters.inmobi.InMobiAdapter
import com.ironsource.adapters.inmobi.a_2
import com.my.tracker.personalize.PersonalizeApiClient
import com.my.tracker.personalize.PersonalizeRequest
import com.yandex.mobile.ads.impl.kd0
import com.yandex.mobile.ads.impl.oq
import com.yandex.mobile.ads.impl.q90
import com.yandex.mobile.ads.impl.zc0
import player.SourceRegistry
import source.LoadData
import media.LoadInfo
import media.MediaEventListener
import source.Source
import kotlin.jvm.internal.y_2
import listeners.CompletionListener
import ads.mediation.FetchStateMachine
import ads.mediation.VungleRewardedAd

// narrows a stored value to the generic type the callee expects
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.castTo(): T = this as T

class ForwardingRunnable(private val first: Any?, private val second: Any?, private val third: Any?, private val fourth: Any?, private val kind: Int) : Runnable {

   /**
    * Takes the kind first and stores name in the third slot. For kind 1, run() then passes that
    * name as the first String argument of v2_2.a and the second operand as the second String.
    */
   constructor(kind: Int, name: String?, first: Any?, second: Any?, fourth: Any?) : this(first, second, name, fourth, kind)

   /**
    * Fixes kind 8, with the name in the third slot and the request in the fourth. run() passes
    * them to PersonalizeApiClient.b as request, then name.
    */
   constructor(client: PersonalizeApiClient?, listener: PersonalizeApiClient.OnCompleteListener?, request: PersonalizeRequest?, name: String?) : this(client, listener, name, request, 8)

   /**
    * Fixes kind 3: the adapter goes first and the app id third, and run() restores the
    * app-id-first order for MintegralAdapter.a.
    */
   constructor(appId: String?, adapter: MintegralAdapter?, options: FetchOptions?, future: SettableFuture<*>?) : this(adapter, options, appId, future, 3)

   // kind selects which deferred call this runnable performs
   override fun run() {
      when (kind) {
         0 -> d_2.a(first as Ad, second as AdCallback, third as String, fourth as d_2)
         1 -> v2_2.a(first as v2_2, third as String, second as String, fourth as StartCallback)
         // The third operand is cast to a nullable Int, so null passes through to
         // NetworkAdapter.g.
         2 -> NetworkAdapter.g(first as NetworkAdapter, second as FetchStateMachine, third as Int?, fourth as FetchOptions)
         3 -> MintegralAdapter.a(third as String, first as MintegralAdapter, second as FetchOptions, (fourth as SettableFuture<*>).castTo())
         4 -> VungleAdapter.a(first as FetchOptions, second as VungleAdapter, third as VungleRewardedAd, (fourth as SettableFuture<*>).castTo())
         5 -> {
            val listener: SourceRegistry.ForwardingListener = first as SourceRegistry.ForwardingListener
            val pair: Pair<*, *> = second as Pair<*, *>
            val loadInfo: LoadInfo = third as LoadInfo
            val loadData: LoadData = fourth as LoadData
            // The listener is reached through the forwarding listener's outer registry, and the
            // pair supplies the Int and the Source.Id.
            listener.outer.eventListener.onLoadStarted(pair.first as Int?, pair.second as Source.Id, loadInfo, loadData)
         }
         6 -> {
            val dispatcher: MediaEventListener.Dispatcher = first as MediaEventListener.Dispatcher
            val listener: MediaEventListener = second as MediaEventListener
            // Unlike the index, the period id here is a stored operand and is not read from the
            // dispatcher.
            val periodId: Source.Id = third as Source.Id
            val loadData: LoadData = fourth as LoadData
            listener.onMediaDataChanged(dispatcher.windowIndex, periodId, loadData)
         }
         // The Context is stored first and the adapter second, but the call takes the String
         // before the adapter.
         7 -> InMobiAdapter.b(first as Context, third as String, second as InMobiAdapter, fourth as a_2)
         8 -> PersonalizeApiClient.b(first as PersonalizeApiClient, second as PersonalizeApiClient.OnCompleteListener, fourth as PersonalizeRequest, third as String)
         // Uses the same operand types as CallbackRunnable's fallback branch, but calls c instead
         // of d.
         9 -> kd0.a_2.c(first as kd0.a_2, second as kd0, third as q90, fourth as zc0)
         else -> oq.d(first as y_2, second as oq, third as String, fourth as CompletionListener)
      }
   }
}
