// Stand-in for the player library's obfuscated immutable list (what e9.s_2.a_2 builds).
package e9;

import java.util.List;

public class j0_2 {
    public final List<Object> items;

    public j0_2(List<Object> items) {
        this.items = items;
    }
}
