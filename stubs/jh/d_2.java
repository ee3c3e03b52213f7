// Stand-in for an HTTP client's obfuscated event listener (a network SDK's bundled client).
package jh;

public class d_2 {
    public Throwable lastFailure;

    public void b(h_2 call, Throwable failure) {
        lastFailure = failure;
    }
}
