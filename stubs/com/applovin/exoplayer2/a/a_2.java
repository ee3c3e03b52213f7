// Stand-in for the player library's (obfuscated) analytics collector whose listener steps the merged classes a/j_2, a/m_2, a/p_2 and a/f0_2 call.
package com.applovin.exoplayer2.a;

public class a_2 {
    public static void i0(b_2 listener, com.applovin.exoplayer2.l.m_2 flags) {
    }

    public static void x(b_2.a_2 eventTime, Exception error, b_2 listener) {
    }

    public static void v(b_2.a_2 eventTime, com.applovin.exoplayer2.m.o_2 videoSize, b_2 listener) {
    }

    public static void f0(b_2.a_2 eventTime, int reason, com.applovin.exoplayer2.an.e_2 oldPosition, com.applovin.exoplayer2.an.e_2 newPosition, b_2 listener) {
    }

    public static void c0(b_2.a_2 eventTime, b_2 listener) {
    }

    public static void m(b_2.a_2 eventTime, b_2 listener) {
    }

    public static void N(b_2.a_2 eventTime, com.applovin.exoplayer2.h.ad_2 trackGroups, com.applovin.exoplayer2.j.h_2 trackSelections, b_2 listener) {
    }

    public static void h(b_2.a_2 eventTime, b_2 listener) {
    }

    public static void q(b_2.a_2 eventTime, b_2 listener) {
    }
}
