// Stand-in for the player library's (ExoPlayer) track-selection parameters that the merged class TypedAdapter restores from a Bundle.
package tracks

import android.os.Bundle
import media.Bundleable

class TrackParameters(builder: Builder) : Bundleable {
    @JvmField val bundle: Bundle? = builder.bundle

    class Builder(@JvmField val bundle: Bundle?)

    companion object {
        @JvmField
        val DEFAULT = TrackParameters(Builder(null))
    }
}
