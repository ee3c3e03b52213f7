/*
 * INSTANCE is the immutable Collections.emptyList(), so adding to it throws
 * UnsupportedOperationException.
 */
package collections;

import java.util.Collections;
import java.util.List;

/**
 * The shared empty list.
 */
public final class EmptyCollections {
    @SuppressWarnings("rawtypes")
    public static final List INSTANCE = Collections.emptyList();

    private EmptyCollections() {
    }
}
