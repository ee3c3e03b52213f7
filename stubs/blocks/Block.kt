// Stand-in for a block of work (a library's, renamed package) that androidx/activity/CommonUtils runs in a context.
package blocks

fun interface Block {
    fun run(): Any?
}
