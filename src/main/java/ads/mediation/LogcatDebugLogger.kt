/*
 * Writes each reported message to Logcat as a warning tagged DT.
 */
package ads.mediation

import android.util.Log

object LogcatDebugLogger : StringConsumer {
  override fun report(message: String) {
    Log.w("DT", message)
  }
}
