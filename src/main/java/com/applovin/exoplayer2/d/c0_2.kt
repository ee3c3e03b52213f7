/*
 * Packages one deferred call with three stored arguments as a Runnable. run switches on the code
 * c, casts d, e and f to the types that branch expects and passes them on. Unlike the two-argument
 * variant, the code comes last in the constructor. A few branches do local work, such as creating
 * a banner ad view or resetting an input listener before reporting a new format. The rest forward
 * straight to static helpers, and a mismatched argument type fails only when run executes.
 */
package com.applovin.exoplayer2.d

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.util.Pair

import callbacks.ActionCallback
import callbacks.FallbackAvailableCallback

import com.applovin.adview.AppLovinAdView
import com.applovin.sdk.AppLovinSdk
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest
import com.inmobi.media.d2_2
import com.inmobi.media.f2_2
import com.inmobi.media.n5_2
import com.inmobi.media.p5_2
import com.inmobi.media.w9_2
import com.ironsource.adapters.pangle.PangleAdapter

import decoding.InputDetails

import ads.mediation.AppLovinBannerAd

import player.InputFormat
import player.SourceRegistry

import render.RenderListener

import source.LoadData
import source.Source

import stream.StreamListener

/**
 * Runnable holding three arguments; [c] selects which deferred call [run] makes with them.
 */
class c0_2(
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val f: Any?,
    @JvmField val c: Int
) : Runnable {
    override fun run() {
        // Codes 0 to 8 each have their own branch; any other value reaches the final else call.
        when (c) {
            0 -> g_2.a_2.a(d as g_2.a_2?, e as g_2?, f as Exception?)
            1 -> {
                val bannerAd = d as AppLovinBannerAd
                val sdk = e as AppLovinSdk
                val activity = f as Activity
                // Overwrites any view bannerAd already held with a new one built from the SDK, the
                // ad's size and instance id, and the given activity.
                bannerAd.appLovinAdView =
                    AppLovinAdView(sdk, bannerAd.adSize, bannerAd.instanceId, activity)
            }

            2 -> {
                val instance = d as SourceRegistry.ForwardingListener
                val callback = e as Pair<*, *>
                // The pair holds an Int and a Source.Id, and f supplies the load data for the same
                // event.
                instance.outer.eventListener.notifyLoadEvent(
                    callback.first as Int?,
                    callback.second as Source.Id?,
                    f as LoadData?
                )
            }

            3 -> {
                val instance = d as StreamListener.Dispatcher
                val interstitial = e as InputFormat?
                val callback = f as InputDetails?
                val listener = instance.listener
                // The reset is sent before the format change, so the listener handles the reset
                // first and receives the new format and its details after it.
                listener.onInputReset()
                listener.onInputFormatChanged(interstitial, callback)
            }

            4 -> {
                val ad = d as RenderListener.Dispatcher
                val interstitial = e as InputFormat?
                val callback = f as InputDetails?
                val listener = ad.listener
                // Same order as code 3, applied to the render listener.
                listener.onInputReset()
                listener.onInputFormatChanged(interstitial, callback)
            }

            5 -> com.inmobi.ads.controllers.a_2.a(
                d as com.inmobi.ads.controllers.a_2?,
                e as ActionCallback?,
                f as FallbackAvailableCallback?
            )

            6 -> f2_2.b_2.a(d as d2_2?, e as Handler?, f as f2_2.b_2?)
            7 -> n5_2.a(d as n5_2?, e as w9_2?, f as Context?)
            8 -> p5_2.c(d as p5_2?, e as String?, f as String?)
            else -> PangleAdapter.g(
                d as String?,
                e as PAGBannerRequest?,
                f as com.ironsource.adapters.pangle.a_2?
            )
        }
    }
}
