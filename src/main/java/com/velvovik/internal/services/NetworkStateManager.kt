/*
 * Keeps the default network in a volatile field, seeded from the active network at construction
 * and then updated by a registered default-network callback. Connectedness and transport type are
 * derived from that field on each call, so readers on any thread see the latest value.
 */
package com.velvovik.internal.services

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler

/**
 * Follows the default network. Without a context it knows nothing and counts as connected.
 */
internal class NetworkStateManager(context: Context?, handler: Handler?) {
    /**
     * Null when no context is given, which keeps the network null and isConnected true.
     */
    private val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    @Volatile
    private var network: Network? = null

    init {
        val manager = manager
        if (manager != null) {
            network = manager.activeNetwork
            val callback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    this@NetworkStateManager.network = network
                }

                override fun onLost(network: Network) {
                    // Only the tracked network is cleared, so losing an older network after a
                    // switch leaves the new one in place.
                    if (this@NetworkStateManager.network == network) this@NetworkStateManager.network = null
                }
            }
            // When a handler is given on API 26 and later, the callbacks run on that handler's
            // thread.
            if (Build.VERSION.SDK_INT >= 26 && handler != null) {
                manager.registerDefaultNetworkCallback(callback, handler)
            } else {
                manager.registerDefaultNetworkCallback(callback)
            }
        }
    }

    fun currentNetwork(): Network? = network

    val isConnected: Boolean
        get() = manager == null || network != null

    /**
     * OpenRTB connection type: 0 unknown, 2 wifi, 1 ethernet, 3 cellular.
     */
    fun connectionType(): Int {
        // No network or no capabilities gives 0. Wi-Fi is tested first, so a network that has both
        // Wi-Fi and cellular reports 2.
        val caps = manager?.getNetworkCapabilities(network ?: return 0) ?: return 0
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> 2
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> 1
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> 3
            else -> 0
        }
    }
}
