/*
 * Each buildManager call returns a new builder; nothing is cached here.
 */
package ads

import com.velvovik.internal.impl.ManagerBuilderImpl

/**
 * Entry point of the SDK.
 */
internal object CAS {
    @JvmStatic
    fun buildManager(): ManagerBuilderImpl = ManagerBuilderImpl()
}
