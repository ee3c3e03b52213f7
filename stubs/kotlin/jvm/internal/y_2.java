// Stand-in for an obfuscated kotlin.jvm.internal class (R8 name) that the merged runnable ForwardingRunnable hands to the Yandex image loader.
package kotlin.jvm.internal;

public class y_2 {
}
