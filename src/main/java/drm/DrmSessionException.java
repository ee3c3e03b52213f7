/*
 * Checked exception that wraps another exception as its cause.
 */
package drm;

public final class DrmSessionException extends Exception {
    public DrmSessionException(Exception exc) {
        super(exc);
    }
}
