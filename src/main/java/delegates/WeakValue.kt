/*
 * Lets a property hold its value through a WeakReference, so the property never keeps the object
 * alive; writing null drops the reference entirely.
 */
package delegates

import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegate that holds its value weakly; a collected value reads as null.
 */
class WeakValue<T>(private var reference: WeakReference<T>?) : ReadWriteProperty<Any?, T?> {

    constructor(value: T?) : this(value?.let { WeakReference(it) })

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? = reference?.get()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        reference = value?.let { WeakReference(it) }
    }
}
