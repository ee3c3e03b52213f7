/*
 * Maps FairBid network enum values to display names and swaps out FairBid's own network adapters.
 * injectAdapters constructs each scanned adapter class once to learn its network. Unless that
 * network's name is in injectedNetworkNames, it replaces the class's entry in NetworkAdapter.i
 * with a DtPlaceholderNetworkAdapter. injectedNetworkNames is read only during that pass, so it
 * must be filled beforehand.
 */
package com.velvovik.adapters.dt

import android.content.Context
import android.util.Log
import com.fyber.fairbid.internal.ActivityProvider
import com.fyber.fairbid.mediation.Network
import com.fyber.fairbid.mediation.abstr.NetworkAdapter
import com.fyber.fairbid.mediation.adapter.AdapterScanner

internal val networkNames = HashMap<Network, String>().apply {
    put(Network.META, "Facebook")
    put(Network.FYBERMARKETPLACE, "DTExchange")
    put(Network.ADCOLONY, "AdColony")
    put(Network.PANGLE, "Pangle")
    put(Network.MINTEGRAL, "Mintegral")
    put(Network.VUNGLE, "Vungle")
    put(Network.INMOBI, "InMobi")
    put(Network.MYTARGET, "myTarget")
    put(Network.ADMOB, "AdMob")
    // ADMOB and GAM share one name, so adding that name to injectedNetworkNames keeps both
    // adapters.
    put(Network.GAM, "AdMob")
    put(Network.UNITYADS, "Unity")
}

internal val injectedNetworkNames = HashSet<String>()

internal fun injectAdapters(context: Context) {
    val adapterClasses = AdapterScanner.a()
    val activityProvider = DtActivityProvider()

    for (adapterClass in adapterClasses) {
        try {
            val adapter = adapterClass.getConstructor(
                Context::class.java, ActivityProvider::class.java
            ).newInstance(
                context, activityProvider
            ) as NetworkAdapter

            val network = adapter.network

            // A network missing from networkNames yields null, which is never in the set, so that
            // network's adapter is always replaced.
            if (!injectedNetworkNames.contains(networkNames[network])) {
                NetworkAdapter.i[adapterClass] =
                    DtPlaceholderNetworkAdapter(network, context, activityProvider)
            }
        } catch (t: Throwable) {
            // A class that fails to construct or cast is logged and skipped, and the loop
            // continues with the rest.
            Log.e("CAS.AI", "DT Inject failed: $adapterClass", t)
        }
    }
}
