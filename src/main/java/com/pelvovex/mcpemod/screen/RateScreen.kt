/*
 * Composes the rate screen: a tinted icon, then a column with a title row built from the rate_only
 * string and a list whose single item is drawn by RateScreenItemContent. It follows the same
 * layout steps as HelperScreen but takes no optional parameters or defaults mask. It adds a
 * RateScreenObserver to the lifecycle of the owner read from the composer and returns a
 * LifecycleObserverDisposableC for it. Its restart lambda reruns it with the same activity.
 */
package com.pelvovex.mcpemod.screen

import com.pelvovex.mcpemod.MainActivity
import com.pelvovex.mcpemod.R
import app.ui.compose.TintedIcon
import app.ui.compose.TitleScreen

fun RateScreen(
    mainActivity: MainActivity,
    parentComposer: b0.j_2,
    changed: Int
) {
    val composer: b0.k_2 = parentComposer.d(257504627)
    b0.f0_2.a_6
    TintedIcon(0.8f, composer, 6, 0)
    val modifier = androidx.compose.foundation.layout.c_2.b()
    val alignment = m0.a_2.a_3.g
    composer.r(-483455358)
    u.a_2.a
    val measurePolicy = u.f_2.a(alignment, composer)
    composer.r(-1323940314)
    val containedObject = androidx.activity.f0_2.O(composer)
    val cachedValueOrProducer = composer.P()
    val nodeFactory = g1.e_2.a_2.b_4
    val content = e1.n_2.a(modifier)
    if ((composer.a is b0.d_2).not()) {
        androidx.activity.f0_2.b0()
        throw NullPointerException()
    }
    // create the column's layout node, or reuse the existing one
    composer.x()
    when (composer.M) {
        true -> composer.h(nodeFactory)
        else -> composer.j()
    }
    af.w_2.h1(composer, measurePolicy, g1.e_2.a_2.f_4)
    af.w_2.h1(composer, cachedValueOrProducer, g1.e_2.a_2.e_4)
    val setKeyHash = g1.e_2.a_2.i
    if (composer.M || composer.e0() != containedObject) {
        androidx.activity.i_2.r(containedObject, composer, containedObject, setKeyHash)
    }
    content.invoke(b0.s2_2(composer), composer, 0)
    composer.r(2058660585)
    TitleScreen(mainActivity, a.a_2.Y(R.string.rate_only, composer), composer, 8)
    v.b_2.a(
        androidx.activity.p_2.z(androidx.compose.foundation.layout.c_2.c()),
        null,
        null,
        false,
        null,
        null,
        null,
        false,
        {
            this.a(
                null,
                null,
                i0.b_2.c(
                    868442109,
                    RateScreenItemContent(mainActivity),
                    true
                )
            )
        },
        composer,
        0,
        254
    )
    // These are four U calls, one fewer than HelperScreen, which makes an extra r call around its
    // spacer.
    composer.U(false)
    composer.U(true)
    composer.U(false)
    composer.U(false)
    val mainActivity2 =
        composer.k(androidx.compose.ui.platform.t0_2.d_4) as androidx.lifecycle.n_2
    b0.y0_2.b(
        mainActivity2,
        {
            // The observer is registered with lifecycle.a and wrapped with its owner in
            // LifecycleObserverDisposableC, whose dispose passes this same observer to
            // lifecycle.c.
            val observer =
                RateScreenObserver(mainActivity)
            val owner = mainActivity2
            owner.lifecycle.a(observer)
            LifecycleObserverDisposableC(
                owner,
                observer
            )
        },
        composer
    )
    // on recomposition, run this screen again with the same arguments
    val finalRestartGroup = composer.X()
    // Only bit 0 is forced on in changed before B1. With no defaults mask, every rerun sees the
    // same mainActivity and nothing is recomputed.
    if (finalRestartGroup != null)
        finalRestartGroup.d =
            { nextComposer, _ ->
                RateScreen(
                    mainActivity,
                    nextComposer,
                    a5.m_2.B1(changed or 0x1)
                )
            }
}
