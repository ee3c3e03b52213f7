// Stand-in for the layout library's (DivKit) lazy holder with two flags, renamed into the binding package, that app/di's SwitchFactory builds.
package binding

class FlaggedLazyHolder(val lazy: ed.a_2<*>, val first: Boolean, val second: Boolean)
