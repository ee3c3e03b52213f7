// Stand-in for androidx.activity's merged runnable (an action handed on as a Runnable, e.g. the test-mode switch's).
package androidx.activity;

public class l_2 implements Runnable {
    private final Runnable body;

    public l_2(Runnable body) {
        this.body = body;
    }

    @Override
    public void run() {
        body.run();
    }
}
