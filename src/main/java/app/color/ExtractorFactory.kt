/*
 * Packs many single-method interface implementations into one object, with the constructor's
 * variant choosing the behaviour of accept, e, fromBundle_2 and fromBundle; every other method
 * acts the same for any variant. A variant not matched by a switch takes that switch's else
 * branch. Its applyGamma is the piecewise sRGB decoding curve, which
 * MediaComponentFactory.applyGamma reverses. The object holds no state but variant, so calls may
 * come in any order.
 */
package app.color

import android.net.Uri
import android.os.Bundle
import com.applovin.exoplayer2.ab_2
import com.applovin.exoplayer2.aj
import com.applovin.exoplayer2.ax
import com.applovin.exoplayer2.e.b0_2
import com.applovin.exoplayer2.e.i.ac_2
import com.fyber.fairbid.ads.Banner
import com.fyber.fairbid.ads.Interstitial
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker
import com.unity3d.services.core.webview.bridge.Invocation
import com.unity3d.services.core.webview.bridge.SharedInstances
import d7.h1_2
import d7.l0_2
import d7.s0_2
import d7.u1_2
import e8.e0_2
import java.lang.reflect.Constructor
import ads.mediation.ij
import t7.a_2

/**
 * Implements a number of single-method callbacks in one class; [variant]
 * selects the behaviour of each call.
 */
class ExtractorFactory(@JvmField val variant: Int) : GammaCurve, com.applovin.exoplayer2.g_2.a_2,
    com.applovin.exoplayer2.l.h_2, com.applovin.exoplayer2.e.l_2, ij, y8.o_2.a_2, d7.g_2.a_2,
    j7.f_2.a_2.a_3, j7.l_2, a8.a_2.a_3, y8.h_2, IInvocationCallbackInvoker, ac.c_2.a_2, ac.m_2 {
    override fun a(uri: Uri, responseHeaders: Map<*, *>): Array<com.applovin.exoplayer2.e.h_2> = b0_2.a(this, uri, responseHeaders)

    /**
     * Each branch casts t to its own type, so a value of the wrong type throws ClassCastException.
     * Variant 8 casts to a non-null Int and so also fails on null, while variant 9 lets a null Int
     * through.
     */
    override fun accept(t: Any?) {
        when (variant) {
            5 -> (t as com.applovin.exoplayer2.d.g_2.a_2).a()
            8 -> Banner.a(t as Int)
            9 -> Interstitial.b(t as Int?)
            else -> (t as e0_2.b_2).b.release()
        }
    }

    override fun b(uri: Uri, responseHeaders: Map<*, *>): Array<j7.h_2> = createDefaultExtractors()

    override fun c(e: nc.e_2?) {
    }

    override fun createExtractors(): Array<com.applovin.exoplayer2.e.h_2> = ac_2.e()

    fun createDefaultExtractors(): Array<j7.h_2> {
        return arrayOf<j7.h_2>(a_2())
    }

    /**
     * Every string branch is true exactly for a non-empty string, since length > 0 and length >= 1
     * agree: "" gives false and "a" gives true. Variant 25 checks a Long instead, so -1L gives
     * false and 0L gives true. A null argument fails the cast.
     */
    override fun e(t: Any?): Boolean = when (variant) {
        21 -> { val s = t as String; s.length > 0 }
        23 -> { val s = t as String; s.length >= 1 }
        25 -> { val n = t as Long; n >= 0L }
        27 -> { val s = t as String; s.length >= 1 }
        else -> { val s = t as String; s.length >= 1 }
    }

    /**
     * Always false; all five arguments are ignored.
     */
    override fun evaluate(i: Int, i2: Int, i3: Int, i4: Int, i5: Int): Boolean = false

    override fun fromBundle_2(bundle: Bundle): com.applovin.exoplayer2.g_2 = when (variant) {
        1 -> ab_2.b(bundle)
        2 -> aj.c(bundle)
        3 -> ax.c(bundle)
        4 -> com.applovin.exoplayer2.b.d_2.b(bundle)
        else -> com.applovin.exoplayer2.o_2.b(bundle)
    }

    // Piecewise sRGB decoding, extended to negative values by symmetry.
    override fun applyGamma(u: Double): Double {
        // Taking the magnitude and then restoring the sign with copySign makes the curve odd:
        // applyGamma(0.5) is about 0.214, and applyGamma(-0.5) is about -0.214.
        val a = if (u < 0.0) -u else u
        return Math.copySign(
            if (a >= 0.04045) Math.pow(0.9478672985781991 * a + 0.05213270142180095, 2.4) else a * 0.07739938080495357,
            u
        )
    }

    override fun invoke(t: Any?) {
        val listener = t as h1_2.c_2
        listener.onPlayerError(d7.n_2(2, l0_2(1), 1003))
    }

    override fun invokeCallback(invocation: Invocation) {
        SharedInstances.a(invocation)
    }

    /**
     * The class is loaded by name at run time. A missing class throws ClassNotFoundException, a
     * class without a public no-argument constructor throws NoSuchMethodException, and a class
     * outside j7.h_2 makes asSubclass throw ClassCastException.
     */
    @Throws(ClassNotFoundException::class, NoSuchMethodException::class)
    override fun a(): Constructor<*> {
        return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor")
            .asSubclass(j7.h_2::class.java)
            .getConstructor()
    }

    override fun fromBundle(bundle: Bundle): d7.g_2 = when (variant) {
        11 -> {
            val builder = s0_2.h_2.a_2()
            // Bundle getters return null for absent keys, so any of these builder fields can stay
            // null.
            builder.a = bundle.getParcelable(s0_2.h_2.g)
            builder.b = bundle.getString(s0_2.h_2.h)
            builder.c = bundle.getBundle(s0_2.h_2.i)
            s0_2.h_2(builder)
        }
        else -> {
            val windows = u1_2.a(u1_2.d_2.J, y8.c_2.a(bundle, u1_2.d))
            val periods = u1_2.a(u1_2.b_2.o, y8.c_2.a(bundle, u1_2.e))
            // Without a stored order, the windows keep their natural order.
            val order = bundle.getIntArray(u1_2.f) ?: IntArray(windows.f) { it }
            val cols = u1_2.c_2(windows, periods, order)
            cols
        }
    }
}
