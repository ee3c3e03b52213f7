/*
 * A VisibilityHandler that ignores visibility changes; VisibilityHandler.DEFAULT is one.
 */
package div.view;

public final class NoOpVisibilityHandler implements VisibilityHandler {
    @Override // div.view.VisibilityHandler
    public final void onVisibilityChanged() {
    }
}
