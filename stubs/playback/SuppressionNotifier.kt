// Stand-in for the player library's (ExoPlayer) playback-suppression notifier listener that the merged class a/j_2 implements.
package playback

class SuppressionNotifier {
    fun interface Listener {
        fun onSuppressedChanged(suppressed: Boolean)
    }
}
