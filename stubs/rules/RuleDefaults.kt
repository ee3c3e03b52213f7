// Stand-in for a validator's default value (a library's, renamed package) that androidx/activity/b_2.test reads.
package rules

object RuleDefaults {
    @JvmField
    val DEFAULT_VALUE: Any = 0L
}
