// Stand-in for the layout library's (DivKit) template defaults that the merged class a/j_2's validators read.
package templates

object ActionTemplate {
    object Defaults {
        @JvmField
        val DEFAULT_ACTION = ""
    }
}

object LabelTemplate {
    @JvmField
    val DEFAULT_STYLE = ""
}

object ModeTemplate {
    @JvmField
    val DEFAULT_MODE = ""
}

object NumericTemplate {
    @JvmField
    val DEFAULT_VALUE = 0L
}
