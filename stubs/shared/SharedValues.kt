// Stand-in for a library's shared default value (renamed package shared) that androidx/activity/b0_2 provides.
package shared

object SharedValues {
    @JvmField
    val DEFAULT_VALUE: Any = Any()
}
