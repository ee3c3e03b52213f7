/*
 * Turns a color int into a ColorDrawable that may be null; DEFAULT supplies the
 * DefaultDrawableFactory implementation.
 */
package div.view;

import android.graphics.drawable.ColorDrawable;

import androidx.annotation.Nullable;

public interface DrawableFactory {
    public static final DefaultDrawableFactory DEFAULT = new DefaultDrawableFactory();

    @Nullable
    ColorDrawable createDrawable(int i);
}
