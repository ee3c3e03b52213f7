// Stand-in for an obfuscated library type (R8 renamed) that app.adapter.ErrorPair can hold.
package mc

open class k_2

/** A listener type of the same library that the merged class ads.mediation.CallbackAdapter implements (no member of it is called). */
open class q_2 {
    interface a_2
}
