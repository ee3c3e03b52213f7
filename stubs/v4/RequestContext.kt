// Stand-in for the image loader's (Coil) request options that the cache-key generators in cachekey read.
package v4

import android.content.Context

class RequestContext(val context: Context)
