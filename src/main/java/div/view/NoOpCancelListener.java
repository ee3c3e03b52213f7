/*
 * A CancelListener whose cancel call has no effect.
 */
package div.view;

public final class NoOpCancelListener implements Cancellation.CancelListener {
    @Override // div.view.Cancellation.CancelListener
    public final void cancel() {
    }
}
