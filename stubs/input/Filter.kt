// Stand-in for the player library's (renamed) input filter that the merged class TypedAdapter implements.
package input

interface Filter {
    fun hasTimeout(): Boolean
}
