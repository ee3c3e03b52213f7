// Stand-in for the FairBid SDK core's test-suite part of its start: the network status (mediation analysis) of the adapter pool, and the test suite's repository following the placements.
package com.fyber.fairbid.internal

import ads.mediation.AdapterStatus
import ads.mediation.GateKeeper
import ads.mediation.MediationAnalysis
import ads.mediation.TestSuiteRepository
import ads.mediation.WaterfallLoader
import ads.mediation.WaterfallRequest
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import com.fyber.fairbid.mediation.abstr.NetworkAdapter
import com.fyber.fairbid.mediation.adapter.AdapterPool
import java.util.LinkedList

object TestSuiteServices {
    /** The adapter's SDK version, for its status row ("?" when unknown). */
    class VersionLoader(private val adapter: NetworkAdapter) : WaterfallLoader, () -> String {
        override fun invoke(): String = runCatching { adapter.marketingVersion }.getOrNull() ?: "?"
    }

    /** Called by the SDK's start once the config's adapters are in the pool and starting. */
    @JvmStatic
    fun start(context: Context, pool: AdapterPool, configured: Set<String>) {
        e_2.a.b().mediationAnalysisObject = MediationAnalysis(LinkedList(pool.a().map { status(context, it, configured) }))
        e_2.a.b().ready.set(null)
        // the repository listens to the placements handler from now on (its past changes included)
        TestSuiteRepository.getInstance()
    }

    /** One network's integration status: SDK on board, configured, credentials, activities, permissions, adapter start. */
    private fun status(context: Context, adapter: NetworkAdapter, configured: Set<String>): WaterfallRequest {
        val missingActivities = ArrayList(adapter.activities.orEmpty().filter {
            try {
                context.packageManager.getActivityInfo(ComponentName(context, it), 0); false
            } catch (e: PackageManager.NameNotFoundException) {
                true
            }
        })
        val missingPermissions = ArrayList(adapter.permissions.orEmpty().filter {
            context.checkCallingOrSelfPermission(it) != PackageManager.PERMISSION_GRANTED
        })
        val testMode = adapter.testModeInfo
        return WaterfallRequest(
            adapter.isOnBoard, 0, adapter.network, null, adapter.instanceNameResource, adapter.marketingName,
            VersionLoader(adapter), adapter.canonicalName in configured, missingPermissions, missingActivities,
            adapter.areCredentialsAvailable(), adapter.credentialsInfo.orEmpty(), testMode != null, false,
            adapter.adapterStarted, false, false, adapter.marketingName, GateKeeper { AdapterStatus.UNDEFINED }, false
        )
    }
}
