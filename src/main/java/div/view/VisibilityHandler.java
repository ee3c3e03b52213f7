/*
 * Single callback for visibility changes; DEFAULT is a NoOpVisibilityHandler.
 */
package div.view;

public interface VisibilityHandler {
    public static final NoOpVisibilityHandler DEFAULT = new NoOpVisibilityHandler();

    void onVisibilityChanged();
}
