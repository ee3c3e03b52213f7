// Stand-in for the player library's obfuscated track selection (a network SDK's bundled player) and its list builder.
package e9;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class s_2 {
    /** The empty list. */
    public static final j0_2 d = new j0_2(Collections.emptyList());

    public static class a_2 {
        public final Object key;
        private final List<Object> items = new ArrayList<>();

        public a_2() {
            this(null);
        }

        public a_2(Object key) {
            this.key = key;
        }

        public a_2 c(Object item) {
            items.add(item);
            return this;
        }

        /** The list built so far. */
        public j0_2 e() {
            return new j0_2(new ArrayList<>(items));
        }
    }
}
