/*
 * Sends one install report as a Runnable: it builds the request's URL, issues a GET by reading the
 * response code, logs the outcome and keeps the code in [responseCode].
 */
package ads.mediation

import java.net.HttpURLConnection
import java.net.URL
import util.InstallLog

/** Sends one install report (a GET of the request's URL); [owner] is the helper that started it. */
class InstallReportTask(val request: InstallRequest, val owner: Any?) : Runnable {
    /**
     * Stays -1 when the request has no endpoint, or when an IOException is thrown before a code is
     * read.
     */
    var responseCode = -1

    override fun run() {
        val url = request.buildUrl() ?: run {
            InstallLog.log("InstallReporter", "No endpoint for the install report")
            return
        }
        try {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                responseCode = connection.responseCode
                InstallLog.log("InstallReporter", "Install report sent, response code $responseCode")
            } finally {
                connection.disconnect()
            }
        } catch (e: java.io.IOException) {
            InstallLog.log("InstallReporter", "Install report failed: ${e.message}")
        }
    }
}
