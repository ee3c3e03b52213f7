/*
 * Turns an HTTP answer to a sent event into listener calls. The client calls process to parse the
 * body, then onSuccess or onError. Subclasses override the two-argument onSuccess to judge the
 * parsed body, and onFailure to see errors. A judged success tells each success listener; a
 * refused success or an error runs failed, which reaches retry schedulers and failure listeners.
 * The listener list is copy-on-write, so listeners can be added while a callback iterates over it.
 */
package ads.mediation

import com.fyber.fairbid.http.responses.ResponseHandler as HttpResponseHandler
import org.json.JSONObject
import java.io.InputStream

/**
 * Hears the events endpoint's answer to one sent event ([eventId]); on success its listeners are
 * told, on failure their retriers schedule the next attempt.
 */
open class ResponseHandler(val eventId: Int = -1) : HttpResponseHandler<Any?> {

    /** Told of the outcome (retry schedulers, completion callbacks); one list under three names. */
    val listeners: MutableList<Any> = java.util.concurrent.CopyOnWriteArrayList()
    val fetches: MutableList<Any> get() = listeners
    val retrySchedulers: MutableList<Any> get() = listeners
    val tasks: MutableList<Any> get() = listeners

    fun interface FailureListener {
        fun onFailure()
    }

    /** Reads the body as a JSON object (an empty body gives an empty object). */
    override fun process(statusCode: Int, statusLine: String?, inputStream: InputStream): Any? =
        JSONObject(HttpResponseHandler.readAll(inputStream).ifEmpty { "{}" })

    /** Returns whether the answer counts as success; false retries the event. */
    open fun onSuccess(statusCode: Int, response: Any?): Boolean = true

    open fun onFailure(statusCode: Int, response: Any?, message: String?) {
    }

    override fun onSuccess(statusCode: Int, headers: Map<String, List<String>>?, body: Any?) {
        if (onSuccess(statusCode, body)) {
            listeners.forEach { (it as? RetryHandler.SuccessListener)?.onSuccess() }
        } else {
            failed()
        }
    }

    override fun onError(statusCode: Int, headers: Map<String, List<String>>?, body: Any?, errorMessage: String?) {
        onFailure(statusCode, body, errorMessage)
        failed()
    }

    /**
     * Listeners of other kinds are skipped; one that is both kinds gets both calls.
     */
    private fun failed() {
        listeners.forEach {
            (it as? BannerAdBase)?.scheduleRetry()
            (it as? FailureListener)?.onFailure()
        }
    }
}
