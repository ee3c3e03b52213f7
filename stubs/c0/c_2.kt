// Stand-in for the Compose runtime's obfuscated identity array set (values d, size c) that app.adapter.ReleaseIdentitySetAction walks.
package c0

open class c_2<T> {
    @JvmField
    var c = 0
    @JvmField
    var d: Array<Any?> = arrayOfNulls(16)
}
