// Stand-in for a value predicate (a library's, renamed package) that androidx/activity/b_2 implements.
package predicates

interface ValuePredicate {
    fun test(x: Any?): Boolean
}
