/*
 * Acts as a read-write property delegate that runs its initializer on first read using
 * double-checked locking, then caches the result; `setValue` may replace the value at any time.
 */
package ads.mediation

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SynchronizedLazy2<T>(
    private val initializer: () -> T
) : ReadWriteProperty<Any?, T> {
    /**
     * Serves as a private sentinel that no caller value can equal, so a null result from the
     * initializer is still cached.
     */
    private object UninitializedMarker { }

    @Volatile
    private var value: Any? = UninitializedMarker

    override fun getValue(
        thisRef: Any?,
        property: KProperty<*>
    ): T {
        val currentValue = value

        // Takes the fast path without locking once a value exists; `@Volatile` makes another
        // thread's write visible here.
        if (currentValue != UninitializedMarker) return currentValue as T

        // Check again under the lock so the initializer runs only once
        synchronized(this) {
            return value.let {
                if (it == UninitializedMarker) {
                    // If the initializer throws, `value` stays the marker, so the next read
                    // retries.
                    initializer().also { value = it }
                } else it
            } as T
        }
    }

    override fun setValue(
        thisRef: Any?,
        property: KProperty<*>,
        value: T
    ) {
        // Once a value has been set, reads return it and the initializer is never run.
        synchronized(this) {
            this.value = value
        }
    }

}
