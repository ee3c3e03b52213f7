// Stand-in for an HTTP client's obfuscated call (a network SDK's bundled client).
package jh;

public class h_2 {
    public static class a_2 {
        public static class a {
            public final h_2 this$0;

            public a(h_2 call) {
                this.this$0 = call;
            }
        }
    }
}
