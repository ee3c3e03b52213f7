/*
 * When kind is 2, handles pause messages for an AppPauseSignal; other kinds return false, so the
 * Handler falls back to its own handleMessage.
 */
package callbacks

import android.os.Handler
import android.os.Message
import ads.mediation.AppPauseSignal
import com.fyber.fairbid.internal.Logger
import java.util.Locale

/**
 * Shared Handler callback; [kind] picks the target. Kind 2: the delayed pause (message 123) of an [AppPauseSignal]
 * fell due, so the signal pauses and tells its listeners.
 */
class InstanceEventReceiver(private val target: Any, private val kind: Int) : Handler.Callback {
    override fun handleMessage(message: Message): Boolean {
        when (kind) {
            2 -> {
                val signal = target as AppPauseSignal
                // compareAndSet succeeds only while b is still false, so a repeated 123 message
                // does nothing.
                if (message.what == 123 && signal.b.compareAndSet(false, true)) {
                    signal.d = System.currentTimeMillis()
                    Logger.info(String.format(Locale.ENGLISH, "PauseSignal \"%s\" is pausing", signal.a))
                    signal.c.forEach { it.b(signal) }
                }
                // Kind 2 consumes every message, whether 123 or not.
                return true
            }
        }
        return false
    }
}
