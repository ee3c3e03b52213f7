// Stand-in for the player library's media source id, load data and track group that the merged runnables b/f0_2 (kind 11), d/c0_2 (kind 2) and a/j_2 use.
package source

import media.Bundleable

interface Source {
    class Id(@JvmField val uid: Any?)
}

class LoadData(@JvmField val bytesLoaded: Long)

class TrackGroup(@JvmField val id: String, @JvmField val length: Int) : Bundleable {
    companion object {
        const val FIELD_ID = "1"
        const val FIELD_LENGTH = "0"

        @JvmField
        val CREATOR = Bundleable.Creator { bundle -> TrackGroup(bundle.getString(FIELD_ID, ""), bundle.getInt(FIELD_LENGTH, 0)) }
    }
}
