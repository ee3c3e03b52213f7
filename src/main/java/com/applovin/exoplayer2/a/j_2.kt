/*
 * Gathers many small factory, validator and callback roles into one class, where the integer c
 * picks the behaviour inside each interface method that switches on it. The extractor factories
 * return fixed extractor arrays. The bundle creators rebuild clipping settings, ratings, ad
 * playback state, track groups and track-selection overrides from Bundle fields, with defaults for
 * missing keys. The validators check strings for non-emptiness or longs for non-negativity. The
 * view holder factory, the ID3 frame predicate, invoke and the suppression listener ignore c
 * entirely, and any c a method does not list falls to that method's else branch.
 */
package com.applovin.exoplayer2.a

import ads.AdPlaybackState
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import binding.BindingContext
import com.fyber.fairbid.ads.Banner
import com.google.android.exoplayer2.drm.e_2
import extractor.Extractor
import extractor.ExtractorsFactory
import formats.FormatExtractor
import id3.Id3Decoder
import java.util.ArrayList
import media.Bundleable
import media.HeartRating
import media.MediaItem
import media.PercentageRating
import media.Rating
import media.StarRating
import media.ThumbRating
import media.Tracks
import mediation.ToggleCallback
import pager.PageAdapter
import pager.PageViewHolder
import pager.ViewHolderFactory
import playback.SuppressionNotifier
import source.TrackGroup
import templates.ActionTemplate
import templates.LabelTemplate
import templates.ModeTemplate
import templates.NumericTemplate
import trackselection.DefaultTrackSelector
import util.Assertions
import util.Consumer
import validation.ValueValidator
import viewstate.ViewState

/**
 * One c drives several unrelated switches. For instance, c = 2 picks its own extractor set in
 * createExtractors, but it falls to the else branch in accept, isValid and both fromBundle
 * methods.
 */
class j_2(@JvmField val c: Int) :
    com.applovin.exoplayer2.l.p_2.b_2,
    com.applovin.exoplayer2.l.h_2,
    com.applovin.exoplayer2.e.l_2,
    com.applovin.exoplayer2.g_2.a_2,
    ToggleCallback,
    Bundleable.Creator,
    Consumer,
    ExtractorsFactory,
    Id3Decoder.FramePredicate,
    SuppressionNotifier.Listener,
    ViewHolderFactory,
    ValueValidator {

    override fun createExtractors(): Array<com.applovin.exoplayer2.e.h_2> {
        // Cases 2 and 3 pick fixed extractor sets. Any other value, including case numbers meant
        // for other methods, returns the third set.
        return when (c) {
            2 -> com.applovin.exoplayer2.e.f.d_2.e()
            3 -> com.applovin.exoplayer2.e.h.c_2.b()
            else -> {
                com.applovin.exoplayer2.e.j.a_2.d()
            }
        }
    }

    /**
     * Passes this factory, the URI and the map to b0_2.a and returns that call's array unchanged.
     */
    override fun a(
        uri: Uri?,
        map: Map<*, *>?
    ): Array<com.applovin.exoplayer2.e.h_2> =
        com.applovin.exoplayer2.e.b0_2.a(this, uri, map)

    override fun accept(o: Any?) {
        // Case 1 and the default each cast the value to a type with a b() method and call it. Case
        // 7 passes it to Banner.b as a nullable Int. A value of the wrong type throws
        // ClassCastException.
        when (c) {
            1 -> {
                o as com.applovin.exoplayer2.d.g_2.a_2
                o.b()
            }
            7 -> {
                Banner.b(o as Int?)
            }
            else -> {
                o as e_2.a_2
                o.b()
            }
        }
    }

    override fun createExtractors(
        uri: Uri?,
        map: Map<*, *>?
    ): Array<Extractor> {
        // Both arguments are ignored; each call returns a new single-element array.
        return d()
    }

    /**
     * For any c, the view holder is built directly from the three arguments.
     */
    override fun createViewHolder(
        group: ViewGroup?,
        context: BindingContext?,
        state: ViewState?
    ): PageAdapter.ViewHolder =
        PageViewHolder(group, context, state)

    override fun isValid(o: Any?): Boolean {
        // Cases 21, 22 and 28 and the default reject only the empty string. Cases 25 and 26 accept
        // zero and every positive Long. Every branch casts to a non-null type, so a null input
        // throws rather than returning false.
        return when (c) {
            21 -> {
                o as String
                o.isNotEmpty()
            }
            22 -> {
                LabelTemplate.DEFAULT_STYLE
                o as String
                o.length >= 1
            }
            25, 26 -> {
                NumericTemplate.DEFAULT_VALUE
                o as Long
                o >= 0L
            }
            28 -> {
                ModeTemplate.DEFAULT_MODE
                o as String
                o.length >= 1
            }
            else -> {
                ActionTemplate.Defaults.DEFAULT_ACTION
                o as String
                o.length >= 1
            }
        }
    }

    override fun evaluate(
        majorVersion: Int,
        id0: Int,
        id1: Int,
        id2: Int,
        id3: Int
    ): Boolean {
        // Selects COMM and MLLT frames; with major version 2 the fourth id byte is not compared.
        return (id0 == 67 &&
                id1 == 79 &&
                id2 == 77 &&
                (id3 == 77 || majorVersion == 2)) ||
                (id0 == 77 &&
                 id1 == 76 &&
                 id2 == 76 &&
                (id3 == 84 || majorVersion == 2))
    }

    /**
     * Shared by createExtractors(uri, map), so each call gets a new array holding one new
     * FormatExtractor.
     */
    fun d(): Array<Extractor> {
        return arrayOf<Extractor>(FormatExtractor())
    }

    override fun fromBundle_2(
        bundle: Bundle
    ): com.applovin.exoplayer2.g_2 {
        // Case 5 reads the bundle with one creator and every other value with another; the choice
        // never depends on the bundle's contents.
        return when (c) {
            5 -> com.applovin.exoplayer2.j.c_2.e_2.b(bundle)
            else -> {
                com.applovin.exoplayer2.m.b_2.b(bundle)
            }
        }
    }

    override fun invoke(
        o: Any?,
        flags: com.applovin.exoplayer2.l.m_2?
    ) {
        // Forwards both arguments to a_2.i0 for any c.
        a_2.i0(o as b_2?, flags)
    }

    /**
     * Suppression changes are deliberately ignored.
     */
    override fun onSuppressedChanged(suppressed: Boolean) { }

    override fun fromBundle(
        bundle: Bundle
    ): Bundleable {
        return when (c) {
            9 -> {
                val builder: MediaItem.ClippingConfiguration.Builder = MediaItem.ClippingConfiguration.Builder()
                val unset: MediaItem.ClippingConfiguration = MediaItem.ClippingConfiguration.UNSET
                // Each field falls back to the value in the UNSET configuration, so an empty
                // Bundle rebuilds an unset configuration, provided those defaults pass the checks
                // below.
                val startPositionMs: Long =
                    bundle.getLong(MediaItem.ClippingConfiguration.FIELD_START_POSITION_MS, unset.startPositionMs)
                // A negative start position fails checkArgument.
                Assertions.checkArgument(startPositionMs >= 0L)
                builder.startPositionMs = startPositionMs
                val endPositionMs: Long =
                    bundle.getLong(MediaItem.ClippingConfiguration.FIELD_END_POSITION_MS, unset.endPositionMs)
                // Long.MIN_VALUE is the only negative end position allowed; any other negative end
                // fails the check.
                Assertions.checkArgument(endPositionMs == Long.MIN_VALUE || endPositionMs >= 0L)
                builder.endPositionMs = endPositionMs
                builder.relativeToLiveWindow =
                    bundle.getBoolean(MediaItem.ClippingConfiguration.FIELD_RELATIVE_TO_LIVE_WINDOW, unset.relativeToLiveWindow)
                builder.relativeToDefaultPosition =
                    bundle.getBoolean(MediaItem.ClippingConfiguration.FIELD_RELATIVE_TO_DEFAULT_POSITION, unset.relativeToDefaultPosition)
                builder.startsAtKeyFrame =
                    bundle.getBoolean(MediaItem.ClippingConfiguration.FIELD_STARTS_AT_KEY_FRAME, unset.startsAtKeyFrame)
                MediaItem.ClippingProperties(builder)
            }
            10 -> {
                // The bundle must carry rating type 1. A missing type reads as -1 and fails the
                // check too.
                Assertions.checkArgument(bundle.getInt(Rating.FIELD_RATING_TYPE, -1) == 1)
                val value: Float =
                    bundle.getFloat(PercentageRating.FIELD_PERCENT, -1.0f)
                // A stored percent of exactly -1.0, or no percent key, builds the no-argument
                // rating; any other value goes to the value constructor.
                if (value == -1.0f) PercentageRating() else PercentageRating(value)
            }
            16 -> {
                val bundles: ArrayList<Bundle>? =
                    bundle.getParcelableArrayList(AdPlaybackState.FIELD_AD_GROUPS)
                val adGroups: Array<AdPlaybackState.AdGroup> =
                    if (bundles == null) {
                        arrayOf()
                    } else {
                        // Child bundles are rebuilt in order, so the group indices match the
                        // stored list.
                        Array(bundles.size) { i: Int ->
                            AdPlaybackState.AdGroup.CREATOR.fromBundle(
                                bundles[i]
                            ) as AdPlaybackState.AdGroup
                        }
                    }
                // The first argument is always null. A missing resume position or removed-group
                // count becomes 0, and a missing content duration becomes the fixed constant given
                // here.
                AdPlaybackState(
                    null,
                    adGroups,
                    bundle.getLong(
                        AdPlaybackState.FIELD_AD_RESUME_POSITION_US,
                        0L
                    ),
                    bundle.getLong(
                        AdPlaybackState.FIELD_CONTENT_DURATION_US,
                        -9_223_372_036_854_775_807L
                    ),
                    bundle.getInt(
                        AdPlaybackState.FIELD_REMOVED_AD_GROUP_COUNT,
                        0
                    )
                )
            }
            11 -> {
                val ratingType: Int =
                    bundle.getInt(
                        Rating.FIELD_RATING_TYPE,
                        -1
                    )
                val rating: Rating
                // The stored type picks the creator: 0 heart, 1 percentage, 2 star, 3 thumb. A
                // missing type reads -1 and, like any other value, throws IllegalArgumentException
                // with the type in its message.
                rating = when (ratingType) {
                    0 -> HeartRating.CREATOR.fromBundle(bundle) as Rating
                    1 -> PercentageRating.CREATOR.fromBundle(bundle) as Rating
                    2 -> StarRating.CREATOR.fromBundle(bundle) as Rating
                    3 -> ThumbRating.CREATOR.fromBundle(bundle) as Rating
                    else -> throw IllegalArgumentException(
                        androidx.activity.b_2.h(
                            "Unknown RatingType: ",
                            ratingType
                        )
                    )
                }
                rating
            }
            12 -> {
                // The nested track-group Bundle is required; without it the non-null assertion
                // throws.
                val trackGroup: TrackGroup =
                    TrackGroup.CREATOR.fromBundle(
                        bundle.getBundle(Tracks.Group.FIELD_TRACK_GROUP)!!
                    ) as TrackGroup
                var trackSupport: IntArray? =
                    bundle.getIntArray(
                        Tracks.Group.FIELD_TRACK_SUPPORT
                    )
                // A missing support or selection array is replaced by one sized to the group's
                // track count, filled with zeros or false.
                if (trackSupport == null) {
                    trackSupport = IntArray(trackGroup.length)
                }
                var trackSelected: BooleanArray? =
                    bundle.getBooleanArray(
                        Tracks.Group.FIELD_TRACK_SELECTED
                    )
                if (trackSelected == null) {
                    trackSelected = BooleanArray(trackGroup.length)
                }
                Tracks.Group(
                    trackGroup,
                    bundle.getBoolean(
                        Tracks.Group.FIELD_ADAPTIVE_SUPPORTED,
                        false
                    ),
                    trackSupport,
                    trackSelected
                )
            }
            else -> {
                // Reached for every c other than 9, 10, 11, 12 and 16.
                val groupIndex: Int =
                    bundle.getInt(
                        DefaultTrackSelector.SelectionOverride.FIELD_GROUP_INDEX,
                        -1
                    )
                val tracks: IntArray? =
                    bundle.getIntArray(
                        DefaultTrackSelector.SelectionOverride.FIELD_TRACKS
                    )
                val type: Int =
                    bundle.getInt(
                        DefaultTrackSelector.SelectionOverride.FIELD_TRACK_TYPE,
                        -1
                    )
                // Group index and track type must both be present and non-negative; a missing key
                // reads -1 and fails this check.
                Assertions.checkArgument(groupIndex >= 0 && type >= 0)
                DefaultTrackSelector.SelectionOverride(
                    groupIndex,
                    tracks!!,
                    type
                )
            }
        }
    }
}
