// Stand-in for the player library's obfuscated ID3 decoder (R8 package a8), whose frame predicate the merged class ExtractorFactory implements.
package a8

open class a_2 {
    interface a_3 {
        fun evaluate(i: Int, i2: Int, i3: Int, i4: Int, i5: Int): Boolean
    }
}
