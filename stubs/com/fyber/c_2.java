// Stand-in for the offer wall SDK object: its settings (a).
package com.fyber;

public final class c_2 {
    public final b_2.a_2 a = new b_2.a_2();

    c_2() {
    }
}
