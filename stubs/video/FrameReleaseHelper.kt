// Stand-in for the player library's (ExoPlayer, renamed) video frame release helper: the frame period and offset taken from the display.
package video

import android.view.Display

class FrameReleaseHelper {
    @JvmField var frameDurationNs = -9223372036854775807L
    @JvmField var frameOffsetNs = -9223372036854775807L

    class DisplayHelper {
        interface Listener {
            fun onDisplayChanged(display: Display?)
        }
    }
}
