// Stand-in for the Compose runtime's obfuscated identity array set (values d, size c) that app.adapter.ReleaseIdentitySetAction walks.
package c0

open class c_2<T> {
    @JvmField
    var c = 0
    @JvmField
    var d: Array<Any?> = arrayOfNulls(16)
}

/** Stand-in for another obfuscated Compose runtime collection (c0.f_2) a merged class's constructor takes; none of its members is called. */
open class f_2
