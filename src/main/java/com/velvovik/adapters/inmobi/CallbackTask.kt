/*
 * A Runnable that holds three untyped arguments and an integer mode. When run, it casts the
 * arguments to the types that mode expects and forwards them to one target call. Mode 0 completes
 * an InMobi bid: InMobiBiddingAgent and the InMobi agents' fetch listeners post it to a background
 * thread. Mode 1 builds a Yandex native view. The other modes pass the arguments straight to
 * methods of other SDK classes. The constructor checks nothing, so arguments that do not match the
 * mode fail with ClassCastException on the thread that runs the task.
 */
package com.velvovik.adapters.inmobi

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.view.View
import android.webkit.ValueCallback
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest
import com.velvovik.adapters.yandex.YandexNative
import com.velvovik.adapters.yandex.YandexNativeAd
import com.velvovik.mediation.bidding.BidResponse
import com.fyber.fairbid.ads.banner.internal.BannerView
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.FetchOptions
import com.fyber.fairbid.sdk.mediation.adapter.meta.MetaAdapter
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.media.v1_2
import com.ironsource.adapters.pangle.PangleAdapter
import com.my.tracker.obfuscated.m_2
import com.my.tracker.obfuscated.q0_2
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.unity3d.services.core.webview.WebView
import com.yandex.mobile.ads.impl.kd0
import com.yandex.mobile.ads.impl.zc0
import com.yandex.mobile.ads.nativeads.NativeAd
import d7.w0_2
import e8.v_2
import e8.x_2
import e9.s_2
import java.util.concurrent.CountDownLatch
import jh.h_2
import ads.mediation.e1_2
import ads.mediation.kb_2

/**
 * The arguments have meaning only through mode. Their order must match the casts in that mode's
 * branch.
 */
class CallbackTask(
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val mode: Int
) : Runnable {

    override fun run() {
        val d = firstArg
        val e = secondArg
        val f = thirdArg
        when (mode) {
            0 -> {
                val bidder = d as InMobiBiddingAgent
                // A null info marks a failed fetch, as posted by onAdFetchFailed.
                // notifyFetchSuccessful passes a non-null info together with a NO_ERROR status.
                val info = e as AdMetaInfo?
                val status = f as InMobiAdRequestStatus
                if (info != null) {
                    // Falls back to "InMobi" when bidInfo has no adSourceName key.
                    bidder.adSourceName = info.bidInfo.optString("adSourceName", "InMobi")
                    bidder.bidResponse = BidResponse(info.bid)
                    // The bid stays valid for 10 minutes
                    bidder.expiresAt = System.currentTimeMillis() + 600000
                    // Called only after adSourceName, bidResponse and expiresAt are all set.
                    bidder.onRequestSuccess()
                } else {
                    // A null status message becomes an empty string. The status is mapped to a
                    // code, and -1 is passed as the third argument.
                    bidder.onRequestFailed(
                        status.message ?: "",
                        status.mapRequestStatus(),
                        -1
                    )
                }
            }
            1 -> {
                val ad = d as NativeAd
                val context = e as Context
                val agent = f as YandexNative
                val content = YandexNativeAd(ad, context)
                // An ad whose media is taller than the agent's size is rejected: media 300 against
                // a height of 250 fails with 0 and 10000, while media 250 is accepted.
                if (content.mediaHeight > agent.size.height) {
                    agent.onAdFailedToLoad(
                        "An ad has been loaded that does not meet the requirements for display",
                        0,
                        10000
                    )
                } else {
                    // The native view is built at the agent's own size and stored on the agent.
                    agent.setView(content.createNativeAdView(agent, agent.size))
                    agent.getView()
                }
            }
            // Modes 2 to 12 contain no logic of their own: each one only casts its three arguments
            // and delegates.
            2 -> {
                BannerView.b(
                    (d as e1_2),
                    (e as BannerView),
                    (f as Activity)
                )
            }
            3 -> {
                MetaAdapter.a(
                    (d as FetchOptions),
                    (e as kb_2),
                    (f as SettableFuture<*>)
                )
            }
            4 -> {
                (d as w0_2)
                    .c
                    .B(
                        (e as s_2.a_2).e(),
                        (f as v_2.b_2)
                    )
            }
            5 -> {
                val request = d as x_2.a_2
                (e as x_2)
                    .t(
                        request.a,
                        request.b,
                        (f as e8.s_2)
                    )
            }
            6 -> {
                v1_2.a(
                    (d as View),
                    (e as Canvas),
                    (f as CountDownLatch)
                )
            }
            7 -> {
                PangleAdapter.d((d as String), (e as PAGRewardedRequest), (f as com.ironsource.adapters.pangle.c_2))
            }
            8 -> {
                m_2.o(
                    (d as m_2),
                    (e as m_2.b_2),
                    (f as List<*>)
                )
            }
            9 -> {
                q0_2.b((d as q0_2), (e as String), (f as String))
            }
            10 -> {
                ShowOperationState.d(
                    (d as ShowOperationState),
                    (e as UnityAds.UnityAdsShowError),
                    (f as String)
                )
            }
            11 -> {
                WebView.a((d as WebView), (e as String), (f as ValueCallback<*>))
            }
            12 -> {
                kd0.a_2.a(
                    (d as kd0.a_2),
                    (e as kd0),
                    (f as zc0)
                )
            }
            else -> {
                // Any mode not listed above, including negative values, lands here. It passes
                // this$0 from d, with the Throwable in f, to b on e.
                val inner = d as h_2.a_2.a
                (e as jh.d_2).b(inner.`this$0`, (f as Throwable))
            }
        }
    }
}
