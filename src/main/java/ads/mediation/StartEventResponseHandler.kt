/*
 * Handles the server's response to the start event, which the logs call event 2000. process turns
 * the body into a JSONObject, and onSuccess accepts it only if it carries init_timestamp. A valid
 * timestamp is passed to dataHolder, stored in any first-start preference still unset, and then
 * the next queued event is sent. A missing timestamp and any onFailure both call
 * reportStartEventFailure, so it must be assigned before any response arrives.
 */
package ads.mediation

import com.fyber.fairbid.internal.Logger
import util.SdkLogger
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.io.InputStream

internal class StartEventResponseHandler(
    private val dataHolder: TimingSource,
    private val queueSender: QueuingEventSender,
    private val installMetricsManager: HttpConfig
) : ResponseHandler() {

    private val logger = SdkLogger

    /**
     * Called when the start event could not be reported
     */
    lateinit var reportStartEventFailure: (Int, String?) -> Unit

    override fun onFailure(statusCode: Int, response: Any?, message: String?) {
        // A non-null response that is not a JSONObject throws ClassCastException here.
        val responseJson = response as JSONObject?
        reportStartEventFailure(statusCode, message)

        // toString(2) pretty-prints with a two-space indent. A JSONException leaves the feedback
        // empty, and a null response appends the text null.
        val errorFeedbackString = try {
            "\nError feedback from server:\n" + responseJson?.toString(2)
        } catch (e: JSONException) {
            e.printStackTrace()
            ""
        }

        logger.error("[StartEventResponseHandler] Error (status code: $statusCode) while " +
                "sending event 2000:\nError message: $message" +
                errorFeedbackString)
    }

    @Throws(IOException::class, JSONException::class)
    override fun process(statusCode: Int, message: String?, inputStream: InputStream): Any {
        val responseString = inputStream.readStreamToString()
        // An empty body becomes an empty object; a non-empty body that is not valid JSON throws
        // JSONException.
        return JSONObject(responseString.takeIf(String::isNotEmpty) ?: "{}")
    }

    override fun onSuccess(statusCode: Int, response: Any?): Boolean {
        val responseJson = response as JSONObject?

        logger.debug("StartEventResponseHandler - Event 2000 reported successfully - Status code: $statusCode")

        // -1 stands for both a missing key and a null response, so a server value of -1 is also
        // treated as missing.
        val timestamp = responseJson?.optLong("init_timestamp", -1L) ?: -1L

        return if (timestamp != -1L) {
            logger.debug("[StartEventResponseHandler] - The start event got a valid timestamp "
                    + "from the server -> $timestamp")

            dataHolder.setTimeoutMillis(timestamp)

            val prefs = installMetricsManager.storage.prefs

            // Each of these keys is written only while it still holds the -1 default, so it keeps
            // the first timestamp received and later starts never overwrite it.
            if (prefs.getLong("first_app_version_start_timestamp", -1L) == -1L) {
                prefs.edit().putLong("first_app_version_start_timestamp", timestamp).apply()
            }

            if (prefs.getLong("first_sdk_start_timestamp", -1L) == -1L) {
                prefs.edit().putLong("first_sdk_start_timestamp", timestamp).apply()
            }

            if (prefs.getLong("first_sdk_version_start_timestamp", -1L) == -1L) {
                prefs.edit().putLong("first_sdk_version_start_timestamp", timestamp).apply()
            }

            // Only one queued event is taken and sent here. When the queue is empty, isSending is
            // switched from false to true, and it is left alone if it is already true.
            val queuedEvent = queueSender.pendingEvents.poll()
            if (queuedEvent != null) {
                Logger.debug("[QueuingEventSender] The event ${queuedEvent.info.name} " +
                        "will now be sent")
                queueSender.sendEvent(queuedEvent, false)
            } else {
                queueSender.isSending.compareAndSet(false, true)
            }

            true
        } else {
            logger.debug("[StartEventResponseHandler] - The start event didn't get a valid timestamp "
                    + "from the server -> \n" + responseJson?.toString(2))

            reportStartEventFailure(statusCode, "Missing \"init_timestamp\" key on the response")
            false
        }
    }
}
