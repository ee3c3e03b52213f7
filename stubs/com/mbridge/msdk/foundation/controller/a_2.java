// Stand-in for the Mintegral SDK's controller (obfuscated): the context it was started with.
package com.mbridge.msdk.foundation.controller;

import android.content.Context;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();
    public static Context context;

    public static a_2 d() {
        return INSTANCE;
    }

    public Context f() {
        return context;
    }
}
