// Stand-in for kotlin.jvm.internal.Intrinsics under its R8 name: the null checks androidx/activity/b0_2 calls.
package kotlin.jvm.internal;

public final class j_2 {
    private j_2() {
    }

    public static void e(Object value, String expression) {
        if (value == null) throw new NullPointerException(expression + " must not be null");
    }

    public static void k(Object value, String name) {
        if (value == null) throw new NullPointerException(name + " must not be null");
    }

    public static void f(Object value, String name) {
        if (value == null) throw new NullPointerException(name + " must not be null");
    }

    /** The throwable, for the class named (its stack trace is left as it is). */
    public static <T extends Throwable> T j(String className, T throwable) {
        return throwable;
    }
}
