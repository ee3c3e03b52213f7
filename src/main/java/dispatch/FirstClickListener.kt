/*
 * Packs a deferred call into a Runnable: the constructor stores an integer code, two untyped
 * operands and a kind, and run() later casts the operands back and branches on kind. Kind 0 hands
 * the code and second operand to a ProfileInstaller diagnostics callback, kind 1 reports a banner
 * click to up to two listeners, and any other kind drives an e_2 object. Operands that do not
 * match their kind fail with ClassCastException only when run() executes.
 */
package dispatch

import android.content.pm.PackageManager
import androidx.profileinstaller.ProfileInstaller
import ads.mediation.BannerShowEventListener
import com.fyber.fairbid.ads.banner.BannerListener
import com.fyber.fairbid.mediation.request.MediationRequest
import com.google.android.exoplayer2.drm.e_2

class FirstClickListener(private val code: Int, private val first: Any?, private val second: Any?, private val kind: Int) : Runnable {

   /**
    * Always builds kind 0, with the callback stored first and the exception second so run() can
    * pass the exception to onResultReceived.
    */
   constructor(diagnostics: ProfileInstaller.DiagnosticsCallback?, code: Int, exception: PackageManager.NameNotFoundException?) : this(code, diagnostics, exception, 0)

   // kind selects which deferred call this runnable performs
   override fun run() {
      when (kind) {
         0 -> (first as ProfileInstaller.DiagnosticsCallback).onResultReceived(code, second)
         1 -> {
            val request: MediationRequest = first as MediationRequest
            val events: BannerShowEventListener = second as BannerShowEventListener
            // A cancelled request suppresses both click notifications.
            if (!request.isCancelled) {
               // get() may return null, in which case that listener is skipped; the code is sent
               // as its decimal string, so 42 becomes "42".
               val listener: BannerListener? = events.primaryListenerHolder.listener.get()
               if (listener != null) {
                  listener.onClick(code.toString())
               }

               // The secondary listener is checked on its own, so a missing primary listener does
               // not stop it from being notified.
               val publisherListener: BannerListener? = events.secondaryListenerHolder.secondaryListener.get()
               if (publisherListener != null) {
                  publisherListener.onClick(code.toString())
               }
            }
         }
         else -> {
            val pending: e_2.a_2 = first as e_2.a_2
            val session: e_2 = second as e_2
            // The index is read from the pending object before k() runs, while pending.b is read
            // after it.
            val index: Int = pending.a
            session.k()
            session.F(index, pending.b, code)
         }
      }
   }
}
