/*
 * Deprecated hook that receives a timer component; DEFAULT is the DefaultSpacerAttacher
 * implementation.
 */
package div.view;

import androidx.annotation.NonNull;

import app.factories.TimerComponent;

@Deprecated
public interface SpacerAttacher {
    public static final DefaultSpacerAttacher DEFAULT = new DefaultSpacerAttacher();

    void attachSpacer(@NonNull TimerComponent timerComponent);
}
