/*
 * Opens the private SharedPreferences file named fairbid. plus the network's canonical name, so
 * canonical name x gives fairbid.x.
 */
package ads.mediation

import android.content.Context
import android.content.SharedPreferences

import com.fyber.fairbid.mediation.Network

internal class NetworkPreferences(
    network: Network,
    context: Context
) {
    val preferences: SharedPreferences =
        context.getSharedPreferences("fairbid." + network.getCanonicalName(), 0)
}
