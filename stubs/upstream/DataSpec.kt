// Stand-in for the player library's (ExoPlayer) DataSpec: a URI and the byte range to read from it.
package upstream

import android.net.Uri

class DataSpec @JvmOverloads constructor(
    @JvmField val uri: Uri,
    @JvmField val position: Long = 0,
    @JvmField val length: Long = -1
)
