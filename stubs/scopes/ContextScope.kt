// Stand-in for a context scope (a library's, renamed package) that androidx/activity/CommonUtils runs a block in: the block runs at once.
package scopes

enum class ContextPass { Main, Default }

open class ContextScope {
    open fun runIn(pass: ContextPass, block: blocks.Block): Any? = block.run()
}
