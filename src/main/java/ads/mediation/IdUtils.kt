/*
 * Collects the identifiers the SDK reports and keeps the advertising id current.
 * fetchAdvertisingId submits the fetcher to one single-thread executor shared by all instances and
 * stores the task. It runs again from the overridden a, and readers wait a bounded time for the
 * result. The app set id waits in a settable future filled by its callback, and the
 * device-specific id is read once, lazily.
 */
package ads.mediation

import android.content.Context
import android.provider.Settings
import com.fyber.fairbid.common.concurrency.PauseSignal
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.internal.ContextReference
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

/**
 * The device identifiers sent with requests: the advertising id (read by [advertisingIdFetcher] in the background,
 * read again when the app resumes), the app set id (set into [future] by its callback) and the Amazon advertising id.
 */
abstract class IdUtils(
    private val contextReference: ContextReference,
    private val activityProvider: ContextReference,
    private val fairBidStartOptions: AdIdProvider,
    private val advertisingIdFetcher: AdvertisingIdFetcher
) : PauseTimeoutSignal {

    /**
     * Prefers the application context and falls back to the fetcher's context.
     */
    val context: Context?
        get() = contextReference.applicationContext ?: advertisingIdFetcher.context

    /** The app set id (id and scope), once its callback answered. */
    val future: SettableFuture<PauseTimeoutSignal.KeyValuePair?> = SettableFuture.create()

    @Volatile
    var advertisingIdFetchTask: Future<PauseTimeoutSignal.SignalState?>? = null

    @Volatile
    var signalState: PauseTimeoutSignal.SignalState? = null

    /**
     * Computed once, on first access; empty when there is no context or the manufacturer does not
     * match, and never null.
     */
    val amazonDeviceId: Lazy<String> = lazy {
        context?.takeIf { "Amazon".equals(android.os.Build.MANUFACTURER, ignoreCase = true) }?.let {
            Settings.Secure.getString(it.contentResolver, "advertising_id")
        }.orEmpty()
    }

    /** Starts reading the advertising id (again). */
    @Suppress("UNCHECKED_CAST")
    fun fetchAdvertisingId() {
        // When advertising id collection is disabled, no task is submitted and any previous task
        // stays in place.
        if (fairBidStartOptions.isAdvertisingIdDisabled) return
        advertisingIdFetchTask = executor.submit(advertisingIdFetcher) as Future<PauseTimeoutSignal.SignalState?>
    }

    fun getAdvertisingIdInfo(timeoutMillis: Long): PauseTimeoutSignal.SignalState? = getSignalForTimeout(timeoutMillis)

    fun getAdvertisingInfo(timeoutMillis: Long): PauseTimeoutSignal.SignalState? = getSignalForTimeout(timeoutMillis)

    /**
     * Waits up to timeoutMillis; a timeout or any other failure of the wait returns null instead
     * of throwing.
     */
    fun getAppSetIdInfo(timeoutMillis: Long): PauseTimeoutSignal.KeyValuePair? =
        runCatching { future.get(timeoutMillis, TimeUnit.MILLISECONDS) }.getOrNull()

    /** The app came back: the user may have changed the advertising id settings meanwhile. */
    override fun a(pauseSignal: PauseSignal) {
        fetchAdvertisingId()
    }

    override fun b(pauseSignal: PauseSignal) {
    }

    private companion object {
        /**
         * One thread for all instances, so advertising id reads run one after another.
         */
        val executor = Executors.newSingleThreadExecutor()
    }
}

/** The id provider, as the identity reporter names it. */
typealias AdvertisingIdProvider = IdUtils

/** The advertising id signal under the names its readers use. */
val PauseTimeoutSignal.SignalState.advertisingId: String?
    get() = name
/**
 * Limit ad tracking and dnt read the same flag.
 */
val PauseTimeoutSignal.SignalState.isLimitAdTrackingEnabled: Boolean
    get() = enabled
val PauseTimeoutSignal.SignalState.dnt: Boolean
    get() = enabled

/** The app set id pair under the names its readers use. */
val PauseTimeoutSignal.KeyValuePair.appSetId: String?
    get() = key
val PauseTimeoutSignal.KeyValuePair.scope: String?
    get() = value

/** The ids under the name the auction request reads. */
val PauseTimeoutSignal.SignalState.id: String?
    get() = name
/**
 * Unlike appSetId, a missing key reads as an empty string.
 */
val PauseTimeoutSignal.KeyValuePair.id: String
    get() = key ?: ""
