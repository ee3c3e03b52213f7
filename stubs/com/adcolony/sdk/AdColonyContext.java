// Stand-in for the AdColony SDK: the context the stand-in makes its views with.
package com.adcolony.sdk;

import android.content.Context;

final class AdColonyContext {
    static Context context;
}
