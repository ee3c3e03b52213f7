/*
 * Packs many single-method interface implementations into one object, with the constructor's
 * variant choosing the branch in accept, createExtractors, evaluate, fromBundle_2 and fromBundle.
 * Every branch of a calls the same method. Its applyGamma is the sRGB encoding curve that reverses
 * ExtractorFactory.applyGamma. fromBundle rebuilds several objects from Bundle entries and uses
 * defaults for missing keys. The object holds no state but variant, so calls may come in any
 * order.
 */
package app.color

import android.net.Uri
import android.os.Bundle
import com.applovin.exoplayer2.aq
import com.applovin.exoplayer2.ba_2
import com.applovin.exoplayer2.playback.f0_2
import com.applovin.exoplayer2.e.b0_2
import com.applovin.exoplayer2.h.ad_2
import com.fyber.fairbid.ads.Interstitial
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnSuccessListener
import com.inmobi.media.s0_2
import d7.k1_2
import d7.t1_2
import f8.AdPlaybackState
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import ads.mediation.ij
import t7.w_2

/**
 * Implements a number of single-method callbacks in one class; [variant]
 * selects the behaviour of each call.
 */
class MediaComponentFactory(@JvmField val variant: Int) : GammaCurve, l4.b_2.b_3,
    com.applovin.exoplayer2.g_2.a_2, com.applovin.exoplayer2.l.h_2,
    com.applovin.exoplayer2.d.h_2.a_2, com.applovin.exoplayer2.e.l_2,
    com.applovin.exoplayer2.g.e.g_2.a_2, ij, d7.g_2.a_2, y8.h_2,
    j7.f_2.a_2.a_3, j7.l_2, OnSuccessListener<Any?>, ac.c_2.a_2, ac.m_2 {

    override fun a(uri: Uri, responseHeaders: Map<*, *>): Array<com.applovin.exoplayer2.e.h_2> {
        return when (variant) {
            6 -> b0_2.a(this, uri, responseHeaders)
            8 -> b0_2.a(this, uri, responseHeaders)
            else -> b0_2.a(this, uri, responseHeaders)
        }
    }

    /**
     * Each branch casts t to its own type, so a mismatched value throws ClassCastException.
     * Variant 15 also fails on null, because it casts to a non-null Int.
     */
    override fun accept(t: Any?) {
        when (variant) {
            4 -> (t as com.applovin.exoplayer2.d.g_2.a_2).c()
            15 -> Interstitial.a(t as Int)
            else -> (t as com.google.android.exoplayer2.drm.e_2.a_2).a()
        }
    }

    override fun b(uri: Uri, responseHeaders: Map<*, *>): Array<j7.h_2> = createDefaultExtractors()

    /**
     * Rethrows the given value. A null argument makes !! throw NullPointerException instead.
     */
    override fun c(e: nc.e_2?) {
        throw e!!
    }

    override fun createExtractors(): Array<com.applovin.exoplayer2.e.h_2> = when (variant) {
        6 -> com.applovin.exoplayer2.e.a.a_2.e()
        8 -> com.applovin.exoplayer2.e.i.a_2.b()
        else -> b0_2.b()
    }

    fun createDefaultExtractors(): Array<j7.h_2> {
        return arrayOf<j7.h_2>(w_2())
    }

    /**
     * True exactly for a non-empty string. A null or non-string argument fails the cast.
     */
    override fun e(t: Any?): Boolean {
        val s = t as String
        return s.length >= 1
    }

    override fun evaluate(i: Int, i2: Int, i3: Int, i4: Int, i5: Int): Boolean = when (variant) {
        7 -> com.applovin.exoplayer2.e.f.d_2.f(i, i2, i3, i4, i5)
        else -> com.applovin.exoplayer2.g.e.g_2.c(i, i2, i3, i4, i5)
    }

    override fun fromBundle_2(bundle: Bundle): com.applovin.exoplayer2.g_2 = when (variant) {
        2 -> aq.b(bundle)
        3 -> ba_2.c_2.b(bundle)
        11 -> ad_2.b(bundle)
        12 -> com.applovin.exoplayer2.i.a_2.b(bundle)
        13 -> com.applovin.exoplayer2.j.i_2.b(bundle)
        else -> com.applovin.exoplayer2.m.o_2.b(bundle)
    }

    // Piecewise sRGB encoding, extended to negative values by symmetry.
    override fun applyGamma(u: Double): Double {
        val absU = if (u < 0.0) -u else u
        var y: Double
        val scale: Double
        // The two break points line up: 0.04045 times the decoding slope 0.07739938 is 0.0031308,
        // so each curve switches branch where the other does. For example, applyGamma(0.214) is
        // about 0.5, which recovers the input that ExtractorFactory.applyGamma mapped to 0.214.
        if (absU >= 0.0031308049535603718) {
            y = Math.pow(absU, 0.4166666666666667) - 0.05213270142180095
            scale = 0.9478672985781991
        } else {
            y = absU
            scale = 0.07739938080495357
        }
        return Math.copySign(y / scale, u)
    }

    /**
     * The nullable cast lets null through to s0_2.a. Any other type throws ClassCastException.
     */
    override fun onSuccess(obj: Any?) {
        s0_2.a(obj as AppSetIdInfo?)
    }

    override fun release() {
        f0_2.a()
    }

    // Returns the FLAC extractor's constructor only when the FLAC library is available.
    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    override fun a(): Constructor<*>? {
        var result: Constructor<*>? = null
        // Comparing true with the invoke result gives false for null or for any non-Boolean. The
        // one-int constructor is therefore looked up only when the result is actually true, and
        // reflection failures propagate as declared.
        if (true == Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary").getMethod("isAvailable").invoke(null)) {
            result = Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor")
                .asSubclass(j7.h_2::class.java)
                .getConstructor(Int::class.javaPrimitiveType)
        }
        return result
    }

    /**
     * Any variant other than 16, 18, 23 and 25 builds z8.l_2, with 0, 0, 0 and 1.0f as the
     * defaults for missing keys.
     */
    override fun fromBundle(bundle: Bundle): d7.g_2 = when (variant) {
        // Missing keys fall back to the fixed defaults given here rather than to zero.
        16 -> d7.s0_2.e_2(
            bundle.getLong(d7.s0_2.e_2.i, -9223372036854775807L),
            bundle.getLong(d7.s0_2.e_2.j, -9223372036854775807L),
            bundle.getLong(d7.s0_2.e_2.k, -9223372036854775807L),
            bundle.getFloat(d7.s0_2.e_2.l, -3.4028235E38f),
            bundle.getFloat(d7.s0_2.e_2.m, -3.4028235E38f)
        )
        18 -> {
            // The stored rating type must be 3.
            y8.a_2.b(bundle.getInt(k1_2.c, -1) == 3)
            // A missing t1_2.g key reads as false and selects the no-argument constructor. The
            // t1_2.h flag is passed on only when t1_2.g is true.
            if (bundle.getBoolean(t1_2.g, false)) {
                t1_2(bundle.getBoolean(t1_2.h, false))
            } else {
                t1_2()
            }
        }
        // Missing arrays become empty arrays. Absent long, int and boolean keys read as 0 or false
        // through the Bundle defaults.
        23 -> AdPlaybackState.a_2(
            bundle.getLong(f8.AdPlaybackState.a_2.k),
            bundle.getInt(f8.AdPlaybackState.a_2.l),
            bundle.getInt(f8.AdPlaybackState.a_2.r),
            (bundle.getIntArray(f8.AdPlaybackState.a_2.n) ?: intArrayOf()),
            bundle.getParcelableArrayList<Uri>(f8.AdPlaybackState.a_2.m)?.toTypedArray() ?: arrayOf(),
            (bundle.getLongArray(f8.AdPlaybackState.a_2.o) ?: longArrayOf()),
            bundle.getLong(f8.AdPlaybackState.a_2.p),
            bundle.getBoolean(f8.AdPlaybackState.a_2.q)
        )
        // Absent int keys give -1, and a missing byte array is passed on as null.
        25 -> z8.b_2(
            bundle.getInt(z8.b_2.h, -1),
            bundle.getInt(z8.b_2.i, -1),
            bundle.getInt(z8.b_2.j, -1),
            bundle.getByteArray(z8.b_2.k)
        )
        else -> z8.l_2(
            bundle.getInt(z8.l_2.g, 0),
            bundle.getInt(z8.l_2.h, 0),
            bundle.getInt(z8.l_2.i, 0),
            bundle.getFloat(z8.l_2.j, 1.0f)
        )

    }
}
