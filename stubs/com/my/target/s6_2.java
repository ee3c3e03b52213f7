// Stand-in for a myTarget SDK ad loader (an obfuscated internal): its deferred step keeps the loaded section.
package com.my.target;

import android.content.Context;

public class s6_2 {
    public f6_2 section;

    public static void a(s6_2 loader, f6_2 section, Context context) {
        if (loader != null) loader.section = section;
    }
}
