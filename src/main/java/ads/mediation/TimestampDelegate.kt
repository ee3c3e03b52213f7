/*
 * A property delegate that stores one Long, returning initial until the first set.
 */
package ads.mediation

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Holds a millisecond timestamp for [owner], starting at [initial] until it is set.
 */
class TimestampDelegate(private val initial: Long, private val owner: Any) : ReadWriteProperty<Any?, Long> {
    /**
     * Volatile, so a value set on one thread is seen by reads on another.
     */
    @Volatile
    private var value = initial

    override fun getValue(thisRef: Any?, property: KProperty<*>): Long = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
        this.value = value
    }
}
