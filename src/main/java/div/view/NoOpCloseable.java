/*
 * A CloseableHandle whose close does nothing, so it may be called repeatedly.
 */
package div.view;

public final class NoOpCloseable implements CloseableHandle {
    @Override // div.view.CloseableHandle
    public final void close() {
    }
}
