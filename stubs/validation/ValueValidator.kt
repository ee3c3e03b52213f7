// Stand-in for the layout library's (DivKit) value validator that the merged class a/j_2 implements.
package validation

fun interface ValueValidator {
    fun isValid(o: Any?): Boolean
}
