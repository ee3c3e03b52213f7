// Stand-in for the player library's (ExoPlayer) playback listener that the merged class a/m_2 calls.
package playerevents

interface PlaybackListener {
    fun onSeekProcessed()

    fun onPositionReset()

    fun onRenderedFirstFrame()
}
