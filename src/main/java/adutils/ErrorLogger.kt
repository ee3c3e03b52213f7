/*
 * Helpers that turn Pangle load callbacks into MediationAgent calls: a loaded ad is stored on the
 * agent, and a null ad or an error code becomes onAdFailedToLoad.
 */
package adutils

import com.bytedance.sdk.openadsdk.api.PangleAd
import com.velvovik.adapters.pangle.PangleAdHolder
import com.velvovik.mediation.MediationAgent

/**
 * Load results of the Pangle agents: a loaded ad is kept on its agent, an error becomes a load
 * failure.
 */
object ErrorLogger {

    /**
     * Keeps [ad] on the agent and returns true; a null ad fails the load instead.
     */
    @JvmStatic
    fun acceptLoadedAd(agent: MediationAgent, ad: PangleAd?): Boolean {
        if (ad == null) {
            // A null ad fails with code 0. The agent is cast to PangleAdHolder only for a non-null
            // ad, so it must be one there.
            agent.onAdFailedToLoad("Loaded ad is null", 0)
            return false
        }
        (agent as PangleAdHolder).ad = ad
        return true
    }

    /**
     * Pangle code 20001 means no fill; other codes are reported with their message.
     */
    @JvmStatic
    fun reportError(agent: MediationAgent, code: Int, message: String?) {
        if (code == 20001) {
            agent.onAdFailedToLoad(message, 3)
        } else {
            agent.onAdFailedToLoad(message, 0)
        }
    }
}
