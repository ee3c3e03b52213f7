package app.callbacks;

import base.CallbackBase;

/**
 * Base for callback handlers that define initialize, start and release steps.
 */
public abstract class AbstractCallbackHandler extends CallbackBase {
    public abstract void initialize();

    public abstract void release();

    public abstract void start();
}
