/*
 * Runs one deferred task on a Runnable. The selector picks a branch that casts target to that
 * branch's type and acts on it, mostly through a static helper or a method of the object. Any
 * selector other than 0 to 28 takes the last branch, and a target of the wrong type throws
 * ClassCastException. Several branches feed CallbackRunner: selector 4 marks the context service
 * as paused for its selector 7, and selectors 12 and 14 change the state that its selectors 12 and
 * 14 read.
 */
package app.runner

import android.content.Context
import android.util.Log

import androidx.work.CoroutineWorker

import com.chartboost.sdk.impl.q8_2
import com.fyber.fairbid.ads.FairBidListener
import com.fyber.fairbid.ads.banner.internal.BannerView
import com.fyber.fairbid.sdk.mediation.data.AdapterStatusRepository
import com.inmobi.media.j1_2
import com.inmobi.media.n5_2
import com.inmobi.media.n6
import com.inmobi.media.q6_2
import com.inmobi.media.v2_2
import com.inmobi.media.yb_2
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.my.target.common.views.StarsRatingView
import com.my.target.d2_2
import com.my.target.h8_2
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.banners.view.ScarBannerContainer

import e8.b0_2

import java.net.URL
import java.util.regex.Pattern

import util.ErrorLogger

import ads.mediation.b1_2
import ads.mediation.mg_2

/**
 * Runs one of several deferred tasks, chosen by [selector], on [target].
 */
class TaskRunner(
    val target: Any,
    val selector: Int
) : Runnable {
    override fun run() {
        when (selector) {
            0 -> {
                target as StateHolder
                throw NullPointerException()
            }
            // c.a(null) is called only when d.c is an i4.a_2.b_2; otherwise nothing happens.
            1 -> if ((target as CoroutineWorker).d.c is i4.a_2.b_2) target.c.a(null)
            2 -> com.applovin.exoplayer2.m.a.i_2.a(target as com.applovin.exoplayer2.m.a.i_2)
            3 -> q8_2.a(target as q8_2)
            4 -> {
                (target as com.velvovik.internal.services.AppContextService).wasPaused = true
                com.velvovik.internal.services.ServiceLocator.callbackHolder?.let {
                    it.resumeAfter = System.currentTimeMillis() + 10000L
                }
            }
            // Looks up the public IP address and stores it as IPv6 or IPv4
            5 -> {
                val info = target as com.velvovik.internal.services.DeviceInfo
                try {
                    // The address service: the "cas.ip.url" system property, else one on this machine.
                    val value = URL(System.getProperty("cas.ip.url") ?: "http://127.0.0.1:18777/v1/ip").readText()
                    val ip = value.trim()
                    if (ip.indexOf(':') != (-1)) info.ipv6 = ip
                    else if (Pattern.compile("^([0-9]+?\\.){3}([0-9]+)$").matcher(ip).matches()) {
                        info.ipv4 = ip
                    } else Log.w("CAS.AI", "Invalid ip: '$ip'")
                } catch (e: Throwable) {
                    ErrorLogger.logError(e, "Call public API to find global IP: ", e)
                }
            }

            6 -> {
                val agent = target as com.velvovik.mediation.MediationNetwork
                // Only state 5 is reset, to 1, with errorMessage cleared.
                if (agent.state == 5) {
                    agent.state = 1
                    agent.errorMessage = null
                    com.velvovik.internal.services.ServiceLocator
                }
            }
            7 -> BannerView.b(target as BannerView)
            8 -> AdapterStatusRepository.a(target as AdapterStatusRepository)
            9 -> (target as b1_2.a_2).notifyDataSetChanged()
            10 -> (target as FairBidListener).mediationStarted()
            11 -> mg_2.O(target as mg_2)
            12 -> (target as com.google.android.exoplayer2.drm.b_2.d_2).also {
                if (!it.e) {
                    // A null d skips only the release step. Setting e makes a second run do
                    // nothing and stops CallbackRunner selector 12 from adding this entry again.
                    it.d?.b(it.c)
                    it.`this$0`.n.remove(it)
                    it.e = true
                }
            }

            13 -> {
                val counter = (target as v7.g_2)
                // While holding a's lock, and only while l is false, k drops by one. From 1 it
                // reaches 0 and a() is called; from 0 it reaches -1 and b gets an
                // IllegalStateException.
                synchronized(counter.a) {
                    if (!counter.l) {
                        counter.k--
                        if (counter.k <= 0L) {
                            if (counter.k < 0L)
                                counter.b(IllegalStateException())
                            else counter.a()
                        }
                    }
                }
            }

            // Once H is set, CallbackRunner selector 14 always computes C as false.
            14 -> (target as b0_2).H = true
            15 -> com.inmobi.ads.controllers.b_2.a(target as com.inmobi.ads.controllers.b_2)
            16 -> j1_2.c(target as j1_2)
            17 -> n5_2.c(target as n5_2)
            18 -> n6.a(target as n6)
            19 -> q6_2.e(target as q6_2)
            20 -> v2_2.a(target as v2_2)
            21 -> yb_2.a(target as yb_2)
            22 -> TestSuiteActivity.d(target as TestSuiteActivity)
            23 -> StarsRatingView.a(target as StarsRatingView)
            24 -> d2_2.b(target as d2_2)
            25 -> h8_2.a(target as Context)
            26 -> com.my.tracker.obfuscated.m_2.v(target as com.my.tracker.obfuscated.m_2)
            27 -> com.my.tracker.obfuscated.q_2.b(target as com.my.tracker.obfuscated.q_2)
            28 -> LoadOperationState.a(target as LoadOperationState)
            else -> ScarBannerContainer.a(target as ScarBannerContainer)
        }
    }
}
