/*
 * Draws the rate screen's single list item: a supports text, then a feedback button and a rate
 * button, each after a 15-unit WidthSpacer, with a 20-unit spacer at the end. It mirrors
 * ModListItemContent's layout steps but draws both buttons on every pass. It reads nothing but the
 * activity, which it passes to OpenFeedbackAction and OpenRateAction.
 */
package com.pelvovex.mcpemod.screen

import com.pelvovex.mcpemod.MainActivity
import com.pelvovex.mcpemod.R
import app.ui.compose.Text
import app.ui.compose.TextButton
import app.ui.compose.WidthSpacer

class RateScreenItemContent(
    val activity: MainActivity
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        p1 as v.c_2
        p2 as b0.j_2
        p3 as Number
        // This is the same gate as in ModListItemContent: only when p3 masked with 0x51 is 0x10
        // and p2.e() is true does it skip to p2.z().
        if (((p3.toInt() and 0x51) != 0x10 || !p2.e())) {
            b0.f0_2.a_6
            val fillModifier = androidx.compose.foundation.layout.c_2.c()
            val paddedModifier = androidx.compose.foundation.layout.b_2.a(
                fillModifier,
                20.0f,
                0.0f
            )
            p2.r(-483455358)
            u.a_2.a
            val measurePolicy = u.f_2.a(m0.a_2.a_3.f, p2)
            p2.r(-1323940314)
            val keyHash = androidx.activity.f0_2.O(p2)
            val localMap = p2.i()
            val nodeFactory = g1.e_2.a_2.b_4
            val content = e1.n_2.a(paddedModifier)
            if ((p2.f() !is b0.d_2)) {
                androidx.activity.f0_2.b0()
                throw NullPointerException()
            }
            // create the column's layout node, or reuse the existing one
            p2.x()
            if (p2.b()) p2.h(nodeFactory)
            else p2.j()
            af.w_2.h1(p2, measurePolicy, g1.e_2.a_2.f_4)
            af.w_2.h1(p2, localMap, g1.e_2.a_2.e_4)
            val setKeyHash = g1.e_2.a_2.i
            // keyHash is written through l and m only when b() is true or p2.s() differs from it.
            if (((p2.b() || (p2.s() != keyHash)))) {
                p2.l(keyHash)
                p2.m(keyHash, setKeyHash)
            }
            content.invoke(b0.s2_2(p2), p2, 0)
            p2.r(2058660585)
            // This passes a fixed 0 where ModListItemContent passes bits taken from its flags, so
            // this text never varies with the caller's changed value.
            Text(0, p2, a.a_2.Y(R.string.supports, p2))
            WidthSpacer(15.0f, p2, 6)
            TextButton(
                a.a_2.Y(R.string.feedback, p2),
                OpenFeedbackAction(activity),
                false,
                p2,
                0,
                4
            )
            WidthSpacer(15.0f, p2, 6)
            TextButton(
                a.a_2.Y(R.string.rate, p2),
                OpenRateAction(activity),
                false,
                p2,
                0,
                4
            )
            WidthSpacer(20.0f, p2, 6)
            p2.C()
            p2.n()
            p2.C()
            p2.C()
        }
        else {
            p2.z()
        }
    }

}
