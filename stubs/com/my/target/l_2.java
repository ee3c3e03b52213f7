// Stand-in for a myTarget SDK ad loader (an obfuscated internal): its deferred step keeps the loaded section.
package com.my.target;

import android.content.Context;

public class l_2 {
    public z4_2 section;

    /** A listener of loaded sections (what app.compat.DispatchingListener forwards). */
    public interface b_2 {
        void a(o_2 provider, String eventName);
    }

    public static void d(l_2 loader, b_2 listener, z4_2 adConfig, java.util.List<?> items, q_2 requestLoader, Context context,
                         d7_2 tracker, p_2 listenerRegistry, String error) {
        if (loader != null && error == null) loader.section = adConfig;
    }

    public static void a(l_2 loader, z4_2 section, Context context) {
        if (loader != null) loader.section = section;
    }
}
