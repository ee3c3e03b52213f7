/*
 * Stands in for a FairBid network adapter while reporting a fixed network. It offers no ad types,
 * credentials, permissions or activities, reports it is not on board, and its lifecycle and
 * privacy hooks do nothing. injectAdapters places it in FairBid's adapter table in place of the
 * real adapter class.
 */
package com.velvovik.adapters.dt

import android.content.Context
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.FetchOptions
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.mediation.Network
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import com.fyber.fairbid.mediation.abstr.NetworkAdapter
import java.util.EnumSet

internal class DtPlaceholderNetworkAdapter(
    network: Network,
    context: Context,
    provider: DtActivityProvider
) : NetworkAdapter(context, provider) {

    /**
     * Kept so getNetwork reports the network of the adapter this one replaced.
     */
    private val network: Network = network

    override fun getIconResource(): Int = 0

    override fun getMarketingVersion(): String = "0"

    override fun getMinimumSupportedVersion(): String = "0"

    override fun isOnBoard(): Boolean = false

    override fun getNetwork(): Network = network

    override fun getPermissions(): MutableList<String> = mutableListOf()

    override fun getCredentialsInfo(): MutableList<String> = mutableListOf()

    override fun getActivities(): MutableList<String> = mutableListOf()

    /**
     * An empty capability set means no ad type is offered through this adapter.
     */
    override fun getAllAdTypeCapabilities(): EnumSet<Constants.AdType> =
        EnumSet.noneOf(Constants.AdType::class.java)

    override fun areCredentialsAvailable() = false

    override fun onInit() {

    }

    override fun onStart() {

    }

    override fun muteAdsOnStart(muted: Boolean) {
    }

    override fun setGdprConsent(hasConsent: Int) {
    }

    /**
     * Any fetch throws NotImplementedError instead of returning a future.
     */
    override fun performNetworkFetch(options: FetchOptions): SettableFuture<DisplayableFetchResult> {
        throw NotImplementedError()
    }
}
