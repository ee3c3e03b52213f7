// Stand-in for a myTarget SDK ad loader (an obfuscated internal): its deferred step keeps the loaded section.
package com.my.target;

import android.content.Context;

public class l_2 {
    public z4_2 section;

    public static void a(l_2 loader, z4_2 section, Context context) {
        if (loader != null) loader.section = section;
    }
}
