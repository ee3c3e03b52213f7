// Stand-in for the player library's obfuscated track selection (a network SDK's bundled player).
package e9;

public class s_2 {
    public static class a_2 {
        public final Object key;

        public a_2(Object key) {
            this.key = key;
        }

        public Object e() {
            return key;
        }
    }
}
