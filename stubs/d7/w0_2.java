// Stand-in for the player library's obfuscated media session (a network SDK's bundled player): its listener gets the event.
package d7;

import e8.v_2;

public class w0_2 {
    public final Listener c = new Listener();

    public static class Listener {
        public Object lastKey;
        public v_2.b_2 lastEvent;

        public void B(Object key, v_2.b_2 event) {
            lastKey = key;
            lastEvent = event;
        }
    }
}
