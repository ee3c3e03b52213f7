// Stand-in for the obfuscated FairBid helper that names an ad type for test-suite events.
package androidx.activity;

import com.fyber.fairbid.internal.Constants;
import java.util.Locale;

public final class c0_2 {
    public c0_2() {
    }

    /** One-element list (NetworkNames' list of Amazon's name). */
    public static <T> java.util.List<T> D1(T element) {
        return java.util.Collections.singletonList(element);
    }

    public static String w0(Constants.AdType adType) {
        return adType.name().toLowerCase(Locale.ENGLISH);
    }
}
