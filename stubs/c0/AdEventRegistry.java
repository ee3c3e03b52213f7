// Stand-in for the offer wall SDK's registry of request listeners by event id.
package c0;

import android.util.SparseArray;

public final class AdEventRegistry {
    public final SparseArray<Object> listeners = new SparseArray<>();
}
