// Stand-in for the HTTP client's call: it can be canceled; its async task delivers the result.
package http;

public class RealCall {
    public final Delegate delegate = new Delegate();

    public static class Delegate {
        private volatile boolean canceled;

        public void cancel() {
            canceled = true;
        }

        public boolean isCanceled() {
            return canceled;
        }
    }

    public static class AsyncCall {
        public static class Task {
            public final RealCall this$0;

            public Task(RealCall call) {
                this.this$0 = call;
            }
        }
    }
}
