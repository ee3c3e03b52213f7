// Stand-in for the player library's (ExoPlayer) DataSpec as the cache-key factory reads it: the URI and an optional key.
package datasource

import android.net.Uri

class DataSpec @JvmOverloads constructor(@JvmField val uri: Uri, @JvmField val key: String? = null)
