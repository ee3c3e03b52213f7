// Stand-in for the player library's (ExoPlayer) track selector's selection override that the merged class a/j_2 restores from a Bundle.
package trackselection

import media.Bundleable

class DefaultTrackSelector {
    class SelectionOverride(@JvmField val groupIndex: Int, @JvmField val tracks: IntArray, @JvmField val type: Int) : Bundleable {
        companion object {
            const val FIELD_GROUP_INDEX = "0"
            const val FIELD_TRACKS = "1"
            const val FIELD_TRACK_TYPE = "2"
        }
    }
}
