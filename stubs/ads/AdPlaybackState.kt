// Stand-in for the player library's (ExoPlayer) ad playback state, renamed into ads, that the merged class a/j_2 restores from a Bundle.
package ads

import media.Bundleable

class AdPlaybackState(
    @JvmField val adsId: Any?,
    @JvmField val adGroups: Array<AdGroup>,
    @JvmField val adResumePositionUs: Long,
    @JvmField val contentDurationUs: Long,
    @JvmField val removedAdGroupCount: Int
) : Bundleable {
    /**
     * ExoPlayer's AdGroup also holds ad URIs, states and durations; this stub keeps only time and
     * count.
     */
    class AdGroup(@JvmField val timeUs: Long, @JvmField val count: Int) : Bundleable {
        companion object {
            const val FIELD_TIME_US = "0"
            const val FIELD_COUNT = "1"

            @JvmField
            val CREATOR = Bundleable.Creator { bundle -> AdGroup(bundle.getLong(FIELD_TIME_US, 0L), bundle.getInt(FIELD_COUNT, -1)) }
        }
    }

    companion object {
        const val FIELD_AD_GROUPS = "1"
        const val FIELD_AD_RESUME_POSITION_US = "2"
        const val FIELD_CONTENT_DURATION_US = "3"
        const val FIELD_REMOVED_AD_GROUP_COUNT = "4"
    }
}

/** A consumer of one value (the merged classes TypedAdapter and TypedCallback implement it). */
fun interface ValueConsumer {
    fun accept(input: Any?)
}
