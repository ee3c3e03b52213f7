/*
 * Callbacks for start and stop; DEFAULT is a NoOpStateListener that ignores both.
 */
package div.view;

import androidx.annotation.Nullable;

public interface StateListener {
    public static final NoOpStateListener DEFAULT = new NoOpStateListener();

    @Nullable
    void onStart();

    void onStop();
}
