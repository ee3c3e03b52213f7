/*
 * Resolves a network name to its adapter by reflection on the first lookup and caches the result,
 * null included, in one map that later lookups and custom registrations share. The companion
 * helpers look up an adapter, or take one directly, and pass it its remote settings, turning any
 * exception into a warning on that adapter.
 */
package com.velvovik.internal.services

import com.velvovik.internal.AdsSettingsData
import com.velvovik.internal.mediation.NetworkData
import com.velvovik.mediation.MediationNetwork

/**
 * Network adapters by network name. An adapter is found as the class
 * com.velvovik.adapters.<Net>Adapter (the name with its first letter in upper case, so "myTarget"
 * is MyTargetAdapter); a name without one maps to null.
 */
internal class NetworkRegistry {
    /**
     * A cached null means the class was not found or could not be built; it is not retried unless
     * a custom adapter replaces the entry.
     */
    val networks = HashMap<String, MediationNetwork?>()
    var lockedNetworks: MutableList<String>? = null

    fun findNetwork(net: String): MediationNetwork? {
        // Locking the map makes the check, the reflection and the insert one step, so two threads
        // asking for the same name build only one adapter.
        synchronized(networks) {
            if (networks.containsKey(net)) return networks[net]
            val network = try {
                Class.forName("com.velvovik.adapters.${net.replaceFirstChar { it.uppercaseChar() }}Adapter")
                    .getDeclaredConstructor().newInstance() as MediationNetwork
            } catch (e: Throwable) {
                null
            }
            networks[net] = network
            return network
        }
    }

    companion object {
        /**
         * Hands the network its settings from the remote data.
         */
        fun bind(info: NetworkData, settings: AdsSettingsData, network: MediationNetwork) {
            try {
                network.prepareSettings(info)
            } catch (e: Throwable) {
                network.warning("Prepare settings failed: $e")
            }
        }

        /**
         * An unknown name returns without a warning, because there is no adapter to warn through.
         */
        fun prepareNetwork(info: NetworkData) {
            val network = ServiceLocator.networks.findNetwork(info.getNetwork()) ?: return
            try {
                network.prepareSettings(info)
            } catch (e: Throwable) {
                network.warning("Prepare settings failed: $e")
            }
        }
    }
}
