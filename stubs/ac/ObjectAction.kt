// Stand-in for obfuscated library contracts (R8 renamed: a listener-set event and a list validator) that app.validation's merged classes implement.
package ac

/** An event sent to each listener of a set. */
interface ObjectAction {
    fun invoke(listener: Any)
}

/** Checks a list value of a template. */
interface ListValidator {
    fun isValid(values: List<*>): Boolean
}

/** Obfuscated contracts that the merged classes ExtractorFactory and MediaComponentFactory implement. */
open class c_2 {
    interface a_2
}

interface m_2 {
    fun c(e: nc.e_2?)
}
