/*
 * Keeps an ordered set of non-null items that can be removed from while it is being iterated. Each
 * SafeIterator raises iterationDepth when it is created and lowers it once when it runs out. While
 * the depth is above zero, remove sets an item's slot to null instead of shifting the list, and
 * iterators skip null slots. When the last open iterator finishes, the nulls are swept out, so
 * indexes stay stable for every iterator still in progress.
 */
package div.view;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class DeferredRemovalList<E> implements Iterable<E> {
    public boolean hasPendingRemovals;
    public int iterationDepth;
    public final ArrayList items = new ArrayList();

    public final class SafeIterator implements Iterator<E> {
        public boolean closed;
        public int index;
        /**
         * Captured at creation, so items added during iteration are not visited by this iterator.
         */
        public final int size;

        public SafeIterator() {
            DeferredRemovalList.this.iterationDepth++;
            this.size = DeferredRemovalList.this.items.size();
        }

        /**
         * Runs at most once per iterator, guarded by closed, and only from hasNext or next once no
         * items remain. An iterator abandoned before that keeps iterationDepth raised, so removals
         * stay deferred.
         */
        public final void release() {
            if (this.closed) {
                return;
            }
            this.closed = true;
            DeferredRemovalList deferredRemovalList = DeferredRemovalList.this;
            deferredRemovalList.iterationDepth--;
            DeferredRemovalList deferredRemovalList2 = DeferredRemovalList.this;
            int i = deferredRemovalList2.iterationDepth;
            if (i > 0 || !deferredRemovalList2.hasPendingRemovals) {
                return;
            }
            deferredRemovalList2.hasPendingRemovals = false;
            ArrayList arrayList = deferredRemovalList2.items;
            int size = arrayList.size();
            // Walks from the end so that each remove leaves the indexes still to be checked
            // unchanged. For [a, null, b, null] it removes index 3, then index 1, leaving [a, b].
            while (true) {
                size--;
                if (size >= 0) {
                    Object obj = arrayList.get(size);
                    if (obj == null) {
                        arrayList.remove(size);
                    }
                } else {
                    return;
                }
            }
        }

        @Override // java.util.Iterator
        public final boolean hasNext() {
            int i = this.index;
            int i2 = this.size;
            // Only a local copy of index moves here, so hasNext can be called repeatedly without
            // consuming anything.
            while (i < i2 && DeferredRemovalList.this.items.get(i) == null) {
                i++;
            }
            if (i < i2) {
                return true;
            }
            release();
            return false;
        }

        @Override // java.util.Iterator
        public final E next() {
            while (true) {
                int i = this.index;
                DeferredRemovalList deferredRemovalList = DeferredRemovalList.this;
                int i2 = this.size;
                if (i < i2 && deferredRemovalList.items.get(i) == null) {
                    this.index++;
                } else {
                    int i3 = this.index;
                    if (i3 >= i2) {
                        release();
                        throw new NoSuchElementException();
                    }
                    this.index = i3 + 1;
                    return (E) deferredRemovalList.items.get(i3);
                }
            }
        }

        @Override // java.util.Iterator
        public final void remove() {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Null and items already present (by equals) are ignored, so the list never holds duplicates.
     */
    public final void add(Object item) {
        if (item != null) {
            ArrayList arrayList = this.items;
            if (arrayList.contains(item)) {
                return;
            }
            arrayList.add(item);
        }
    }

    public final void remove(Object item) {
        ArrayList arrayList = this.items;
        int indexOf = arrayList.indexOf(item);
        if (indexOf == -1) {
            return;
        }
        if (this.iterationDepth == 0) {
            arrayList.remove(indexOf);
        } else {
            // Removal during iteration is deferred: the slot is nulled and compacted once all iterators finish.
            this.hasPendingRemovals = true;
            arrayList.set(indexOf, null);
        }
    }

    @Override // java.lang.Iterable
    public final Iterator<E> iterator() {
        return new SafeIterator();
    }
}
