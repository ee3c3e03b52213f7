// Stand-in for the player library's (ExoPlayer) ID3 decoder frame predicate that the merged class a/j_2 implements.
package id3

class Id3Decoder {
    fun interface FramePredicate {
        fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean
    }
}
