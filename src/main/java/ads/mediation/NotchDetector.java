/*
 * Reports whether the screen has a notch, querying only below API 28; on API 28 and above it
 * returns false without checking.
 */
package ads.mediation;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

public final class NotchDetector {
    public static boolean hasNotch(@NonNull Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        boolean z = false;
        // Below API 28 the notch is queried from Huawei's vendor utility class via reflection
        if (sdkInt < 28) {
            try {
                ClassLoader classLoader = context.getClassLoader();
                Class cls = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
                // Any failure, whether a missing class or method, an invocation error or a null
                // result that cannot unbox, is caught and leaves z false.
                z = (Boolean) cls.getMethod("hasNotchInScreen").invoke(cls);
            } catch (Throwable unused) {
            }
        }
        return z;
    }
}
