/*
 * Composes the helper screen: a tinted icon, then a column holding a title row built from the
 * remove_optionally string, a list whose single item is drawn by ModListItemContent, and, when
 * resolvedSkipNav is true, a LargeSpacer. The defaults bitmask decides which of showUpload,
 * showDelete, title and skipNav fall back to built-in values. The resolved values flow into
 * ModListItemContent and into HelperScreenObserver, which is added to the lifecycle of the owner
 * read from the composer. The restart lambda at the end reruns the function with those resolved
 * values.
 */
package com.pelvovex.mcpemod.screen

import com.pelvovex.mcpemod.MainActivity
import com.pelvovex.mcpemod.R
import app.ui.compose.LargeSpacer
import app.ui.compose.TintedIcon
import app.ui.compose.TitleScreen

fun HelperScreen(
    mainActivity: MainActivity,
    showUpload: Boolean,
    showDelete: Boolean,
    title: String?,
    skipNav: Boolean,
    parentComposer: b0.j_2,
    changed: Int,
    defaults: Int
) {
    val composer: b0.k_2 = parentComposer.d(-334821478)
    // each set bit in defaults means the matching parameter takes its default value
    val uploadShown = if ((defaults and 2) != 0) true else showUpload
    // Bits map to parameters by position: 2 is showUpload, 4 is showDelete, 8 is title and 0x10 is
    // skipNav, and mainActivity has no default bit. For defaults = 6, upload is forced true and
    // delete forced false whatever the caller passed.
    val deleteShown = if ((defaults and 4) != 0) false else showDelete
    val changedFlags: Int
    val resolvedTitle: String?
    if ((defaults and 8) != 0) {
        resolvedTitle = a.a_2.Y(R.string.helper_message, composer)
        // With title defaulted, bits 10 to 12 of changed are cleared, because 0x1c00.inv() keeps
        // every other bit. For example, changed 0x1c05 becomes 0x0005, so ModListItemContent later
        // passes 0 to Text.
        changedFlags = changed and 0x1c00.inv()
    } else {
        resolvedTitle = title
        changedFlags = changed
    }
    val resolvedSkipNav = if ((defaults and 0x10) != 0) true else skipNav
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
    TitleScreen(mainActivity, a.a_2.Y(R.string.remove_optionally, composer), composer, 8)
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
                    -1464532784,
                    ModListItemContent(
                        resolvedTitle, changedFlags, uploadShown, deleteShown, mainActivity
                    ),
                    true
                )
            )
        },
        composer,
        0,
        254
    )
    composer.r(-810158563)
    if (resolvedSkipNav)
        LargeSpacer(composer, 0)
    // These are five U calls where RateScreen makes four, matching the one extra r(-810158563)
    // call made here just before the spacer.
    composer.U(false)
    composer.U(false)
    composer.U(true)
    composer.U(false)
    composer.U(false)
    val mainActivity2 =
        composer.k(androidx.compose.ui.platform.t0_2.d_4) as androidx.lifecycle.n_2
    b0.y0_2.b(
        mainActivity2,
        {
            // The observer is built with the resolved skipNav and added through lifecycle.a. It is
            // then handed, with its owner, to LifecycleObserverHandle, which the lambda returns to
            // b0.y0_2.b.
            val observer =
                HelperScreenObserver(mainActivity, resolvedSkipNav)
            val owner = mainActivity2
            owner.lifecycle.a(observer)
            LifecycleObserverHandle(
                owner,
                observer
            )
        },
        composer
    )
    // on recomposition, run this screen again with the same arguments
    val finalRestartGroup = composer.X()
    // The restart passes the resolved values but the original defaults, so any bit still set
    // recomputes its parameter instead of keeping what was passed. For example, with bit 8 set,
    // title is read again from helper_message.
    if (finalRestartGroup != null)
        finalRestartGroup.d =
            { nextComposer, _ ->
                HelperScreen(
                    mainActivity,
                    uploadShown,
                    deleteShown,
                    resolvedTitle,
                    resolvedSkipNav,
                    nextComposer,
                    a5.m_2.B1(changed or 0x1),
                    defaults
                )
            }
}
