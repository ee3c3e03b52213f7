// Stand-in for the player library's (ExoPlayer) bundleable media types that the merged class a/j_2 restores from a Bundle: ratings, a media item's clipping, a tracks group.
package media

import android.os.Bundle
import source.TrackGroup

interface Bundleable {
    fun interface Creator {
        fun fromBundle(bundle: Bundle): Bundleable
    }
}

abstract class Rating : Bundleable {
    companion object {
        const val FIELD_RATING_TYPE = "0"
    }
}

class HeartRating(@JvmField val isHeart: Boolean?) : Rating() {
    companion object {
        const val FIELD_IS_HEART = "2"

        /**
         * This reads neither the rating type nor the rated flag, while ExoPlayer's
         * HeartRating.CREATOR checks the type and gives an unrated rating when the flag is absent
         * or false.
         */
        @JvmField
        val CREATOR = Bundleable.Creator { bundle ->
            HeartRating(if (bundle.containsKey(FIELD_IS_HEART)) bundle.getBoolean(FIELD_IS_HEART) else null)
        }
    }
}

/**
 * There is no 0..100 range check here, while ExoPlayer's PercentageRating makes that check.
 */
class PercentageRating(@JvmField val percent: Float) : Rating() {
    constructor() : this(-1.0f)

    companion object {
        const val FIELD_PERCENT = "1"

        // The rating type is not checked here, while ExoPlayer's CREATOR rejects a bundle of
        // another type.
        @JvmField
        val CREATOR = Bundleable.Creator { bundle -> PercentageRating(bundle.getFloat(FIELD_PERCENT, -1.0f)) }
    }
}

class StarRating(@JvmField val maxStars: Int, @JvmField val starRating: Float) : Rating() {
    companion object {
        const val FIELD_MAX_STARS = "1"
        const val FIELD_STAR_RATING = "2"

        /**
         * There is no type check and no maxStars check, while ExoPlayer's StarRating rejects a
         * wrong type and maxStars below one and gives an unrated rating for -1.
         */
        @JvmField
        val CREATOR = Bundleable.Creator { bundle ->
            StarRating(bundle.getInt(FIELD_MAX_STARS, 5), bundle.getFloat(FIELD_STAR_RATING, -1.0f))
        }
    }
}

class ThumbRating(@JvmField val isThumbsUp: Boolean?) : Rating() {
    companion object {
        const val FIELD_IS_THUMBS_UP = "2"

        /**
         * This reads neither the type nor the rated flag, unlike ExoPlayer's ThumbRating.CREATOR.
         */
        @JvmField
        val CREATOR = Bundleable.Creator { bundle ->
            ThumbRating(if (bundle.containsKey(FIELD_IS_THUMBS_UP)) bundle.getBoolean(FIELD_IS_THUMBS_UP) else null)
        }
    }
}

class MediaItem {
    open class ClippingConfiguration(builder: Builder) : Bundleable {
        @JvmField val startPositionMs = builder.startPositionMs
        @JvmField val endPositionMs = builder.endPositionMs
        @JvmField val relativeToLiveWindow = builder.relativeToLiveWindow
        @JvmField val relativeToDefaultPosition = builder.relativeToDefaultPosition
        @JvmField val startsAtKeyFrame = builder.startsAtKeyFrame

        class Builder {
            /**
             * These fields can be set freely, while ExoPlayer's builder setters reject a negative
             * start and a negative end other than Long.MIN_VALUE.
             */
            @JvmField var startPositionMs = 0L
            @JvmField var endPositionMs = Long.MIN_VALUE
            @JvmField var relativeToLiveWindow = false
            @JvmField var relativeToDefaultPosition = false
            @JvmField var startsAtKeyFrame = false
        }

        companion object {
            const val FIELD_START_POSITION_MS = "0"
            const val FIELD_END_POSITION_MS = "1"
            const val FIELD_RELATIVE_TO_LIVE_WINDOW = "2"
            const val FIELD_RELATIVE_TO_DEFAULT_POSITION = "3"
            const val FIELD_STARTS_AT_KEY_FRAME = "4"

            @JvmField
            val UNSET = ClippingConfiguration(Builder())
        }
    }

    class ClippingProperties(builder: ClippingConfiguration.Builder) : ClippingConfiguration(builder)
}

class Tracks {
    /**
     * There is no length check here, while ExoPlayer's Tracks.Group requires both arrays to be as
     * long as the track group.
     */
    class Group(
        @JvmField val mediaTrackGroup: TrackGroup,
        @JvmField val adaptiveSupported: Boolean,
        @JvmField val trackSupport: IntArray,
        @JvmField val trackSelected: BooleanArray
    ) : Bundleable {
        companion object {
            const val FIELD_TRACK_GROUP = "0"
            const val FIELD_TRACK_SUPPORT = "1"
            const val FIELD_TRACK_SELECTED = "3"
            const val FIELD_ADAPTIVE_SUPPORTED = "4"
        }
    }
}

/** The player's media metadata (restored from a Bundle by the merged class TypedAdapter). */
class ExchangeResult(@JvmField val bundle: Bundle?) : Bundleable {
    companion object {
        @JvmField
        val DEFAULT = ExchangeResult(null)

        @JvmField
        val CREATOR = Bundleable.Creator { bundle -> ExchangeResult(bundle) }
    }
}

/** The player's media item (restored from a Bundle by the merged class TypedAdapter). */
class ModProcessor(
    @JvmField val mediaId: String,
    @JvmField val clippingProperties: ClippingProperties,
    @JvmField val localConfiguration: Any?,
    @JvmField val source: Source,
    @JvmField val mediaMetadata: ExchangeResult,
    @JvmField val details: Details
) : Bundleable {
    class Source(@JvmField val bundle: Bundle?) : Bundleable {
        companion object {
            @JvmField val DEFAULT = Source(null)
            @JvmField val CREATOR = Bundleable.Creator { bundle -> Source(bundle) }
        }
    }

    open class ClippingConfiguration(@JvmField val bundle: Bundle?) : Bundleable {
        companion object {
            @JvmField val CREATOR = Bundleable.Creator { bundle -> ClippingProperties(bundle) }
        }
    }

    class ClippingProperties(bundle: Bundle?) : ClippingConfiguration(bundle) {
        companion object {
            @JvmField val DEFAULT = ClippingProperties(null)
        }
    }

    class Details(@JvmField val bundle: Bundle?) : Bundleable {
        companion object {
            @JvmField val DEFAULT = Details(null)
            @JvmField val CREATOR = Bundleable.Creator { bundle -> Details(bundle) }
        }
    }

    companion object {
        const val FIELD_ID = "0"
        const val FIELD_CLIPPING = "1"
        const val FIELD_METADATA = "2"
        const val FIELD_DETAILS = "3"
        const val FIELD_SOURCE = "4"
    }
}

/** A media format (the merged class TypedCallback picks a subtitle decoder for it). */
class Format(@JvmField val sampleMimeType: String?)

/** The player's listener and its events (the merged class TypedCallback dispatches them). */
interface Player {
    class Events(@JvmField val flags: common.FlagSet)

    interface Listener {
        fun onEvents(player: Player, events: Events)

        // The single events the merged classes CallbackRelay and ListenerAdapter hand on (no-ops unless overridden).
        fun onLoadingChanged(isLoading: Boolean) {}

        fun onIsLoadingChanged(isLoading: Boolean) {}

        fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}

        fun onMetadata(metadata: com.google.android.exoplayer2.metadata.Metadata) {}

        fun onVideoSizeChanged(videoSize: z8.l_2) {}

        fun onMediaMetadataChanged(mediaMetadata: ExchangeResult) {}
    }
}

open class PlayerImpl(@JvmField val player: Player) {
    /** The media metadata the player has now; its internal listener reports it (the merged class CallbackRelay). */
    @JvmField
    var mediaMetadata: ExchangeResult = ExchangeResult.DEFAULT

    class InternalListener(@JvmField val `this$0`: PlayerImpl)

    companion object {
        @JvmField
        var STATE = 1
    }
}

/** A load's description (the player library's load event info) that the merged runnables CallbackRunnable and ForwardingRunnable hand on. */
class LoadInfo

/** The player library's media source event listener: a load started or completed, media data changed, for a window and period. */
interface MediaEventListener {
    fun onLoadStarted(windowIndex: Int?, periodId: source.Source.Id?, loadInfo: LoadInfo?, loadData: source.LoadData?) {}

    fun onLoadCompleted(windowIndex: Int?, periodId: source.Source.Id?, loadInfo: LoadInfo?, loadData: source.LoadData?) {}

    fun onMediaDataChanged(windowIndex: Int?, periodId: source.Source.Id?, loadData: source.LoadData?) {}

    /** Hands events to listeners for one window and period. */
    class Dispatcher(@JvmField val windowIndex: Int, @JvmField val periodId: source.Source.Id?)
}
