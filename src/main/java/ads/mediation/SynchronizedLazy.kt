/*
 * Property delegate that computes its value from initializer on the first read. A volatile field
 * and double-checked locking make concurrent first reads run the initializer once.
 */
package ads.mediation

import com.fyber.fairbid.adtransparency.interceptors.admob.AdMobInterceptor
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Custom class for synchronized lazy initialization
class SynchronizedLazy<T>(private val initializer: AdMobInterceptor.a) : ReadWriteProperty<Any?, T> {
    object UNINITIALIZED_VALUE

    @Volatile
    private var value: Any? = UNINITIALIZED_VALUE

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // A throwing initializer leaves the sentinel in place, so the next read tries again; after
        // setValue, reads skip initializer.
        if (value == UNINITIALIZED_VALUE) {
            synchronized(this) {
                if (value == UNINITIALIZED_VALUE) {
                    value = initializer()
                }
            }
        }
        return value as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        synchronized(this) {
            this.value = value
        }
    }
}
