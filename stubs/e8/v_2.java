// Stand-in for the player library's obfuscated media period (a network SDK's bundled player).
package e8;

public class v_2 {
    public static class b_2 {
    }
}
