/*
 * Completes the future held by futureHolder with the app set ID and a short scope label. If
 * anything in that step throws, the error is logged and the future is set to null instead.
 */
package ads.mediation

import com.fyber.fairbid.internal.Logger
import com.google.android.gms.appset.AppSetIdInfo

class AppSetIdCallback(
    val futureHolder: IdUtils
) : (AppSetIdInfo) -> Unit {
    override fun invoke(info: AppSetIdInfo) {
        runCatching {
            futureHolder.future.set(
                PauseTimeoutSignal.KeyValuePair(
                    info.id,
                    when (info.scope) {
                        // Any scope other than app or developer gets an empty label.
                        AppSetIdInfo.SCOPE_APP -> "app"
                        AppSetIdInfo.SCOPE_DEVELOPER -> "dev"
                        else -> ""
                    }
                )
            )
        }.onFailure {
            Logger.error(
                "AppSet class could be found," +
                        " but some issue happened," +
                        " setting the value to 'null'", it
            )

            futureHolder.future.set(null)
        }
    }
}
