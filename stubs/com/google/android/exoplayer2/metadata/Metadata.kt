// Stand-in for the player library's (ExoPlayer) timed metadata that the merged class ListenerAdapter hands to a player listener.
package com.google.android.exoplayer2.metadata

/**
 * Empty here, whereas ExoPlayer's Metadata holds a list of entries.
 */
open class Metadata
