// Stand-in for an obfuscated function type (R8 renamed) that an InMobi banner step receives in the merged runnable CallbackRunner (kind 16).
package ud

interface a_2 {
    fun invoke(): Any?
}
