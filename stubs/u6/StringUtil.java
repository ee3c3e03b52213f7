// Stand-in for the offer wall SDK's string helpers (empty checks).
package u6;

public final class StringUtil {
    public static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static boolean isNotEmpty(String value) {
        return !isEmpty(value);
    }

    private StringUtil() {
    }
}
