/*
 * Creates a fresh ColorDrawable of the given color int on every call, so it never returns null.
 */
package div.view;

import android.graphics.drawable.ColorDrawable;

public final class DefaultDrawableFactory implements DrawableFactory {
    @Override // div.view.DrawableFactory
    public final ColorDrawable createDrawable(int i) {
        return new ColorDrawable(i);
    }
}
