/*
 * A StateListener that ignores both onStart and onStop; StateListener.DEFAULT is one.
 */
package div.view;

public final class NoOpStateListener implements StateListener {
    @Override // div.view.StateListener
    public final void onStart() {
    }

    @Override // div.view.StateListener
    public final void onStop() {
    }
}
